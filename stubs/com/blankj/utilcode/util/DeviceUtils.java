// Stand-in for Blankj AndroidUtilCode DeviceUtils: a stable device id and the emulator check.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {

    private static final String KEY_UDID = "KEY_UDID";
    private static volatile String udid;

    private DeviceUtils() {
    }

    /**
     * A name-based UUID of the Android id when there is a usable one, else a random one; either way
     * it is kept in preferences so it stays the same across runs.
     */
    public static String getUniqueDeviceId() {
        if (udid != null) return udid;
        synchronized (DeviceUtils.class) {
            if (udid != null) return udid;
            SharedPreferences sp = Utils.getApp().getSharedPreferences("utilcode", Context.MODE_PRIVATE);
            String saved = sp.getString(KEY_UDID, null);
            if (saved == null) {
                String androidId = getAndroidID();
                saved = androidId.isEmpty()
                        ? "9" + UUID.randomUUID().toString().replace("-", "")
                        : "2" + UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
                sp.edit().putString(KEY_UDID, saved).apply();
            }
            udid = saved;
            return udid;
        }
    }

    /** The build fields an emulator image reports. */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // This value is shared by many broken devices, so it identifies nothing.
        if (id == null || "9774d56d682e549c".equals(id)) return "";
        return id;
    }
}
