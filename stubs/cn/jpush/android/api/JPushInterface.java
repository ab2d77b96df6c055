// Stand-in for the JPush Android SDK entry point (cn.jpush.android.api.JPushInterface): no push server here; the registration id is a random id kept for the install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        // No SDK log to switch on here.
    }

    public static void init(Context context) {
        if (context != null) {
            getRegistrationID(context);
        }
    }

    /** The same id for the whole install, made on first use as the real SDK's registration would. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
