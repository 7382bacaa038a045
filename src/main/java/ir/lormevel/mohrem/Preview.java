package ir.lormevel.mohrem;

import android.content.Intent;
import android.widget.TextView;

/**
 * Shows the payment that Pay sent: the name, the amount as typed, the category and the
 * transaction id that the payment service returned.
 */
public class Preview extends AboutUs {
    @Override
    void showText(TextView title, TextView text) {
        Intent intent = getIntent();
        title.setText("پیش نمایش پرداخت");
        text.setText(
                "نام: " + intent.getStringExtra("name")
                + "\nمبلغ: " + intent.getStringExtra("cash") + " ریال (" + intent.getLongExtra("price", 0) + ")"
                + "\nبابت: " + intent.getStringExtra("type")
                + "\nشماره تراکنش: " + intent.getStringExtra("transactionID"));
    }
}
