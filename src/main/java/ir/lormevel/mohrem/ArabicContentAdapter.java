/*
 * Binds the parallel title, question, answer and show lists from ArabicActivity or ArabicContent
 * to rows of arabic_content_item. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag. It fills both the title layout (llFirst) and the phrase layout (llSecond), shows one
 * by the row's show flag, and stripes llSecond by position. Each bound row also gets a share
 * button that sends that row's text through a system chooser.
 */
package ir.lormevel.mohrem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import java.util.ArrayList;

public class ArabicContentAdapter extends BaseAdapter {
    Context context;
    private ArrayList<String> arrayTitle = new ArrayList<>();
    private ArrayList<String> arrayQuestion = new ArrayList<>();
    private ArrayList<String> arrayAnswer = new ArrayList<>();
    private ArrayList<Integer> arrayShow = new ArrayList<>();
    private ViewHolder holder = null;

    public ArabicContentAdapter(Context context, ArrayList<String> arrayTitle, ArrayList<String> arrayQuestion, ArrayList<String> arrayAnswer,
                                ArrayList<Integer> arrayShow) {
        super();
        this.context = context;
        // The lists are kept by reference, so changes the caller makes to them appear after
        // notifyDataSetChanged.
        this.arrayTitle = arrayTitle;
        this.arrayQuestion = arrayQuestion;
        this.arrayAnswer = arrayAnswer;
        this.arrayShow = arrayShow;
    }

    public int getCount() {
        // The row count comes from arrayTitle alone. The question, answer and show lists must be
        // at least as long, or getView throws IndexOutOfBoundsException.
        return arrayTitle.size();
    }

    public Object getItem(int position) {
        return arrayTitle.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when no recycled view is passed in. Its child views are
        // looked up once and cached in the ViewHolder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.arabic_content_item, null);
            holder.txtTitleFirst = view.findViewById(R.id.txtTitleFirst);
            holder.txtTitleSecond = view.findViewById(R.id.txtTitleSecond);
            holder.txtQuestion = view.findViewById(R.id.txtQuestion);
            holder.txtAnswer = view.findViewById(R.id.txtAnswer);
            holder.llFirst = view.findViewById(R.id.llFirst);
            holder.llSecond = view.findViewById(R.id.llSecond);
            holder.imgShare = view.findViewById(R.id.imgShare);
            holder.llFirst.setTag(position);
            holder.llSecond.setTag(position);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // A recycled row may now stand at a different position, so the layout tags are reset
            // on every bind.
            holder.llFirst.setTag(position);
            holder.llSecond.setTag(position);
            view.setTag(holder);
        }
        holder.txtTitleFirst.setText(ConvertNumeric(arrayTitle.get(position)));
        holder.txtTitleSecond.setText(ConvertNumeric(arrayTitle.get(position)));
        holder.txtQuestion.setText(ConvertNumeric(arrayQuestion.get(position)));
        holder.txtAnswer.setText(ConvertNumeric(arrayAnswer.get(position)));
        // 0 shows the title layout and 1 shows the phrase layout. Any other value leaves whatever
        // visibility the recycled row already had.
        if (arrayShow.get(position) == 0) {
            holder.llSecond.setVisibility(View.GONE);
            holder.llFirst.setVisibility(View.VISIBLE);
        } else if (arrayShow.get(position) == 1) {
            holder.llFirst.setVisibility(View.GONE);
            holder.llSecond.setVisibility(View.VISIBLE);
        }
        // Even positions (0, 2, ...) get color2 and odd positions get color1, applied to llSecond
        // only.
        if (position%2 == 0) {
            holder.llSecond.setBackgroundColor(context.getResources().getColor(R.color.color2));
        } else if (position%2 != 0) {
            holder.llSecond.setBackgroundColor(context.getResources().getColor(R.color.color1));
        }
        // The listener is replaced on each bind and captures the final position, so a recycled row
        // shares its current content.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and answer go through ConvertNumeric, while the question is used as
                // stored. The parts are separated by blank lines and end with a fixed link.
                String data=ConvertNumeric(arrayTitle.get(position))+"\n\n"+arrayQuestion.get(position)+"\n\n"+ConvertNumeric(arrayAnswer.get(position))+"\n\n"+" https://app-share.example";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, data);
                context.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری"));
            }
        });

        return view;
    }

    public static class ViewHolder {
        public TextView txtTitleFirst;
        public JustifiedTextView txtTitleSecond,txtQuestion;
        public JustifiedTextView txtAnswer;
        public LinearLayout llFirst, llSecond;
        public ImageView imgShare;
    }
    /**
     * Same mapping as ArabicContent.ConvertNumeric. Every displayed string passes through it, so a
     * null list entry would throw here.
     */
    public static String ConvertNumeric(String s) {
        s = s.replace("0", "۰");
        s = s.replace("1", "۱");
        s = s.replace("2", "۲");
        s = s.replace("3", "۳");
        s = s.replace("4", "۴");
        s = s.replace("5", "۵");
        s = s.replace("6", "۶");
        s = s.replace("7", "۷");
        s = s.replace("8", "۸");
        s = s.replace("9", "۹");
        s = s.replace("ي", "ی");
        s = s.replace("ك", "ک");
        s = s.replace("ü", "");
        return s;
    }
}
