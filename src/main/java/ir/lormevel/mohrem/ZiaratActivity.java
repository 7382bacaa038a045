package ir.lormevel.mohrem;

import android.content.Intent;
import android.database.Cursor;

/**
 * Lists the pilgrimage texts filed under "catNum" in data.db. A tap opens ZiaratContentActivity
 * with the post's answer as the text and its title as the reader's title.
 */
public class ZiaratActivity extends AhkamActivity {
    @Override
    String titlePrefix() {
        return "زیارات ";
    }

    @Override
    void loadRows() {
        Cursor cursor = sql.rawQuery("select Title, Answer from Post where TaxonomyId = ?;", new String[]{String.valueOf(catNum)});
        while (cursor.moveToNext()) {
            arrayTitle.add(cursor.getString(0));
            // The question column stays empty in the list: only the title shows until the text opens.
            arrayQuestion.add("");
            arrayAnswer.add(cursor.getString(1));
            arrayShow.add(0);
        }
        cursor.close();
    }

    @Override
    Intent rowIntent(int i) {
        Intent intent = new Intent(this, ZiaratContentActivity.class);
        intent.putExtra("text", arrayAnswer.get(i));
        intent.putExtra("catName", arrayTitle.get(i));
        return intent;
    }
}
