// Stand-in for Blankj AndroidUtilCode LanguageUtils: the in-app language, kept in preferences.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LanguageUtils {

    private static final String KEY_LOCALE = "KEY_LOCALE";
    private static final String SEPARATOR = "$";

    private LanguageUtils() {
    }

    /** Saves the language, applies it to the application, then relaunches the app or recreates its screens. */
    public static void applyLanguage(Locale locale, boolean isRelaunchApp) {
        prefs().edit().putString(KEY_LOCALE, locale.getLanguage() + SEPARATOR + locale.getCountry()).apply();
        updateLanguage(Utils.getApp(), locale);
        if (isRelaunchApp) {
            AppUtils.relaunchApp();
        } else {
            for (Activity activity : Utils.getActivityList()) activity.recreate();
        }
    }

    public static Locale getAppContextLanguage() {
        return contextLanguage(Utils.getApp());
    }

    /** The applied language, or the application's when none has been applied. */
    public static Locale ˊ() {
        Locale applied = appliedLanguage();
        return applied != null ? applied : getAppContextLanguage();
    }

    /** Gives a new screen's context the applied language. */
    public static void attachBaseContext(Context context) {
        Locale applied = appliedLanguage();
        if (context != null && applied != null) updateLanguage(context, applied);
    }

    /** The application's resources take the locale. */
    public static void updateAppContextLanguage(Locale locale, Utils.Consumer<Boolean> consumer) {
        Context app = Utils.getApp();
        updateLanguage(app, locale);
        // Here the consumer hears the result of one check made at once. The library checks again
        // after short delays on the main thread until the locale has taken hold, and only then
        // calls the consumer.
        if (consumer != null) consumer.accept(locale.equals(contextLanguage(app)));
    }

    private static Locale appliedLanguage() {
        String saved = prefs().getString(KEY_LOCALE, "");
        int at = saved.indexOf(SEPARATOR);
        if (at < 0) return null;
        return new Locale(saved.substring(0, at), saved.substring(at + 1));
    }

    @SuppressWarnings("deprecation")
    private static void updateLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(config, dm);
    }

    @SuppressWarnings("deprecation")
    private static Locale contextLanguage(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("utilcode", Context.MODE_PRIVATE);
    }
}
