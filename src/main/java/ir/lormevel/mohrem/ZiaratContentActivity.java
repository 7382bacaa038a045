/*
 * Shows a text passed in the launching Intent's "text" extra as a full-screen reader, with the
 * "catName" extra as its title, and lets the reader change font, size, line spacing and colour
 * theme. onCreate reads each setting from default SharedPreferences, applies it to the content
 * TextView and keeps it in a num* field. Each settings button then cycles or sets that field,
 * restyles the view and writes the new value back, so the next opening starts from the last
 * choice. The controls bar and action bar hide shortly after creation and are toggled by tapping
 * the text, with every delayed step run through one Handler. LoadContent wraps the same text
 * conversion in a progress dialog.
 */
package ir.lormevel.mohrem;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class ZiaratContentActivity extends AppCompatActivity {
    /**
     * Created in LoadContent.onPreExecute and cancelled in onPostExecute; it stays null until that
     * task first runs.
     */
    ProgressDialog pd;

    /**
     * Gates the touch listener's rescheduling of the hide; as a constant true, the check in
     * onTouch always passes.
     */
    private static final boolean AUTO_HIDE = true;

    /**
     * Delay used when a touch reschedules the hide: the controls vanish 3000 ms after the last
     * touch routed to mDelayHideTouchListener.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * Gap between the immediate first phase of show or hide and the second phase posted on
     * mHideHandler.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Single queue for every delayed hide and show step, so removeCallbacks on it can cancel any
     * pending phase.
     */
    private final Handler mHideHandler = new Handler();
    private View mContentView;
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
        }
    };
    /**
     * Settings bar; hide() sets it GONE at once, but it becomes VISIBLE only when
     * mShowPart2Runnable runs, 300 ms after show().
     */
    private View mControlsView;
    /**
     * Second phase of show(): runs UI_ANIMATION_DELAY ms later and restores the action bar, if the
     * activity has one, and then the controls bar.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Chooses hide or show in toggle(); set true in onCreate and flipped by hide() and show()
     * immediately, not when their delayed phase runs.
     */
    private boolean mVisible;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Each touch pushes the hide back to 3000 ms from now and returns false, so the touched view
     * still receives the event.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ziarat_content);

        mVisible = true;
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        // The content view is cast to TextView throughout, so fullscreen_content must be a
        // TextView. The "text" extra must be present, because ConvertNumeric calls replace on it
        // and a null string throws NullPointerException.
        mContentView = findViewById(R.id.fullscreen_content);

        ((TextView) mContentView).setText(ConvertNumeric(getIntent().getStringExtra("text")));

        mainBack = findViewById(R.id.mainBack);

        setFont = findViewById(R.id.setFont);
        setSize = findViewById(R.id.setSize);
        setSpace = findViewById(R.id.setSpace);
        setDark = findViewById(R.id.setDark);
        setSepia = findViewById(R.id.setSepia);
        setLight = findViewById(R.id.setLight);

        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtTitle.setText(getIntent().getStringExtra("catName"));

        // All three typefaces are loaded up front, so the font button can swap among them without
        // reading assets again.
        font1 = Typeface.createFromAsset(getAssets(), "Vazir.ttf");
        font2 = Typeface.createFromAsset(getAssets(), "Parastoo.ttf");
        font3 = Typeface.createFromAsset(getAssets(), "Shabnam.ttf");

        txtTitle.setTypeface(font1);

        // Settings are read from and written to the default preferences, so they persist across
        // later openings of this screen.
        shp = PreferenceManager.getDefaultSharedPreferences(App.getContext());

        // Stored values 0, 1 and 2 select a typeface. Any other value matches no branch, leaving
        // the layout's typeface on screen and numFont at its initializer 0, so the first tap then
        // moves to font 1.
        if (shp.getInt("font", 0) == 0) {
            ((TextView) mContentView).setTypeface(font1);
            numFont = 0;
        } else if (shp.getInt("font", 0) == 1) {
            ((TextView) mContentView).setTypeface(font2);
            numFont = 1;
        } else if (shp.getInt("font", 0) == 2) {
            ((TextView) mContentView).setTypeface(font3);
            numFont = 2;
        }
        setFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 0 to 1 to 2 and back to 0; for example, with font 0 showing, one tap
                // applies the Parastoo face and stores 1. commit writes synchronously before the
                // click returns.
                SharedPreferences.Editor editor = shp.edit();
                if (numFont == 0) {
                    ((TextView) mContentView).setTypeface(font2);
                    numFont = 1;
                    editor.putInt("font", 1);
                } else if (numFont == 1) {
                    ((TextView) mContentView).setTypeface(font3);
                    numFont = 2;
                    editor.putInt("font", 2);
                } else if (numFont == 2) {
                    ((TextView) mContentView).setTypeface(font1);
                    numFont = 0;
                    editor.putInt("font", 0);
                }
                editor.commit();
            }
        });

        // Only 16, 20 and 24 sp are recognised; the default of 16 makes a first run use 16 sp.
        if (shp.getInt("fontSize", 16) == 16) {
            ((TextView) mContentView).setTextSize(COMPLEX_UNIT_SP, 16);
            numSize = 16;
        } else if (shp.getInt("fontSize", 16) == 20) {
            ((TextView) mContentView).setTextSize(COMPLEX_UNIT_SP, 20);
            numSize = 20;
        } else if (shp.getInt("fontSize", 16) == 24) {
            ((TextView) mContentView).setTextSize(COMPLEX_UNIT_SP, 24);
            numSize = 24;
        }
        setSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = shp.edit();
                // Steps 16 to 20 to 24 and wraps to 16 sp, keeping numSize equal to the stored
                // value so the next tap continues from it.
                if (numSize == 16) {
                    ((TextView) mContentView).setTextSize(COMPLEX_UNIT_SP, 20);
                    numSize = 20;
                    editor.putInt("fontSize", 20);
                } else if (numSize == 20) {
                    ((TextView) mContentView).setTextSize(COMPLEX_UNIT_SP, 24);
                    numSize = 24;
                    editor.putInt("fontSize", 24);
                } else if (numSize == 24) {
                    ((TextView) mContentView).setTextSize(COMPLEX_UNIT_SP, 16);
                    numSize = 16;
                    editor.putInt("fontSize", 16);
                }
                editor.commit();
            }
        });

        // Exact float equality matches because every putFloat in this class writes one of these
        // same literals 1.0f, 1.2f or 1.5f. The spacing is a pure multiplier with no extra pixels
        // added.
        if (shp.getFloat("fontSpace", 1.0f) == 1.0f) {
            ((TextView) mContentView).setLineSpacing(0.0f, 1.0f);
            numSpace = 1.0f;
        } else if (shp.getFloat("fontSpace", 1.0f) == 1.2f) {
            ((TextView) mContentView).setLineSpacing(0.0f, 1.2f);
            numSpace = 1.2f;
        } else if (shp.getFloat("fontSpace", 1.0f) == 1.5f) {
            ((TextView) mContentView).setLineSpacing(0.0f, 1.5f);
            numSpace = 1.5f;
        }
        setSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = shp.edit();
                // Multiplier cycle 1.0 to 1.2 to 1.5 and back to 1.0, stored after each step.
                if (numSpace == 1.0f) {
                    ((TextView) mContentView).setLineSpacing(0.0f, 1.2f);
                    numSpace = 1.2f;
                    editor.putFloat("fontSpace", 1.2f);
                } else if (numSpace == 1.2f) {
                    ((TextView) mContentView).setLineSpacing(0.0f, 1.5f);
                    numSpace = 1.5f;
                    editor.putFloat("fontSpace", 1.5f);
                } else if (numSpace == 1.5f) {
                    ((TextView) mContentView).setLineSpacing(0.0f, 1.0f);
                    numSpace = 1.0f;
                    editor.putFloat("fontSpace", 1.0f);
                }
                editor.commit();
            }
        });

        // Theme codes: 0 is a dark background with light text and a white back arrow, 1 a sepia
        // background and 2 a light background, both with dark text and a black arrow. The default
        // of 2 gives a first run the light theme.
        if (shp.getInt("theme", 2) == 0) {
            ((TextView) mContentView).setTextColor(getResources().getColor(R.color.themelight));

            txtTitle.setTextColor(getResources().getColor(R.color.themelight));

            mainBack.setBackgroundColor(getResources().getColor(R.color.themedark));

            imgBack.setImageResource(R.drawable.ic_chevron_right_white);

            numTheme = 0;
        } else if (shp.getInt("theme", 2) == 1) {
            ((TextView) mContentView).setTextColor(getResources().getColor(R.color.themedark));

            txtTitle.setTextColor(getResources().getColor(R.color.themedark));

            mainBack.setBackgroundColor(getResources().getColor(R.color.themesepia));

            imgBack.setImageResource(R.drawable.ic_chevron_right_black);

            numTheme = 1;
        } else if (shp.getInt("theme", 2) == 2) {
            ((TextView) mContentView).setTextColor(getResources().getColor(R.color.themedark));

            txtTitle.setTextColor(getResources().getColor(R.color.themedark));

            mainBack.setBackgroundColor(getResources().getColor(R.color.themelight));

            imgBack.setImageResource(R.drawable.ic_chevron_right_black);

            numTheme = 2;
        }
        setDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the cycling buttons, each theme button sets one fixed theme, repeating
                // the matching startup branch and storing its code.
                SharedPreferences.Editor editor = shp.edit();
                ((TextView) mContentView).setTextColor(getResources().getColor(R.color.themelight));

                txtTitle.setTextColor(getResources().getColor(R.color.themelight));

                mainBack.setBackgroundColor(getResources().getColor(R.color.themedark));

                imgBack.setImageResource(R.drawable.ic_chevron_right_white);

                numTheme = 0;
                editor.putInt("theme", 0);
                editor.commit();
            }
        });
        setSepia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = shp.edit();
                ((TextView) mContentView).setTextColor(getResources().getColor(R.color.themedark));

                txtTitle.setTextColor(getResources().getColor(R.color.themedark));

                mainBack.setBackgroundColor(getResources().getColor(R.color.themesepia));

                imgBack.setImageResource(R.drawable.ic_chevron_right_black);

                numTheme = 1;
                editor.putInt("theme", 1);
                editor.commit();
            }
        });
        setLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = shp.edit();
                ((TextView) mContentView).setTextColor(getResources().getColor(R.color.themedark));

                txtTitle.setTextColor(getResources().getColor(R.color.themedark));

                mainBack.setBackgroundColor(getResources().getColor(R.color.themelight));

                imgBack.setImageResource(R.drawable.ic_chevron_right_black);

                numTheme = 2;
                editor.putInt("theme", 2);
                editor.commit();
            }
        });


        // Tapping the text hides or shows the controls bar and action bar, depending on mVisible.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });

    }

    Typeface font1, font2, font3;

    ImageView imgBack;

    TextView txtTitle;

    FrameLayout mainBack;
    ImageView setDark, setSepia, setLight, setFont, setSize, setSpace;

    int numFont = 0, numSize = 16, numTheme = 2;
    float numSpace = 1.0f;

    SharedPreferences shp;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Schedules the first hide 100 ms after creation, so the controls show briefly and then
        // collapse; a later delayedHide call replaces this pending hide.
        delayedHide(100);
    }

    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Hides the action bar and controls at once, then cancels any pending show phase so a show
     * started less than 300 ms ago cannot bring them back.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);
        mVisible = false;

        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    @SuppressLint("InlinedApi")
    private void show() {
        // Only marks the UI visible and defers the real showing to mShowPart2Runnable, after first
        // cancelling a pending second hide phase.
        mVisible = true;

        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Removing the pending hide first means only the latest call counts: called at 0 ms with 3000
     * and again at 2000 ms with 3000, the hide runs at 5000 ms.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    // Converts Latin digits to Persian digits and Arabic letter forms to their Persian forms
    public static String ConvertNumeric(String inputnumber) {
        // Each replace scans the whole string and returns a new one. A null argument throws
        // NullPointerException on the first call.
        return inputnumber.replace("0", "۰").replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹").replace("ي", "ی").replace("ك", "ک").replace("ü", "");
    }

    /**
     * Shows a non-cancelable progress dialog, sets the content text the same way onCreate does,
     * then cancels the dialog. onPostExecute relies on pd having been created by onPreExecute of
     * the same run.
     */
    public class LoadContent extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(ZiaratContentActivity.this);
            pd.setCancelable(false);
            pd.setMessage("درحال پردازش متن");
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ((TextView) mContentView).setText(ConvertNumeric(getIntent().getStringExtra("text")));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pd.cancel();
        }
    }
}
