/*
 * Adapter for a spinner over a list of strings that builds a fresh text view on each call and
 * never reuses convertView. Drop-down rows get padding, size 18, the Vazir.ttf asset font, the
 * color1 background and black text. The closed view is a single-line AutofitTextView with the same
 * font and a drop-down arrow on its left.
 */
package ir.lormevel.mohrem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter{
    private List<String> items;
    private final Context activity;
    public CustomSpinnerAdapter(Context context, List<String> items) {
        this.items = items;
        activity = context;
    }
    public int getCount()
    {
        return items.size();
    }
    public Object getItem(int i)
    {
        return items.get(i);
    }
    public long getItemId(int i)
    {
        // Item ids are just the positions, so an item's id changes if the list order changes.
        return i;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(items.get(position));
        txt.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Vazir.ttf"));
        txt.setBackgroundColor(activity.getResources().getColor(R.color.color1));
        txt.setTextColor(Color.BLACK);
        return  txt;
    }
    // The closed view shown for the selected item
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Text starts at size 10, and with a minimum of 1 on a single line the autofit view may
        // shrink it so that a long item fits the closed spinner.
        AutofitTextView txt = new AutofitTextView(activity);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(10);
        txt.setMinTextSize(1);
        txt.setSingleLine();
        txt.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Vazir.ttf"));
        txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_drop_down,0,0,0);

        txt.setText(items.get(i));
        txt.setTextColor(Color.BLACK);
        return  txt;
    }
}
