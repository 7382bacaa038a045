/*
 * Stand-in for the com.iaraby.db.helper library, which no registry here serves; written from the
 * app's calls alone. It opens a prebuilt database that ships in the app's assets.
 */
package com.iaraby.db.helper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final Config config;

    public DatabaseHelper(Config config) {
        super(config.context, config.name, null, config.version);
        this.config = config;
    }

    /** Copies the database of that name from the assets to the app's database path, once. */
    public void createDatabase() throws IOException {
        File target = config.context.getDatabasePath(config.name);
        if (target.exists())
            return;
        target.getParentFile().mkdirs();
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = config.context.getAssets().open(config.name);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
        if (!partial.renameTo(target))
            throw new IOException("cannot move " + partial + " to " + target);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
