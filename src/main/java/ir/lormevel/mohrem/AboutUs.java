/*
 * Puts a title and a body text on the shared activity_text layout, with imgBack closing the
 * screen; a subclass fills the same two views from its own source by replacing showText.
 */
package ir.lormevel.mohrem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Says what the app is. Preview and BookContents show their own title and text on this same
 * screen by overriding showText.
 */
public class AboutUs extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the app's default font to every view
        // this screen inflates.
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
        // showText runs last, after setContentView, so an override can count on both TextViews
        // already existing.
        showText((TextView) findViewById(R.id.txtTitle), (TextView) findViewById(R.id.txtText));
    }

    void showText(TextView title, TextView text) {
        title.setText(R.string.about_title);
        text.setText(R.string.about_text);
    }
}
