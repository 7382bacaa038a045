package ir.lormevel.mohrem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows page "Page" of a book: BookID 0 is the manasek book in manasek.db, 1 the books in
 * maaref.db.
 */
public class BookContents extends AppCompatActivity {
    SQLiteDatabase sql;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int page = getIntent().getIntExtra("Page", 1);
        String book = getIntent().getIntExtra("BookID", 0) == 0 ? "manasek.db" : "maaref.db";
        DatabaseHelper dbh = new DatabaseHelper(new Config(book, 1, this));
        try {
            dbh.createDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        sql = dbh.getWritableDatabase();
        ((TextView) findViewById(R.id.txtTitle)).setText(ArabicContent.ConvertNumeric("صفحه " + page));
        Cursor cursor = sql.rawQuery("select Text from PageDB where Page = ?;", new String[]{String.valueOf(page)});
        if (cursor.moveToFirst())
            ((TextView) findViewById(R.id.txtText)).setText(ArabicContent.ConvertNumeric(cursor.getString(0)));
        cursor.close();
    }
}
