/*
 * Shows the sub-entries of one book as a list and opens BookContents at the page tied to the
 * tapped entry. onCreate reads the catNum and catName extras and opens manasek.db when catNum is 0
 * or maaref.db otherwise. It then reads the Title of every CategoryDB row whose ParentId equals
 * catNum. The titles fill four parallel lists handed to ArabicContentAdapter, and the click
 * handler turns the row position into a page through the array that catNum selects.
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

public class BookIndexActivity extends AppCompatActivity {
    ListView lstAhkam;
    SQLiteDatabase sql;
    /**
     * catNum holds the book id from the intent and selects both the database and the page array; i
     * is reused as the counter of the cursor loops.
     */
    int catNum=0,lastPos=0,i=0;
    ArrayList<Integer> arrayCatQuery;
    ArrayList<String> arrayTitle,arrayQuestion,arrayAnswer;
    ArrayList<Integer> arrayShow;
    ArabicContentAdapter adapter;
    Config config;
    Cursor cursor;
    ImageView imgBack;
    TextView txtTitle;
    // Page opened in BookContents for each index entry, one array per book
    int [] manasekArray={1,5,17,21,27,58,83,85,87,89,92,98,114,261,267,273,361,371,381,395,400,409,473};
    int [] meccaArray={7,9,11,13,15,17,19};
    int [] qiblaArray={22,23,26};
    int [] ayatArray={28,30,31,32,33,34,35,37,38,39,41};
    int [] beforeArray={44,46,49};
    int [] adabArray={52,54,57,60,62,63,66};
    int [] shobahatArray={69,74,77};
    int [] ahkamArray={80,126};
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the Calligraphy wrapper so the activity's views get that
        // library's font handling.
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
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which selects manasek.db and the rows with
        // ParentId 0.
        catNum = intent.getIntExtra("catNum", 0);
        txtTitle.setText(getIntent().getStringExtra("catName"));
        lstAhkam=findViewById(R.id.lstAhkam);
        if(catNum==0)
            config = new Config("manasek.db", 1,  this);
        else
            config = new Config("maaref.db", 1,  this);
        DatabaseHelper databaseHelper=new DatabaseHelper(config);
        try {
            // An IOException from the helper is only printed, and the code goes on to open the
            // database anyway.
            databaseHelper.createDatabase();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        sql=databaseHelper.getWritableDatabase();
        // Both branches build the same four lists and differ only in the ParentId they query: 0
        // here and catNum in the other branch.
        if(getIntent().getIntExtra("catNum", 0)==0)
        {
            arrayCatQuery=new ArrayList<>();
            arrayTitle =new ArrayList<>();
            arrayQuestion =new ArrayList<>();
            arrayAnswer =new ArrayList<>();
            arrayShow=new ArrayList<>();
            cursor=sql.rawQuery("select Title from CategoryDB where ParentId = 0 ;",null);
            if(cursor.getCount()>0)
            {
                for(i=0;cursor.moveToNext();i++)
                {
                    // Every row adds one title, an empty question and answer, and a show flag of
                    // 0, so the four lists keep the same length and their positions line up.
                    arrayTitle.add(cursor.getString(0));
                    arrayQuestion.add("");
                    arrayAnswer.add("");
                    arrayShow.add(0);
                }
            }
        }
        else
        {
            arrayCatQuery=new ArrayList<>();
            arrayTitle =new ArrayList<>();
            arrayQuestion =new ArrayList<>();
            arrayAnswer =new ArrayList<>();
            arrayShow=new ArrayList<>();
            // The book id is joined into the SQL text, so with catNum 13 the query reads rows
            // whose ParentId is 13.
            cursor=sql.rawQuery("select Title from CategoryDB where ParentId = "+catNum+" ;",null);
            if(cursor.getCount()>0)
            {
                for(i=0;cursor.moveToNext();i++)
                {
                    arrayTitle.add(cursor.getString(0));
                    arrayQuestion.add("");
                    arrayAnswer.add("");
                    arrayShow.add(0);
                }
            }
        }
        // The cursor and database are closed before the adapter is built, because the adapter gets
        // only the in-memory lists.
        cursor.close();
        sql.close();
        adapter =new ArabicContentAdapter(BookIndexActivity.this,arrayTitle, arrayQuestion, arrayAnswer,arrayShow);
        adapter.notifyDataSetChanged();
        lstAhkam.setAdapter(adapter);
        lstAhkam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row position indexes the page array of the current book, so the
                // query's row order has to match the array order. Example: with catNum 13, row 2
                // opens page qiblaArray[2] = 26 with BookID 1. catNum 0 is the only case that
                // sends BookID 0, and a catNum that matches no branch opens nothing.
                if(catNum == 0)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",manasekArray[i]).
                            putExtra("BookID",0));
                else if(catNum == 5)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",meccaArray[i]).
                            putExtra("BookID",1));
                else if(catNum == 13)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",qiblaArray[i]).
                            putExtra("BookID",1));
                else if(catNum == 17)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",ayatArray[i]).
                            putExtra("BookID",1));
                else if(catNum == 29)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",beforeArray[i]).
                            putExtra("BookID",1));
                else if(catNum == 33)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",adabArray[i]).
                            putExtra("BookID",1));
                else if(catNum == 41)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",shobahatArray[i]).
                            putExtra("BookID",1));
                else if(catNum == 46)
                    startActivity(new Intent(BookIndexActivity.this,BookContents.class).
                            putExtra("Page",ahkamArray[i]).
                            putExtra("BookID",1));
            }
        });
    }
}
