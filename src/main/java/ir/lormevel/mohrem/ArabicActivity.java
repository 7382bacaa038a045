/*
 * Lists the conversation titles stored in the bundled arabic.db and opens ArabicContent for the
 * tapped title. onCreate opens the database through DatabaseHelper and reads one row per distinct
 * titr. It fills parallel lists, which ArabicContentAdapter shows in its title-only layout. The
 * mokaleme value kept for each title goes to ArabicContent as the "id" extra.
 */
package ir.lormevel.mohrem;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ArabicActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtTitle;
    ArabicContentAdapter adapter;
    ListView lstAhkam;
    Config config;
    SQLiteDatabase sql;

    int catNum = 0;
    int lastPos = 0;
    Cursor cursor;
    int rowCount = 0;
    ArrayList<Integer> arrayCatQuery;
    ArrayList<String> arrayTitle;
    ArrayList<String> arrayQuestion;
    ArrayList<String> arrayAnswer;
    ArrayList<Integer> arrayShow;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ahkam_content);
        imgBack=findViewById(R.id.imgBack);
        txtTitle=findViewById(R.id.txtTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        catNum = getIntent().getIntExtra("catNum",0);
        txtTitle.setText("آموزش زبان");
        lstAhkam=findViewById(R.id.lstAhkam);
        // Opens arabic.db at version 1. If createDatabase throws IOException, the error is only
        // logged and getWritableDatabase is still called.
        config = new Config("arabic.db", 1, this);
        DatabaseHelper db = new DatabaseHelper(config);
        try {
            db.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sql = db.getWritableDatabase();

        arrayCatQuery=new ArrayList<>();
        arrayTitle=new ArrayList<>();
        arrayQuestion=new ArrayList<>();
        arrayAnswer=new ArrayList<>();
        arrayShow=new ArrayList<>();
        // GROUP BY titr gives one row per distinct title, ordered by _id. Column 1 (mokaleme)
        // becomes the key sent when the row is tapped.
        cursor=sql.rawQuery("select titr, mokaleme from arabic group by titr order by _id;",null);

        if (cursor.getCount() > 0) {
            rowCount = 0;
            while (cursor.moveToNext()) {
                arrayTitle.add(cursor.getString(0));
                arrayCatQuery.add(cursor.getInt(1));
                // Question and answer get empty placeholders so all five lists keep the same
                // length. The adapter counts rows by arrayTitle, indexes the other lists at the
                // same position, and its ConvertNumeric needs non-null strings.
                arrayQuestion.add("");
                arrayAnswer.add("");
                // 0 tells the adapter to show llFirst, the title row, and hide llSecond.
                arrayShow.add(0);

                rowCount++;
            }
        }
        // The lists already hold every value, so the cursor and database are closed before the
        // adapter is built.
        cursor.close();
        sql.close();
        adapter = new ArabicContentAdapter(ArabicActivity.this,arrayTitle,arrayQuestion,arrayAnswer,arrayShow);
        adapter.notifyDataSetChanged();
        lstAhkam.setAdapter(adapter);
        lstAhkam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arrayCatQuery and arrayTitle, which were filled together. For
                // example, tapping the third row sends the third mokaleme value and the third
                // title.
                startActivity(new Intent(ArabicActivity.this,ArabicContent.class)
                .putExtra("id",arrayCatQuery.get(position)).putExtra("title",arrayTitle.get(position)));
            }
        });
    }
}
