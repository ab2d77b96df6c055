// Stand-in for Blankj AndroidUtilCode AppUtils: package info, foreground state, exit and bring-to-front.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Reads package info and foreground state through the application Utils supplies. Version lookups
 * give "" or -1 when the package info is missing. Foreground state means a running foreground
 * process named like the package. Exiting finishes tracked activities first, and both launches use
 * the launch intent as a new task.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    public static boolean isAppForeground() {
        return isAppForeground(getAppPackageName());
    }

    /** A foreground process of that name is running. */
    public static boolean isAppForeground(String packageName) {
        if (packageName == null) return false;
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity, then ends the process. */
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        System.exit(0);
    }

    /** Brings the app's task to the front by starting its launch intent (launchApp). */
    public static void ʻʾ() {
        Context app = Utils.getApp();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        app.startActivity(intent);
    }

    /** Restarts at the launch activity in a cleared task (relaunchApp(false)). */
    static void relaunchApp() {
        Context app = Utils.getApp();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    private static PackageInfo packageInfo() {
        try {
            Context app = Utils.getApp();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
