package ir.lormevel.mohrem;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Walks the app's screens as a user does: a stage's home, a tap, the screen it starts. */
class Screens {
    static MainActivity home(int stage) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("LocationSelected", stage).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view and opens the screen that the click started, which must be of that class. */
    static <T extends Activity> T tap(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return follow(from, screen);
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.lstAhkam);
    }

    static <T extends Activity> T tapRow(Activity from, int position, Class<T> screen) {
        shadowOf(list(from)).performItemClick(position);
        return follow(from, screen);
    }

    /** The row as the list's adapter draws it now. */
    static View row(Activity screen, int position) {
        ListView list = list(screen);
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
