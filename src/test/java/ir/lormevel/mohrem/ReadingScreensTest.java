/*
 * Robolectric tests that open each reading screen from MainActivity through the Screens helpers
 * and check what the databases put on it. They cover the rulings lists and their filters, the
 * pilgrimage texts and the reader's saved size, every book index and its pages, the Arabic
 * dialogues, the share chooser, the about text and the icon font. The counts and strings come from
 * the stored data, so a change to the databases changes these expectations.
 */
package ir.lormevel.mohrem;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static ir.lormevel.mohrem.Screens.follow;
import static ir.lormevel.mohrem.Screens.home;
import static ir.lormevel.mohrem.Screens.list;
import static ir.lormevel.mohrem.Screens.row;
import static ir.lormevel.mohrem.Screens.tap;
import static ir.lormevel.mohrem.Screens.tapRow;
import static ir.lormevel.mohrem.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading screens, each opened from the home screen as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {
    @Test
    public void rulingsOfAStageOpenOneRowAtATime() {
        // btnAhkam1 here opens one stage's rulings directly: three rows, titled with the same
        // prefix AhkamActivity uses followed by main_mohrem.
        AhkamContentActivity rulings = tap(home(2), R.id.btnAhkam1, AhkamContentActivity.class);
        assertEquals(3, list(rulings).getAdapter().getCount());
        assertEquals("احکام " + rulings.getString(R.string.main_mohrem), text(rulings.findViewById(android.R.id.content), R.id.txtTitle));

        // A click on a row shows its llSecond and its question; a click on another row closes the
        // first, so at most one row is open.
        shadowOf(list(rulings)).performItemClick(1);
        assertEquals(View.VISIBLE, row(rulings, 1).findViewById(R.id.llSecond).getVisibility());
        assertEquals("لباس احرام مردان چیست؟", text(row(rulings, 1), R.id.txtQuestion));
        shadowOf(list(rulings)).performItemClick(2);
        assertEquals(View.GONE, row(rulings, 1).findViewById(R.id.llSecond).getVisibility());
        assertEquals(View.VISIBLE, row(rulings, 2).findViewById(R.id.llSecond).getVisibility());
    }

    @Test
    public void rulingsByCategoryListEveryLeafAndFilter() {
        // From home(5) the same button leads to the category list; its first row opens 16 leaf
        // posts, with hzsHajj shown and hzsOmre hidden.
        AhkamActivity categories = tap(home(5), R.id.btnAhkam1, AhkamActivity.class);
        assertEquals(3, list(categories).getAdapter().getCount());
        AhkamContentActivity hajj = tapRow(categories, 0, AhkamContentActivity.class);
        assertEquals(View.VISIBLE, hajj.hzsHajj.getVisibility());
        assertEquals(View.GONE, hajj.hzsOmre.getVisibility());
        assertEquals(16, list(hajj).getAdapter().getCount());

        // btn1 narrows the list to its single post, and a second click brings back all 16.
        hajj.btn1.performClick();
        assertEquals(1, list(hajj).getAdapter().getCount());
        assertEquals("حکم احرام", text(row(hajj, 0), R.id.txtTitleFirst));
        hajj.btn1.performClick();
        assertEquals(16, list(hajj).getAdapter().getCount());

        // Through btnAhkam2 the category list again has three rows, and the first one holds two
        // posts.
        AhkamActivity miqats = tap(home(3), R.id.btnAhkam2, AhkamActivity.class);
        assertEquals(3, list(miqats).getAdapter().getCount());
        assertEquals(2, list(tapRow(miqats, 0, AhkamContentActivity.class)).getAdapter().getCount());
    }

    @Test
    public void pilgrimageTextOpensInTheReader() {
        ZiaratActivity texts = tap(home(5), R.id.btnAhkam3, ZiaratActivity.class);
        assertEquals(3, list(texts).getAdapter().getCount());
        ZiaratContentActivity reader = tapRow(texts, 0, ZiaratContentActivity.class);
        // The reader shows the row's title, and its text has the digits converted to Persian.
        assertEquals("اعمال 1 مکه", text(reader.findViewById(android.R.id.content), R.id.txtTitle));
        assertTrue(text(reader.findViewById(android.R.id.content), R.id.fullscreen_content).contains("بند ۱"));

        // One size click sets 20 sp, and a reader opened fresh through another route keeps that
        // size, so the choice is stored beyond the activity.
        reader.findViewById(R.id.setSize).performClick();
        ZiaratContentActivity again = tapRow(tap(home(4), R.id.btnAhkam2, ZiaratActivity.class), 0, ZiaratContentActivity.class);
        TextView text = again.findViewById(R.id.fullscreen_content);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, again.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
    }

    @Test
    public void everyBookCoverOpensItsIndexAndPages() {
        // Parallel arrays give, for each cover, its index length and the page that its last row
        // opens.
        int[] covers = {R.id.book0, R.id.book1, R.id.book2, R.id.book3, R.id.book4, R.id.book5, R.id.book6, R.id.book7};
        int[] lengths = {23, 7, 3, 11, 3, 7, 3, 2};
        int[] lastPages = {473, 19, 26, 41, 49, 66, 77, 126};
        MainActivity main = home(1);
        for (int b = 0; b < covers.length; b++) {
            BookIndexActivity index = tap(main, covers[b], BookIndexActivity.class);
            assertEquals(lengths[b], list(index).getAdapter().getCount());
            // Every row opens a page that its book holds; the last rows open the arrays' last pages.
            for (int i = 0; i < lengths[b]; i++) {
                BookContents page = tapRow(index, i, BookContents.class);
                int number = page.getIntent().getIntExtra("Page", 0);
                // Cover 0 opens BookID 0, and every other cover opens BookID 1.
                assertEquals(b == 0 ? 0 : 1, page.getIntent().getIntExtra("BookID", -1));
                // Each page body starts with its own number in Persian digits, which ties each row
                // to its page.
                assertTrue(text(page.findViewById(android.R.id.content), R.id.txtText)
                        .startsWith("متن صفحه " + ArabicContent.ConvertNumeric(String.valueOf(number))));
                if (i == lengths[b] - 1)
                    assertEquals(lastPages[b], number);
            }
        }
    }

    @Test
    public void arabicDialogueShowsItsPairs() {
        // The second dialogue row opens two pairs; both question and answer show their digits in
        // Persian.
        ArabicActivity dialogues = tap(home(1), R.id.btnLanguage, ArabicActivity.class);
        assertEquals(3, list(dialogues).getAdapter().getCount());
        ArabicContent hotel = tapRow(dialogues, 1, ArabicContent.class);
        assertEquals(2, list(hotel).getAdapter().getCount());
        assertEquals("اتاق شماره ۱۲ کجاست؟", text(row(hotel, 0), R.id.txtQuestion));
        assertEquals("أین الغرفة رقم ۱۲؟", text(row(hotel, 0), R.id.txtAnswer));
    }

    @Test
    public void shareIconSendsTheRow() {
        AhkamContentActivity rulings = tap(home(2), R.id.btnAhkam1, AhkamContentActivity.class);
        // The share icon wraps an ACTION_SEND in a chooser; its text is the title, question and
        // answer joined by blank lines.
        row(rulings, 0).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(rulings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("نیت احرام\n\nنیت احرام چگونه است؟\n\nقصد انجام عمره"));
    }

    @Test
    public void aboutIconSaysWhatTheAppIs() {
        AboutUs about = tap(home(1), R.id.about, AboutUs.class);
        // AboutUs's own showText puts about_text into txtText.
        assertEquals(about.getString(R.string.about_text), text(about.findViewById(android.R.id.content), R.id.txtText));
    }

    @Test
    public void fontManagerLoadsTheIconFont() {
        // getTypeface must return a font, and markAsIconContainer must set that same instance on
        // the view.
        Typeface icons = FontManager.getTypeface(RuntimeEnvironment.getApplication(), FontManager.FONTAWESOME);
        assertNotNull(icons);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        FontManager.markAsIconContainer(view, icons);
        assertSame(icons, view.getTypeface());
    }
}
