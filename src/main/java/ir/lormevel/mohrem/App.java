package ir.lormevel.mohrem;

import android.app.Application;
import android.content.Context;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Holds the application context for screens that read preferences through App.getContext(), and
 * sets Vazir as the default font that CalligraphyContextWrapper applies.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("Vazir.ttf")
                .build());
    }

    public static Context getContext() {
        return context;
    }
}
