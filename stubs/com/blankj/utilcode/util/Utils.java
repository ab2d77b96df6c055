// Stand-in for Blankj AndroidUtilCode (com.blankj.utilcode.util.Utils): the application and the activity stack the other utils read.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Utils {

    private static Application app;
    // Oldest first; the last entry is the top activity.
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Consumer<T> {
        void accept(T t);
    }

    private Utils() {
    }

    /**
     * The library's own init comes from a manifest provider; here the application is read from the
     * running ActivityThread on first use, and the activity tracking starts then.
     */
    @SuppressLint("PrivateApi")
    public static synchronized Application getApp() {
        if (app == null) {
            try {
                Object current = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (current != null) init((Application) current);
            } catch (Exception e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return app;
    }

    public static synchronized void init(Application application) {
        // A new Application (a new process, or the next test's) takes over from the old one.
        if (app == application) return;
        app = application;
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                // As the library does: each new screen takes the language the app applied.
                LanguageUtils.attachBaseContext(activity);
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                    ACTIVITIES.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A resumed activity is on top again.
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                    ACTIVITIES.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    /** Live activities, oldest first. */
    static List<Activity> getActivityList() {
        getApp();
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }

    static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
