/*
 * Home screen that adapts its three topic buttons to the location stored by LocationSelectActivity
 * and links to the books and other screens. onCreate reads LocationSelected, sets the location
 * label, hides or relabels buttons and picks the category ids catNum and ziaratNum. The button
 * handlers later pass these ids on as the catNum extra. The eight book images open
 * BookIndexActivity with fixed ids that match its page arrays, and the change-location link opens
 * LocationSelectActivity and finishes this screen.
 */
package ir.lormevel.mohrem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {
    Button btnAhkam1,btnAhkam2,btnAhkam3, btnVojoohat, btnChecklist, btnLanguage;
    ImageView book0, book1, book2, book3, book4, book5, book6, book7;
    TextView nameLocation,changeLocation;
    ImageView about;
    SharedPreferences shp;
    /**
     * Copy of the stored location (0 to 5), which the click handlers check when they run.
     */
    int locationNumber=0;
    /**
     * Category ids sent to the topic screens; they stay 0 for locations that do not set them.
     */
    int catNum,ziaratNum;
    HorizontalScrollView hzsBooks;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Reset on each creation, so a location that sets no id, such as 1, passes 0.
        catNum=0;ziaratNum=0;
        about=findViewById(R.id.about);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,AboutUs.class));
            }
        });
        changeLocation=findViewById(R.id.changeLocation);
        nameLocation=findViewById(R.id.nameLocation);
        hzsBooks=findViewById(R.id.hzsBooks);
        btnAhkam1=findViewById(R.id.btnAhkam1);
        btnAhkam2=findViewById(R.id.btnAhkam2);
        btnAhkam3=findViewById(R.id.btnAhkam3);
        book0=findViewById(R.id.book0);
        book1=findViewById(R.id.book1);
        book2=findViewById(R.id.book2);
        book3=findViewById(R.id.book3);
        book4=findViewById(R.id.book4);
        book5=findViewById(R.id.book5);
        book6=findViewById(R.id.book6);
        book7=findViewById(R.id.book7);

        btnVojoohat=findViewById(R.id.btnVojoohat);
        btnLanguage=findViewById(R.id.btnLanguage);
        btnChecklist=findViewById(R.id.btnChecklist);
        btnVojoohat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Pay.class));
            }
        });
        btnChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  Intent intent = new Intent(MainActivity.this, MapActivity.class);
                  startActivity(intent);
            }
        });
        btnLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ArabicActivity.class);
                startActivity(intent);
            }
        });
        // Posted with a 1 ms delay so the scroll runs later on the UI thread rather than inside
        // onCreate, and it then shows the right end of the book row first.
        hzsBooks.postDelayed(new Runnable() {
            @Override
            public void run() {
                hzsBooks.fullScroll(View.FOCUS_RIGHT);
            }
        }, 1);
        changeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,LocationSelectActivity.class));
                // This screen finishes here, and LocationSelectActivity starts a new MainActivity
                // when a location is picked or when going back.
                finish();
            }
        });
        shp=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reads 0 when no location was ever stored; the switch then changes nothing, and the label
        // and buttons keep their layout state.
        locationNumber=shp.getInt("LocationSelected",0);
        // Each location sets the label and decides which buttons stay visible. Example: location 4
        // hides btnAhkam3, relabels btnAhkam2 and sets catNum 123 and ziaratNum 125. Location 1
        // changes only the label, so all three buttons stay and catNum stays 0.
        switch (locationNumber) {
            case 1:
                nameLocation.setText(R.string.main_preparing);
                break;
            case 2:
                nameLocation.setText(R.string.main_mohrem);
                btnAhkam3.setVisibility(View.GONE);
                btnAhkam2.setVisibility(View.GONE);
                catNum=166;
                break;
            case 3:
                nameLocation.setText(R.string.main_miqaat);
                btnAhkam3.setVisibility(View.GONE);
                // A literal label replaces the button text here, unlike the location name, which
                // comes from a string resource.
                btnAhkam2.setText("میقات ها");
                catNum=164;
                break;
            case 4:
                nameLocation.setText(R.string.main_medina);
                btnAhkam3.setVisibility(View.GONE);
                btnAhkam2.setText("زیارات");
                catNum=123;
                ziaratNum=125;
                break;
            case 5:
                nameLocation.setText(R.string.main_mecca);
                catNum=188;
                ziaratNum=152;
                break;
            default:
                break;
        }
        // Mecca (5) goes to AhkamActivity with the Mecca string as title, and every other location
        // goes to AhkamContentActivity with the shown label as title. Example: location 2 sends
        // catNum 166, and location 1 sends 0.
        btnAhkam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locationNumber == 5){
                    Intent intent = new Intent(MainActivity.this,AhkamActivity.class);
                    intent.putExtra("catNum",catNum);
                    // The title comes from the Mecca string resource rather than from the label,
                    // though for location 5 the label is set from that same resource.
                    intent.putExtra("catName",getResources().getString(R.string.main_mecca));
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(MainActivity.this,AhkamContentActivity.class);
                    intent.putExtra("catNum",catNum);
                    intent.putExtra("catName",nameLocation.getText().toString());
                    startActivity(intent);
                }
            }
        });
        // Mecca and Medina open ZiaratActivity with ziaratNum (152 or 125), and miqaat opens
        // AhkamActivity with a fixed id. For any other location the click does nothing.
        btnAhkam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if(locationNumber == 5){
                Intent intent = new Intent(MainActivity.this,ZiaratActivity.class);
                intent.putExtra("catNum",ziaratNum);
                intent.putExtra("catName",getResources().getString(R.string.main_mecca));
                startActivity(intent);
            }
            else if(locationNumber == 4){
                Intent intent = new Intent(MainActivity.this,ZiaratActivity.class);
                intent.putExtra("catNum",ziaratNum);
                intent.putExtra("catName",getResources().getString(R.string.main_medina));
                startActivity(intent);
            }
            else if(locationNumber == 3){
                Intent intent = new Intent(MainActivity.this,AhkamActivity.class);
                // 155 is fixed here; catNum for miqaat is 164, and only btnAhkam1 sends it.
                intent.putExtra("catNum",155);
                intent.putExtra("catName",nameLocation.getText().toString());
                startActivity(intent);
            }
            }
        });
        // Only Mecca acts here, opening ZiaratActivity with the fixed id 151. Otherwise the button
        // is visible only for location 0 or 1, where a click does nothing.
        btnAhkam3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locationNumber == 5){
                    Intent intent = new Intent(MainActivity.this,ZiaratActivity.class);
                    intent.putExtra("catNum",151);
                    intent.putExtra("catName",getResources().getString(R.string.main_mecca));
                    startActivity(intent);
                }
            }
        });
        // Each book image passes a fixed catNum (0, 5, 13, 17, 29, 33, 41 or 46), which
        // BookIndexActivity maps to a database and a page array, plus a fixed title that it shows
        // in its header.
        book0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",0);
                intent.putExtra("catName","مناسک حج");
                startActivity(intent);
            }
        });
        // catNum 5 selects maaref.db and meccaArray in BookIndexActivity.
        book1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",5);
                intent.putExtra("catName","مکه و کعبه");
                startActivity(intent);
            }
        });
        book2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",13);
                intent.putExtra("catName","قبله");
                startActivity(intent);
            }
        });
        book3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",17);
                intent.putExtra("catName","حج در آیات قرآن");
                startActivity(intent);
            }
        });
        book4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",29);
                intent.putExtra("catName","حج قبل از اسلام");
                startActivity(intent);
            }
        });
        book5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",33);
                intent.putExtra("catName","فلسفه و حکمت آداب حج");
                startActivity(intent);
            }
        });
        book6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",41);
                intent.putExtra("catName","شبهات زیارت");
                startActivity(intent);
            }
        });
        // The last book, 46, maps to ahkamArray, which holds two pages, 80 and 126.
        book7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BookIndexActivity.class);
                intent.putExtra("catNum",46);
                intent.putExtra("catName","احکام حج");
                startActivity(intent);
            }
        });
    }
}
