/*
 * Robolectric tests that drive the stage picker (LocationSelectActivity) and the home screen
 * (MainActivity) through real clicks. They check the stage saved under the "LocationSelected"
 * preference, which activity each click starts, and which home buttons each stage shows. The
 * Screens helpers seed that preference and follow the started intent. Every activity is built with
 * setup(), so its start-up lifecycle has run before any assertion.
 */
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stage picker that the launcher opens, and the home screen of each stage. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
    @Test
    public void launcherPicksAStageAndOpensItsHome() {
        // The package's launch intent gives the picker the same intent a launcher tap would
        // deliver.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ir.lormevel.mohrem");
        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class, launch).setup().get();
        // On a fresh launch the back row stays hidden; after changeLocation it is shown instead.
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.llBack).getVisibility());
        // The labels are only printed for inspection and are not asserted.
        for (int id : new int[]{R.id.btnPreparing, R.id.btnMohrem, R.id.btnMiqaat, R.id.btnMedina, R.id.btnMecca})
            System.out.println("stage button: " + ((Button) picker.findViewById(id)).getText());

        picker.findViewById(R.id.btnMedina).performClick();
        // Medina's button saves 4. The default of 0 makes a missing save fail, not pass.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(picker).getInt("LocationSelected", 0));
        assertTrue(picker.isFinishing());
        // getNextStartedActivity removes the intent it returns, so it is read once and kept.
        Intent home = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Home is built from the picker's own intent rather than Screens.home, so it reads the
        // stage the picker saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(main.getString(R.string.main_medina), ((TextView) main.findViewById(R.id.nameLocation)).getText().toString());
        System.out.println("home shows: " + ((TextView) main.findViewById(R.id.nameLocation)).getText());
    }

    @Test
    public void backWithNothingSavedOnlyCloses() {
        // No stage has been saved here, so back must only finish the picker and start nothing.
        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class).setup().get();
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void homeHidesOrRelabelsButtonsPerStage() {
        // Row stage - 1 gives btnAhkam1..3, where 1 means VISIBLE and 0 means GONE. For stage 2,
        // {1, 0, 0} leaves only the first button shown.
        int[][] visible = {{1, 1, 1}, {1, 0, 0}, {1, 1, 0}, {1, 1, 0}, {1, 1, 1}};
        // The expected label of btnAhkam2 per stage is null for stage 2, where that button is gone
        // and its label goes unchecked.
        String[] second = {"زیارات", null, "میقات ها", "زیارات", "زیارات"};
        for (int stage = 1; stage <= 5; stage++) {
            MainActivity main = Screens.home(stage);
            int[] buttons = {R.id.btnAhkam1, R.id.btnAhkam2, R.id.btnAhkam3};
            for (int b = 0; b < 3; b++)
                assertEquals("stage " + stage, visible[stage - 1][b] == 1 ? View.VISIBLE : View.GONE,
                        main.findViewById(buttons[b]).getVisibility());
            if (second[stage - 1] != null)
                assertEquals(second[stage - 1], ((Button) main.findViewById(R.id.btnAhkam2)).getText().toString());
        }
        // At stage 1 the second and third buttons start nothing.
        MainActivity preparing = Screens.home(1);
        // Both buttons are visible at stage 1 (row {1, 1, 1}), yet neither click may start an
        // activity.
        preparing.findViewById(R.id.btnAhkam2).performClick();
        preparing.findViewById(R.id.btnAhkam3).performClick();
        assertNull(shadowOf(preparing).getNextStartedActivity());
    }

    @Test
    public void changeLocationReopensThePickerWithItsBackRow() {
        // Stage 3 is saved first, so the final check proves the picker's back keeps it.
        MainActivity main = Screens.home(3);
        LocationSelectActivity picker = Screens.tap(main, R.id.changeLocation, LocationSelectActivity.class);
        // Tapping changeLocation finishes home, so only the picker's back row can lead home again.
        assertTrue(main.isFinishing());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llBack).getVisibility());
        // Back starts MainActivity without choosing a stage, so the preference must still hold 3.
        picker.findViewById(R.id.btnBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(picker).getInt("LocationSelected", 0));
    }
}
