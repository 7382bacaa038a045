/*
 * Replaces the parent's text with one stored page. The title is the page number and the body is
 * that page's Text from PageDB, both run through ArabicContent.ConvertNumeric.
 */
package ir.lormevel.mohrem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;

/**
 * Shows page "Page" of a book: BookID 0 is the manasek book in manasek.db, 1 the books in
 * maaref.db.
 */
public class BookContents extends AboutUs {
    SQLiteDatabase sql;

    @Override
    void showText(TextView title, TextView text) {
        int page = getIntent().getIntExtra("Page", 1);
        // A missing BookID defaults to 0 and so opens manasek.db; every nonzero value opens
        // maaref.db.
        String book = getIntent().getIntExtra("BookID", 0) == 0 ? "manasek.db" : "maaref.db";
        DatabaseHelper dbh = new DatabaseHelper(new Config(book, 1, this));
        try {
            dbh.createDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        sql = dbh.getWritableDatabase();
        title.setText(ArabicContent.ConvertNumeric("صفحه " + page));
        Cursor cursor = sql.rawQuery("select Text from PageDB where Page = ?;", new String[]{String.valueOf(page)});
        // When no row holds that page, the body is left as the layout had it.
        if (cursor.moveToFirst())
            text.setText(ArabicContent.ConvertNumeric(cursor.getString(0)));
        cursor.close();
    }
}
