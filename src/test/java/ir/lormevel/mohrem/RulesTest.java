/*
 * Robolectric tests that open AhkamContentActivity and ZiaratContentActivity straight from
 * intents, skipping the lists, to pin down their rules. They check how GetAllId gathers leaf ids
 * under a category and how the filter buttons narrow and widen arrayCatQuery. They check how the
 * reader's buttons cycle and bring back their choices on the next opening, and how a tap hides and
 * shows the reader's controls. They also check that the digit and letter converters agree in both
 * directions.
 */
package ir.lormevel.mohrem;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static ir.lormevel.mohrem.Screens.list;
import static ir.lormevel.mohrem.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the reading screens rest on: the category tree, the filters, the reader and the digits. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Builds the rulings screen for a category with mecca 1 and an empty name, as a list row would
     * send it.
     */
    static AhkamContentActivity category(int catNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AhkamContentActivity.class)
                .putExtra("catNum", catNum).putExtra("catName", "").putExtra("mecca", 1);
        return Robolectric.buildActivity(AhkamContentActivity.class, intent).setup().get();
    }

    static ArrayList<Integer> leaves(AhkamContentActivity screen, int catNum) {
        // arrayCatQuery is replaced first because GetAllId appends to it; otherwise the ids
        // gathered in onCreate would stay in front.
        screen.arrayCatQuery = new ArrayList<>();
        screen.GetAllId(catNum);
        return screen.arrayCatQuery;
    }

    @Test
    public void getAllIdKeepsLeavesAndExpandsNestedCategories() {
        AhkamContentActivity hajj = category(49);
        // A leaf such as 50 returns itself, 53 returns its children 200 and 201, and 49 gathers 16
        // leaves in all.
        assertEquals(Arrays.asList(50), leaves(hajj, 50));
        assertEquals(Arrays.asList(200, 201), leaves(hajj, 53));
        assertEquals(16, leaves(hajj, 49).size());
        assertEquals(Arrays.asList(62, 63, 64), leaves(hajj, 61));
    }

    @Test
    public void filterButtonsNarrowExpandAndFallBack() {
        AhkamContentActivity hajj = category(49);
        // btn4 alone picks 53's subtree; adding btn1 and then btn2 merges in 50 and 51, and the
        // ids stay in ascending order.
        hajj.btn4.performClick();
        // 53's own post, then its two children's.
        assertEquals(Arrays.asList(53, 200, 201), hajj.arrayCatQuery);
        assertEquals(3, hajj.arrayTitle.size());
        hajj.btn1.performClick();
        assertEquals(Arrays.asList(50, 53, 200, 201), hajj.arrayCatQuery);
        hajj.btn2.performClick();
        assertEquals(Arrays.asList(50, 51, 53, 200, 201), hajj.arrayCatQuery);
        // Turning all three buttons off again falls back to the full list of 16 rows.
        hajj.btn1.performClick();
        hajj.btn2.performClick();
        hajj.btn4.performClick();
        assertEquals(16, list(hajj).getAdapter().getCount());

        // Category 61 shows hzsMofrade, whose mofrade2 button selects only 63.
        AhkamContentActivity mofrade = category(61);
        assertEquals(View.VISIBLE, mofrade.hzsMofrade.getVisibility());
        mofrade.mofrade2.performClick();
        assertEquals(Arrays.asList(63), mofrade.arrayCatQuery);

        // Under 65, omre2 picks 67 with its children 210 and 211; toggling it off and pressing
        // omre6 leaves only 150.
        AhkamContentActivity omre = category(65);
        assertEquals(View.VISIBLE, omre.hzsOmre.getVisibility());
        omre.omre2.performClick();
        assertEquals(Arrays.asList(67, 210, 211), omre.arrayCatQuery);
        omre.omre2.performClick();
        omre.omre6.performClick();
        assertEquals(Arrays.asList(150), omre.arrayCatQuery);
    }

    /**
     * Opens the reader with a short text and a name, as ZiaratActivity's rowIntent sends them.
     */
    static ZiaratContentActivity reader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZiaratContentActivity.class)
                .putExtra("text", "بند 1").putExtra("catName", "زیارت");
        return Robolectric.buildActivity(ZiaratContentActivity.class, intent).setup().get();
    }

    @Test
    public void readerButtonsCycleAndAreRestored() {
        ZiaratContentActivity reader = reader();
        TextView text = reader.findViewById(R.id.fullscreen_content);
        // From defaults of font 0, 16 sp and spacing 1.0, the font cycles 1, 2, 0, the size 20,
        // 24, 16 and the spacing 1.2, 1.5, 1.0.
        for (int expected : new int[]{1, 2, 0}) {
            reader.setFont.performClick();
            assertEquals(expected, reader.numFont);
        }
        for (int expected : new int[]{20, 24, 16}) {
            reader.setSize.performClick();
            assertEquals(expected, reader.numSize);
        }
        for (float expected : new float[]{1.2f, 1.5f, 1.0f}) {
            reader.setSpace.performClick();
            assertEquals(expected, text.getLineSpacingMultiplier(), 0);
        }
        // From the defaults again these clicks give font 1, size 24 and spacing 1.2; sepia is then
        // applied and checked, and dark is chosen last.
        reader.setFont.performClick();
        reader.setSize.performClick();
        reader.setSize.performClick();
        reader.setSpace.performClick();
        reader.setSepia.performClick();
        assertEquals(reader.getResources().getColor(R.color.themesepia), ((ColorDrawable) reader.mainBack.getBackground()).getColor());
        reader.setDark.performClick();

        // A new reader brings back font 1, 24 sp, spacing 1.2 and the dark theme with light text,
        // so every choice is saved across openings.
        ZiaratContentActivity again = reader();
        TextView restored = again.findViewById(R.id.fullscreen_content);
        assertEquals(1, again.numFont);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, again.getResources().getDisplayMetrics()), restored.getTextSize(), 0.01);
        assertEquals(1.2f, restored.getLineSpacingMultiplier(), 0);
        assertEquals(again.getResources().getColor(R.color.themedark), ((ColorDrawable) again.mainBack.getBackground()).getColor());
        assertEquals(again.getResources().getColor(R.color.themelight), restored.getCurrentTextColor());
    }

    @Test
    public void tapOnTheTextHidesAndShowsTheControls() {
        ZiaratContentActivity reader = reader();
        View controls = reader.findViewById(R.id.fullscreen_content_controls);
        // After 500 ms of idling the controls have hidden themselves; one tap shows them again and
        // a second tap hides them at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, controls.getVisibility());
        reader.findViewById(R.id.fullscreen_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, controls.getVisibility());
        reader.findViewById(R.id.fullscreen_content).performClick();
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void digitsAndLettersConvertBothWays() {
        // Latin digits become Persian digits, the Arabic yeh and kaf become Persian forms and the
        // trailing ü is dropped, with all three converters agreeing; UnConvertNumeric reverses the
        // digits and letters and leaves Latin digits as they are.
        assertEquals("بخش ۱۲۰ یک", ArabicContent.ConvertNumeric("بخش 120 يكü"));
        assertEquals("بخش ۱۲۰ یک", ZiaratContentActivity.ConvertNumeric("بخش 120 يكü"));
        assertEquals("بخش ۱۲۰ یک", ArabicContentAdapter.ConvertNumeric("بخش 120 يكü"));
        assertEquals("1250 يك", Pay.UnConvertNumeric("۱۲۵۰ یک"));
        assertEquals("1250000", Pay.UnConvertNumeric("1250000"));
    }
}
