package ir.lormevel.mohrem;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the stage picker that the launcher opens, and the home screen of each stage. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
    static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void launcherPicksAStageAndOpensItsHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ir.lormevel.mohrem");
        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class, launch).setup().get();
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.llBack).getVisibility());
        for (int id : new int[]{R.id.btnPreparing, R.id.btnMohrem, R.id.btnMiqaat, R.id.btnMedina, R.id.btnMecca})
            System.out.println("stage button: " + ((Button) picker.findViewById(id)).getText());

        picker.findViewById(R.id.btnMedina).performClick();
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(picker).getInt("LocationSelected", 0));
        assertTrue(picker.isFinishing());
        Intent home = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(main.getString(R.string.main_medina), ((TextView) main.findViewById(R.id.nameLocation)).getText().toString());
        System.out.println("home shows: " + ((TextView) main.findViewById(R.id.nameLocation)).getText());
    }
}
