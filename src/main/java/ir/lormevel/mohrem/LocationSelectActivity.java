/*
 * Lets the user choose one of five locations and stores the choice as 1 to 5 under
 * LocationSelected in the default shared preferences, then opens MainActivity and finishes. A
 * stored 0, the default when nothing was ever chosen, means there is no choice yet. In that case
 * the back row is hidden and the back key simply closes the screen instead of returning to
 * MainActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LocationSelectActivity extends AppCompatActivity {
    SharedPreferences shp;
    Button btnPreparing,btnMohrem,btnMiqaat,btnMedina,btnMecca;
    LinearLayout llBack;
    ImageView btnBack;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        btnPreparing=findViewById(R.id.btnPreparing);
        btnMohrem=findViewById(R.id.btnMohrem);
        btnMiqaat=findViewById(R.id.btnMiqaat);
        btnMedina=findViewById(R.id.btnMedina);
        btnMecca=findViewById(R.id.btnMecca);

        btnBack=findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity finishes itself when it opens this screen, so going back has to
                // start it again.
                startActivity(new Intent(LocationSelectActivity.this,MainActivity.class));
                finish();
            }
        });
        llBack=findViewById(R.id.llBack);
        shp=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // INVISIBLE hides the back row but keeps its space in the layout.
        if (shp.getInt("LocationSelected",0)==0)
        {
            llBack.setVisibility(View.INVISIBLE);
        }
        else
        {
            llBack.setVisibility(View.VISIBLE);
        }
        btnPreparing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons map to values as follows: preparing 1, mohrem 2, miqaat 3, medina 4,
                // mecca 5. MainActivity switches on these values.
                SelectLocation(1);
            }
        });
        btnMohrem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLocation(2);
            }
        });
        btnMiqaat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLocation(3);
            }
        });
        btnMedina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLocation(4);
            }
        });
        btnMecca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLocation(5);
            }
        });
    }
    public void SelectLocation(int location)
    {
        Intent intent = new Intent(LocationSelectActivity.this,MainActivity.class);
        SharedPreferences.Editor editor =shp.edit();
        editor.putInt("LocationSelected", location);
        // commit writes synchronously, so the new value is stored before MainActivity reads it in
        // its onCreate.
        editor.commit();
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back from MainActivity
        // does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the back row: with no stored choice the screen just closes,
        // otherwise MainActivity is started again.
        if (shp.getInt("LocationSelected",0)==0)
        {
            finish();
        }
        else
        {
            startActivity(new Intent(LocationSelectActivity.this,MainActivity.class));
            finish();
        }
    }
}
