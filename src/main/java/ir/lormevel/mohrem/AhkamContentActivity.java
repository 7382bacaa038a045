/*
 * Shows a list of posts (Title, Question, Answer) read from a bundled SQLite database for the
 * category id passed in the launching Intent, with optional toggle buttons that narrow the list to
 * chosen subcategories. onCreate wires the views, opens the database through DatabaseHelper and
 * fills four parallel lists. It loads either the posts of catNum alone or, when the "mecca" extra
 * is 1, the posts of every leaf category under catNum found by GetAllId. Each filter button flips
 * one entry in a state array that lines up index by index with a fixed array of taxonomy ids, then
 * calls filterSearch to rebuild the lists and the adapter from the ids switched on. arrayCatQuery
 * is shared between GetAllId and its callers: GetAllId only appends to it, so every caller resets
 * it before building a new id set.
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AhkamContentActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView txtTitle;
    Config config;
    SQLiteDatabase sql;
    /**
     * Taxonomy id read from the "catNum" extra. It chooses which button strip is shown (49, 61 or
     * 65), which ids are expanded in filterSearch, and what filterSearch falls back to when no
     * button is on.
     */
    int catNum = 0;
    ArabicContentAdapter adapter;
    /**
     * Parallel lists: index i of each list describes the same post, in load order.
     */
    ArrayList<String> arrayTitle, arrayQuestion, arrayAnswer;
    /**
     * Holds 0 or 1 per row, in the same order as the other lists; the adapter receives it, and the
     * item click sets exactly one entry to 1.
     */
    ArrayList<Integer> arrayShow;
    /**
     * Taxonomy ids whose posts are loaded next. GetAllId appends to it without clearing, so it is
     * reset before each rebuild.
     */
    ArrayList<Integer> arrayCatQuery;
    ListView lstAhkam;
    /**
     * Row index last set to 1 in arrayShow, kept so the next click can set it back to 0.
     */
    int lastPos = 0;
    Cursor cursor;
    HorizontalScrollView hzsHajj, hzsMofrade, hzsOmre;
    Button btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11;
    Button mofrade1,mofrade2,mofrade3;
    Button omre1,omre2,omre3,omre4,omre5,omre6;

    /**
     * Taxonomy id for each filter button. Index k matches the k-th button of its strip and index k
     * of the matching state array. filterSearch reads arrayTax at every index of state, so each id
     * array must be at least as long as its state array.
     */
    int[] hajjTax = {50,51,52,53,54,55,56,57,58,59,60};
    int[] mofradeTax = {62,63,64};
    int[] omreTax = {66,67,107,135,141,150};

    /**
     * 0 means the button is off and 1 means on. Each entry is flipped only by its own button and
     * keeps its value for the life of the activity.
     */
    int[] hajjState = {0,0,0,0,0,0,0,0,0,0,0};
    int[] mofradeState = {0,0,0};
    int[] omreState = {0,0,0,0,0,0};

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its font settings to the views this
        // activity inflates.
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
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, so none of the three button strips is shown
        // and the queries use id 0.
        catNum = intent.getIntExtra("catNum",0);

        // The heading is a fixed prefix followed by the "catName" extra.
        txtTitle.setText("احکام "+getIntent().getStringExtra("catName"));
        lstAhkam = findViewById(R.id.lstAhkam);
        hzsHajj = findViewById(R.id.hzsHajj);
        // Posting the scroll for later lets the strip finish layout before fullScroll runs, so the
        // strip opens scrolled to its right end.
        hzsHajj.postDelayed(new Runnable() {
            @Override
            public void run() {
                hzsHajj.fullScroll(View.FOCUS_RIGHT);
            }
        },1L);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);
        btn7 = findViewById(R.id.btn7);
        btn8 = findViewById(R.id.btn8);
        btn9 = findViewById(R.id.btn9);
        btn10 = findViewById(R.id.btn10);
        btn11 = findViewById(R.id.btn11);

        //show horizontal scroll in hajj
        if (catNum == 49){
            // The hajj strip is shown only for category 49; in any other case it keeps the
            // visibility set by the layout.
            hzsHajj.setVisibility(View.VISIBLE);
        }
        // Every filter button below follows this pattern. It flips its own state entry, uses the
        // filled colors when on and the framed background when off, and then passes the whole
        // state array to filterSearch. Selections therefore combine: tapping btn1 and then btn3
        // leaves hajjState as {1,0,1,0,...} and loads the posts of ids 50 and 52.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[0] == 0){
                    hajjState[0] = 1;
                    btn1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn1.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[0] = 0;
                    btn1.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // The whole hajjState array is passed, so this call rebuilds the list from every
                // hajj button that is on, not just this one.
                filterSearch(hajjTax,hajjState);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[1] == 0){
                    hajjState[1] = 1;
                    btn2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn2.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[1] = 0;
                    btn2.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[2] == 0){
                    hajjState[2] = 1;
                    btn3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn3.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[2] = 0;
                    btn3.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn3.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[3] == 0){
                    hajjState[3] = 1;
                    btn4.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn4.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[3] = 0;
                    btn4.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn4.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[4] == 0){
                    hajjState[4] = 1;
                    btn5.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn5.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[4] = 0;
                    btn5.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn5.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[5] == 0){
                    hajjState[5] = 1;
                    btn6.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn6.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[5] = 0;
                    btn6.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn6.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[6] == 0){
                    hajjState[6] = 1;
                    btn7.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn7.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[6] = 0;
                    btn7.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn7.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[7] == 0){
                    hajjState[7] = 1;
                    btn8.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn8.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[7] = 0;
                    btn8.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn8.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[8] == 0){
                    hajjState[8] = 1;
                    btn9.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn9.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[8] = 0;
                    btn9.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn9.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[9] == 0){
                    hajjState[9] = 1;
                    btn10.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn10.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[9] = 0;
                    btn10.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn10.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hajjState[10] == 0){
                    hajjState[10] = 1;
                    btn11.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    btn11.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    hajjState[10] = 0;
                    btn11.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    btn11.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(hajjTax,hajjState);
            }
        });

        hzsMofrade = findViewById(R.id.hzsMofrade);
        hzsMofrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                hzsMofrade.fullScroll(View.FOCUS_RIGHT);
            }
        },1L);
        mofrade1 = findViewById(R.id.mofrade1);
        mofrade2 = findViewById(R.id.mofrade2);
        mofrade3 = findViewById(R.id.mofrade3);

        // Strip with three buttons, shown only for category 61. Its buttons map through
        // mofradeTax, so mofrade2 alone loads id 63.
        if (catNum == 61){
            hzsMofrade.setVisibility(View.VISIBLE);
        }

        // filterSearch expands subtrees only when catNum is 49 or 65, so on this strip each
        // selected button loads only the posts tagged directly with its id.
        mofrade1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mofradeState[0] == 0){
                    mofradeState[0] = 1;
                    mofrade1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    mofrade1.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    mofradeState[0] = 0;
                    mofrade1.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    mofrade1.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(mofradeTax,mofradeState);
            }
        });
        mofrade2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mofradeState[1] == 0){
                    mofradeState[1] = 1;
                    mofrade2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    mofrade2.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    mofradeState[1] = 0;
                    mofrade2.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    mofrade2.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(mofradeTax,mofradeState);
            }
        });
        mofrade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mofradeState[2] == 0){
                    mofradeState[2] = 1;
                    mofrade3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    mofrade3.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    mofradeState[2] = 0;
                    mofrade3.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    mofrade3.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(mofradeTax,mofradeState);
            }
        });

        hzsOmre = findViewById(R.id.hzsOmre);
        hzsOmre.postDelayed(new Runnable() {
            @Override
            public void run() {
                hzsOmre.fullScroll(View.FOCUS_RIGHT);
            }
        },1L);
        omre1 = findViewById(R.id.omre1);
        omre2 = findViewById(R.id.omre2);
        omre3 = findViewById(R.id.omre3);
        omre4 = findViewById(R.id.omre4);
        omre5 = findViewById(R.id.omre5);
        omre6 = findViewById(R.id.omre6);

        // Strip with six buttons, shown only for category 65. omre1 maps to id 66 and omre6 to id
        // 150.
        if (catNum == 65){
            hzsOmre.setVisibility(View.VISIBLE);
        }

        // With catNum 65, filterSearch also expands the subtrees of omre2 through omre5 (ids 67,
        // 107, 135 and 141), while omre1 and omre6 load only their own ids.
        omre1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (omreState[0] == 0){
                    omreState[0] = 1;
                    omre1.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    omre1.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    omreState[0] = 0;
                    omre1.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    omre1.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(omreTax,omreState);
            }
        });
        omre2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (omreState[1] == 0){
                    omreState[1] = 1;
                    omre2.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    omre2.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    omreState[1] = 0;
                    omre2.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    omre2.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(omreTax,omreState);
            }
        });
        omre3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (omreState[2] == 0){
                    omreState[2] = 1;
                    omre3.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    omre3.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    omreState[2] = 0;
                    omre3.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    omre3.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(omreTax,omreState);
            }
        });
        omre4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (omreState[3] == 0){
                    omreState[3] = 1;
                    omre4.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    omre4.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    omreState[3] = 0;
                    omre4.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    omre4.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(omreTax,omreState);
            }
        });
        omre5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (omreState[4] == 0){
                    omreState[4] = 1;
                    omre5.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    omre5.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    omreState[4] = 0;
                    omre5.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    omre5.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(omreTax,omreState);
            }
        });
        omre6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (omreState[5] == 0){
                    omreState[5] = 1;
                    omre6.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    omre6.setTextColor(getResources().getColor(R.color.color2));
                }
                else {
                    omreState[5] = 0;
                    omre6.setBackground(getResources().getDrawable(R.drawable.filter_frame));
                    omre6.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                filterSearch(omreTax,omreState);
            }
        });

        // The database is named "data.db" with version 1. An IOException from createDatabase is
        // only printed, and the code still goes on to open the database.
        config = new Config("data.db", 1, this);
        DatabaseHelper dbh = new DatabaseHelper(config);

        try {
            dbh.createDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        sql = dbh.getWritableDatabase();

        // The "mecca" extra defaults to 0, which selects the single-category branch below.
        int mecca = intent.getIntExtra("mecca",0);

        //اگر مکه فعال بود
        if (mecca == 1){
            // A fresh list is needed because GetAllId appends the leaf ids of catNum into it.
            arrayCatQuery = new ArrayList<>();
            GetAllId(catNum);//گرفتن همه دسته های فرزند
            arrayTitle = new ArrayList<>();
            arrayQuestion = new ArrayList<>();
            arrayAnswer = new ArrayList<>();
            arrayShow = new ArrayList<>();
            //داخل حلقه فور اطلاعات هر دسته ریخته میشود
            for (int i=0; i < arrayCatQuery.size(); i++) {
                // One query runs per collected id. Rows are appended in the order of arrayCatQuery
                // and then in cursor order, so posts from the same category stay together.
                cursor = sql.rawQuery("select Title, Question, Answer from Post where TaxonomyId = "+arrayCatQuery.get(i)+";", null);
                if (cursor.getCount() > 0){
                    while (cursor.moveToNext()){
                        arrayTitle.add(cursor.getString(0));
                        arrayQuestion.add(cursor.getString(1));
                        arrayAnswer.add(cursor.getString(2));
                        // Each row starts collapsed; the item click sets one row to 1.
                        arrayShow.add(0);
                    }
                }
                // Each cursor is closed before the next query reassigns the shared field.
                cursor.close();
            }
        }
        else {
            // Without the mecca flag, only posts tagged directly with catNum are loaded; child
            // categories are not searched.
            cursor = sql.rawQuery("select Title, Question, Answer from Post where TaxonomyId = "+catNum+";", null);
            arrayTitle = new ArrayList<>();
            arrayQuestion = new ArrayList<>();
            arrayAnswer = new ArrayList<>();
            arrayShow = new ArrayList<>();
            if (cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    arrayTitle.add(cursor.getString(0));
                    arrayQuestion.add(cursor.getString(1));
                    arrayAnswer.add(cursor.getString(2));
                    arrayShow.add(0);
                }
            }
            cursor.close();
        }
        // The adapter is built over these lists. The filter and click handlers later build new
        // adapters rather than editing this one.
        adapter = new ArabicContentAdapter(this,arrayTitle,arrayQuestion,arrayAnswer,arrayShow);
        adapter.notifyDataSetChanged();
        lstAhkam.setAdapter(adapter);
        // Only one row is marked at a time: the previous row's flag is cleared, the clicked row's
        // flag is set, and the list is rebuilt.
        lstAhkam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the list may have shrunk after filtering
                if (lastPos < arrayShow.size())
                    arrayShow.set(lastPos,0);
                // For example, clicking row 2 and then row 5 sets arrayShow[2] back to 0 and
                // arrayShow[5] to 1.
                lastPos = i;
                arrayShow.set(lastPos,1);
                // A new adapter is set over the same lists so every row redraws with the updated
                // flags. setSelection then brings the clicked row back into view.
                adapter = new ArabicContentAdapter(AhkamContentActivity.this,arrayTitle,arrayQuestion,arrayAnswer,arrayShow);
                adapter.notifyDataSetChanged();
                lstAhkam.setAdapter(adapter);
                lstAhkam.setSelection(lastPos);
                // getChildAt counts only the visible child views, not adapter positions, so it can
                // return null for a row that is off screen; focus is requested only when a view is
                // found.
                View vw = lstAhkam.getChildAt(lastPos);
                if (vw != null)
                    vw.requestFocus();
            }
        });
    }
    //گرفتن دسته های فرزند
    public void GetAllId(int query)
    {
        // Walks the Taxonomy tree depth first from the given id. It uses column 0 of each child
        // row as that child's id, so the column order of Taxonomy matters here. The ParentId links
        // must form a tree for the recursion to end.
        Cursor cur = sql.rawQuery("select * from Taxonomy where ParentId = "+query+";",null);
        if (cur.getCount()==0){
            // A category with no children is a leaf and is itself added. A category that has
            // children is not added, only its leaves. For example, if 49 has children 50 and 51,
            // 50 has none, and 51 has the single child 70, the ids 50 and 70 are appended in that
            // order.
            arrayCatQuery.add(query);
        }
        else{
            while (cur.moveToNext()){
                // Recursion appends into the shared arrayCatQuery, so leaves arrive in the order
                // of the cursor rows at each level.
                GetAllId(cur.getInt(0));
            }
        }
        // Each level keeps its cursor open while its children are searched, and closes it only
        // after all of them are done.
        cur.close();
    }
    //بر اساس وضعیت دکمه ها اطلاعاتی از بانک خوانده و نمایش داده میشود
    public void filterSearch(int[] arrayTax, int[] state){
        // The id set is rebuilt from scratch. Every id whose button is on is added as it stands,
        // whether or not it has children.
        arrayCatQuery = new ArrayList<>();
        for (int i = 0; i < state.length; i++) {
            if (state[i] == 1){
                arrayCatQuery.add(arrayTax[i]);
            }
        }
        // For the hajj strip, the buttons at indices 3, 4, 5, 9 and 10 (ids 53, 54, 55, 59 and 60)
        // also pull in the leaf categories under their id. The other hajj buttons load only posts
        // tagged directly with their id.
        if (catNum == 49){//اگر حج بود
            if (state[3] == 1){
                GetAllId(arrayTax[3]);
            }
            if (state[4] == 1){
                GetAllId(arrayTax[4]);
            }
            if (state[5] == 1){
                GetAllId(arrayTax[5]);
            }
            if (state[9] == 1){
                GetAllId(arrayTax[9]);
            }
            if (state[10] == 1){
                GetAllId(arrayTax[10]);
            }
        }
        // For the omre strip, the buttons at indices 1 to 4 also pull in their leaf categories.
        // The test depends on catNum, not on which array was passed, so it matches the strip shown
        // for that category.
        if (catNum == 65){//اگر عمره بود
            if (state[1] == 1){
                GetAllId(arrayTax[1]);
            }
            if (state[2] == 1){
                GetAllId(arrayTax[2]);
            }
            if (state[3] == 1){
                GetAllId(arrayTax[3]);
            }
            if (state[4] == 1){
                GetAllId(arrayTax[4]);
            }
        }

        // New lists replace the old ones, so the item-click handler uses these lists from now on.
        arrayTitle = new ArrayList<>();
        arrayQuestion = new ArrayList<>();
        arrayAnswer = new ArrayList<>();
        arrayShow = new ArrayList<>();
        // When no button is on, for example after the last active button is turned off, the list
        // falls back to every leaf category under catNum, as in the mecca branch of onCreate.
        if (arrayCatQuery.size() == 0){
            GetAllId(catNum);
        }
        for (int i=0; i < arrayCatQuery.size(); i++) {
            // The loading is the same as in onCreate: one query per id, with rows appended in id
            // order and each row starting collapsed with a flag of 0.
            cursor = sql.rawQuery("select Title, Question, Answer from Post where TaxonomyId = "+arrayCatQuery.get(i)+";", null);
            if (cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    arrayTitle.add(cursor.getString(0));
                    arrayQuestion.add(cursor.getString(1));
                    arrayAnswer.add(cursor.getString(2));
                    arrayShow.add(0);
                }
            }
            cursor.close();
        }
        // A new adapter replaces the list contents. lastPos is not reset here, so the next click
        // clears the old index in the new arrayShow when that index still exists.
        adapter = new ArabicContentAdapter(AhkamContentActivity.this,arrayTitle,arrayQuestion,arrayAnswer,arrayShow);
        adapter.notifyDataSetChanged();
        lstAhkam.setAdapter(adapter);
    }
}
