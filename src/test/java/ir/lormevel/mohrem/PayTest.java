/*
 * Robolectric tests of the Pay form against a PaymentService that is started before each test and
 * stopped after it, with its address stored under the soapAddress preference. fill opens Pay from
 * the home screen, enters the fields and picks both category spinners, idling the main looper
 * after each pick. send presses the form's last child, polls until the progress dialog closes and
 * returns the started activity, or null. The tests check the saved row, the preview extras,
 * validation, the name history, the failure toasts and a restored second-level choice.
 */
package ir.lormevel.mohrem;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import payment.PaymentService;

import static ir.lormevel.mohrem.Screens.home;
import static ir.lormevel.mohrem.Screens.tap;
import static ir.lormevel.mohrem.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay sends SavePayment to the stand-in payment service and opens Preview. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    PaymentService service;

    @Before
    public void startService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service = new PaymentService(0);
        setAddress(service.address());

    }

    @After
    public void stopService() {
        service.stop();
    }

    static void setAddress(String address) {
        // commit writes synchronously, so the address is stored before the next screen can read
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("soapAddress", address).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Pay fill(String name, String email, int type1, int type2) {
        Pay pay = tap(home(1), R.id.btnVojoohat, Pay.class);
        idle();
        pay.edtName.setText(name);
        // The cash field always gets 1250000, which the thousands watcher shows as 1,250,000 and
        // which must reach the service without commas.
        pay.edtCash.setText("1250000");
        pay.edtEmail.setText(email);
        pay.edtMobile.setText("09120000000");
        // Each spinner change is followed by idle so the second spinner, which depends on the
        // first, is settled before it is set.
        pay.spnType1.setSelection(type1);
        idle();
        pay.spnType2.setSelection(type2);
        idle();
        return pay;
    }

    /** Presses the send control, as its android:onClick does, waits for the task and returns the screen it opened. */
    static Intent send(Pay pay) throws InterruptedException {
        press(pay);
        // Polls at most 400 times at 25 ms each, about ten seconds, idling the looper each time so
        // the task's result reaches the main thread and dismisses pd.
        for (int i = 0; i < 400 && pay.pd.isShowing(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Null when Pay started nothing, as after a refused or failed send.
        return shadowOf(pay).getNextStartedActivity();
    }

    static void press(Pay pay) {
        // The send control is taken as the last child of llSpn's parent, so a view added after it
        // in the layout would make press click the wrong view.
        ViewGroup form = (ViewGroup) pay.llSpn.getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();
    }

    @Test
    public void sendSavesThePaymentAndPreviewsItsTransaction() throws Exception {
        Pay pay = fill("علی", "ali@example.com", 2, 3);
        // The watcher has already grouped the digits before anything is sent.
        assertEquals("1,250,000", pay.edtCash.getText().toString());
        Intent preview = send(pay);

        assertEquals(1, service.rows.size());
        Map<String, String> row = service.rows.get(0);
        // Price arrives without separators, and spinner positions 2 and 3 are sent as ForParent 3
        // and ForChild 34.
        assertEquals("1250000", row.get("Price"));
        assertEquals("3", row.get("ForParent"));
        assertEquals("34", row.get("ForChild"));
        assertEquals("false", row.get("Paid"));
        assertEquals(Preview.class.getName(), preview.getComponent().getClassName());
        // The first saved row gets transaction id 1, which Preview then prints in its text.
        assertEquals("1", preview.getStringExtra("transactionID"));
        Preview shown = Robolectric.buildActivity(Preview.class, preview).setup().get();
        assertTrue(text(shown.findViewById(android.R.id.content), R.id.txtText).contains("شماره تراکنش: 1"));
    }

    @Test
    public void incompleteFormIsRefusedAndNotSent() {
        String refused = RuntimeEnvironment.getApplication().getString(R.string.error_incorrect);
        // Each form breaks one rule: an empty name, an email with no dot in its domain, and a
        // mobile field set to a single space after filling.
        Pay[] forms = {fill("", "ali@example.com", 0, 0), fill("علی", "ali@example", 0, 0), fill("علی", "ali@example.com", 0, 0)};
        forms[2].edtMobile.setText(" ");
        for (Pay pay : forms) {
            ShadowToast.reset();
            press(pay);
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            // A refused form shows the error_incorrect toast and opens nothing; after all three
            // tries the service still holds zero rows.
            assertNull(shadowOf(pay).getNextStartedActivity());
        }
        assertEquals(0, service.rows.size());
    }

    @Test
    public void categoryWithoutSecondLevelHidesItsSpinnerAndSendsAlone() throws Exception {
        Pay pay = fill("علی", "ali@example.com", 4, 0);
        // Position 4 has no second level, so llSpn hides and the row carries ForParent 5 with
        // ForChild 0; choosing position 6 shows llSpn again.
        assertEquals(View.GONE, pay.llSpn.getVisibility());
        Intent preview = send(pay);
        assertEquals("5", service.rows.get(0).get("ForParent"));
        assertEquals("0", service.rows.get(0).get("ForChild"));
        assertEquals("صدقه", preview.getStringExtra("type"));
        pay.spnType1.setSelection(6);
        idle();
        assertEquals(View.VISIBLE, pay.llSpn.getVisibility());
    }

    @Test
    public void enteredNameIsOfferedAgainOnce() throws Exception {
        send(fill("علی", "ali@example.com", 0, 1));
        Pay again = fill("علی", "ali@example.com", 0, 1);
        // After one send the name is offered once in the autocomplete list, and sending it again
        // adds no second copy, so namelist holds one entry followed by a slash.
        assertEquals(1, again.edtName.getAdapter().getCount());
        assertEquals("علی", again.edtName.getAdapter().getItem(0));
        send(again);
        assertEquals("علی/", PreferenceManager.getDefaultSharedPreferences(again).getString("namelist", ""));
    }

    @Test
    public void failedPaymentWarnsAndStaysOnTheForm() throws Exception {
        Pay pay = fill("علی", "ali@example.com", 1, 0);
        // The first send succeeds; once service.stop has run, the same form opens no screen and
        // shows the server-error toast.
        assertEquals("1", send(pay).getStringExtra("transactionID"));
        service.stop();
        assertNull(send(pay));
        assertEquals("سرور با مشکل مواجه شده است", ShadowToast.getTextOfLatestToast());

        // An answer that carries no Rows, such as an error result, is a failure too.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler answers any path with a SavePayment result that holds only an Error element.
        refusing.createContext("/", exchange -> {
            byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<SavePaymentResponse xmlns=\"http://tempuri.org/\"><SavePaymentResult><Error>Scode</Error>"
                    + "</SavePaymentResult></SavePaymentResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // Pointing soapAddress at this server sends Pay's next request to it instead of the
        // stopped service.
        setAddress("http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        ShadowToast.reset();
        try {
            assertNull(send(pay));
            assertEquals("سرور با مشکل مواجه شده است", ShadowToast.getTextOfLatestToast());
        } finally {
            // stop(0) shuts the server down at once, and the finally block does so even when an
            // assertion fails.
            refusing.stop(0);
        }
    }

    @Test
    public void restoredSecondLevelFitsEachCategory() throws Exception {
        // Extras type1 3 and type2 2 restore both spinners on open; after the first spinner
        // switches to 0, the second-level position 2 is sent as ForChild 11.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Pay.class).putExtra("type1", 3).putExtra("type2", 2);
        Pay pay = Robolectric.buildActivity(Pay.class, open).setup().get();
        idle();
        assertEquals(2, pay.spnType2.getSelectedItemPosition());
        pay.edtName.setText("علی");
        pay.edtCash.setText("1000");
        pay.edtEmail.setText("ali@example.com");
        pay.edtMobile.setText("09120000000");
        pay.spnType1.setSelection(0);
        idle();
        // The type extra is the first label, " - ", then the second; the part after the separator
        // is the second-level label.
        assertEquals("عام (غیر سادات)", send(pay).getStringExtra("type").split(" - ")[1]);
        assertEquals("11", service.rows.get(0).get("ForChild"));
    }
}
