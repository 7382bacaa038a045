package ir.lormevel.mohrem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the payment that Pay sent: the name, the amount as typed, the category and the
 * transaction id that the payment service returned.
 */
public class Preview extends AppCompatActivity {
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
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.txtTitle)).setText("پیش نمایش پرداخت");
        ((TextView) findViewById(R.id.txtText)).setText(
                "نام: " + intent.getStringExtra("name")
                + "\nمبلغ: " + intent.getStringExtra("cash") + " ریال (" + intent.getLongExtra("price", 0) + ")"
                + "\nبابت: " + intent.getStringExtra("type")
                + "\nشماره تراکنش: " + intent.getStringExtra("transactionID"));
    }
}
