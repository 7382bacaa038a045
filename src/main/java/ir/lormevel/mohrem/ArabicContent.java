/*
 * Shows the phrase pairs of one conversation from arabic.db, chosen by the "id" extra that
 * ArabicActivity sends along with the title. onCreate normalizes the title with ConvertNumeric. It
 * then reads the farsi and arabic columns of rows whose mokaleme equals the id, and hands the
 * parallel lists to ArabicContentAdapter in its phrase layout.
 */
package ir.lormevel.mohrem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ArabicContent extends AppCompatActivity {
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

        // Defaults to 0 when no "id" extra is present.
        catNum = getIntent().getIntExtra("id",0);
        String title=getIntent().getStringExtra("title");
        // The "title" extra must be present, because ConvertNumeric calls replace on it directly.
        title=ConvertNumeric(title);
        txtTitle.setText(title);
        lstAhkam=findViewById(R.id.lstAhkam);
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
        // Selects every phrase row of the chosen conversation. farsi fills the question list and
        // arabic fills the answer list.
        cursor=sql.rawQuery("select farsi, arabic from arabic where mokaleme ="+catNum+";",null);

        if (cursor.getCount() > 0) {
            rowCount = 0;
            while (cursor.moveToNext()) {
                // Empty titles keep arrayTitle the same length as the other lists, since the
                // adapter counts rows by it.
                arrayTitle.add("");
                arrayQuestion.add(cursor.getString(0));
                arrayAnswer.add(cursor.getString(1));
                // 1 selects the adapter's llSecond layout, which shows the question and answer
                // text.
                arrayShow.add(1);

                rowCount++;
            }
        }
        cursor.close();
        sql.close();
        adapter = new ArabicContentAdapter(ArabicContent.this,arrayTitle,arrayQuestion,arrayAnswer,arrayShow);
        adapter.notifyDataSetChanged();
        lstAhkam.setAdapter(adapter);
    }
    /**
     * Maps ASCII digits 0-9 to Persian digits and Arabic yeh and kaf to their Persian forms, and
     * deletes every ü. For example, "Lesson 12" becomes "Lesson ۱۲". No replacement produces a
     * character that a later step searches for, so the order of the calls does not change the
     * result.
     */
    public static String ConvertNumeric(String s) {
        s = s.replace("0", "۰");
        s = s.replace("1", "۱");
        s = s.replace("2", "۲");
        s = s.replace("3", "۳");
        s = s.replace("4", "۴");
        s = s.replace("5", "۵");
        s = s.replace("6", "۶");
        s = s.replace("7", "۷");
        s = s.replace("8", "۸");
        s = s.replace("9", "۹");
        s = s.replace("ي", "ی");
        s = s.replace("ك", "ک");
        s = s.replace("ü", "");
        return s;
    }
}
