/*
 * Reads the child rows of one taxonomy parent from data.db into parallel lists, shows them through
 * ArabicContentAdapter and opens a follow-up screen for the tapped row. onCreate reads the extras,
 * opens the database, then calls loadRows before it builds the adapter, so the lists are full when
 * the adapter first reads them. rowIntent later reads the same lists by the tapped position.
 * titlePrefix, loadRows and rowIntent are the hooks a subclass replaces to list other rows and
 * open another screen.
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

/**
 * Lists the child categories of "catNum" from data.db. A tap opens AhkamContentActivity with all
 * the leaf posts under that child (mecca 1). ZiaratActivity lists posts the same way.
 */
public class AhkamActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtTitle;
    ListView lstAhkam;
    SQLiteDatabase sql;
    /**
     * Parent id from the "catNum" extra; stays 0 when the extra is missing.
     */
    int catNum = 0;
    /**
     * All five lists grow in step, one entry per row, so index i in each of them refers to the
     * same row and the tapped position picks matching values.
     */
    ArrayList<Integer> arrayCatQuery = new ArrayList<>(), arrayShow = new ArrayList<>();
    ArrayList<String> arrayTitle = new ArrayList<>(), arrayQuestion = new ArrayList<>(), arrayAnswer = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ahkam_content);
        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        catNum = getIntent().getIntExtra("catNum", 0);
        txtTitle.setText(titlePrefix() + getIntent().getStringExtra("catName"));
        lstAhkam = findViewById(R.id.lstAhkam);

        // The IOException from createDatabase is only printed, so getWritableDatabase is still
        // called after it.
        DatabaseHelper dbh = new DatabaseHelper(new Config("data.db", 1, this));
        try {
            dbh.createDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        sql = dbh.getWritableDatabase();
        loadRows();
        lstAhkam.setAdapter(new ArabicContentAdapter(this, arrayTitle, arrayQuestion, arrayAnswer, arrayShow));
        lstAhkam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(rowIntent(i));
            }
        });
    }

    String titlePrefix() {
        return "احکام ";
    }

    void loadRows() {
        // Only direct children match, rows whose ParentId equals catNum; when none match the lists
        // stay empty and the screen shows no rows.
        Cursor cursor = sql.rawQuery("select Id, Title from Taxonomy where ParentId = ?;", new String[]{String.valueOf(catNum)});
        while (cursor.moveToNext()) {
            arrayCatQuery.add(cursor.getInt(0));
            arrayTitle.add(cursor.getString(1));
            // Question and answer stay empty and the show flag is 0, so each category row has only
            // its title for the adapter to display.
            arrayQuestion.add("");
            arrayAnswer.add("");
            arrayShow.add(0);
        }
        cursor.close();
    }

    Intent rowIntent(int i) {
        Intent intent = new Intent(this, AhkamContentActivity.class);
        intent.putExtra("catNum", arrayCatQuery.get(i));
        intent.putExtra("catName", arrayTitle.get(i));
        // Every category row sends mecca 1 together with its taxonomy Id and title.
        intent.putExtra("mecca", 1);
        return intent;
    }
}
