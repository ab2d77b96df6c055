// Stand-in for Blankj AndroidUtilCode LogUtils: logcat output with tag, caller head, border and an optional log file.
package com.blankj.utilcode.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogUtils {

    private static final Config CONFIG = new Config();
    /**
     * Top and bottom are plain rules here. The library draws corner pieces and starts each inner
     * line with a vertical bar.
     */
    private static final String BORDER = "────────────────────────────────────────────────────────";
    private static ExecutorService fileExecutor;

    private LogUtils() {
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static Config getConfig() {
        return CONFIG;
    }

    private static void log(int type, Object... contents) {
        if (!CONFIG.logSwitch || (!CONFIG.consoleSwitch && !CONFIG.log2FileSwitch)) return;
        StackTraceElement caller = caller();
        String tag = !CONFIG.globalTag.isEmpty() ? CONFIG.globalTag : simpleName(caller);
        StringBuilder body = new StringBuilder();
        if (CONFIG.logHeadSwitch && caller != null) {
            body.append(Thread.currentThread().getName()).append(", ").append(caller).append('\n');
        }
        // Each argument goes in as String.valueOf. The library prints a throwable with its stack
        // trace and an array as its elements.
        body.append(message(contents));
        String text = CONFIG.borderSwitch ? BORDER + "\n" + body + "\n" + BORDER : body.toString();
        // The text goes to logcat in one call. The library splits a long message into chunks,
        // since logcat cuts long entries.
        if (CONFIG.consoleSwitch) Log.println(type, tag, text);
        if (CONFIG.log2FileSwitch) toFile(type, tag, text);
    }

    private static String message(Object... contents) {
        if (contents == null) return "null";
        if (contents.length == 1) return String.valueOf(contents[0]);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            sb.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
        }
        return sb.toString().trim();
    }

    // The first frame outside this class is the one that logged.
    private static StackTraceElement caller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(LogUtils.class.getName())) return element;
        }
        return null;
    }

    private static String simpleName(StackTraceElement caller) {
        if (caller == null) return "LogUtils";
        String name = caller.getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }

    private static synchronized void toFile(int type, final String tag, final String text) {
        if (fileExecutor == null) fileExecutor = Executors.newSingleThreadExecutor();
        final Date now = new Date();
        final String level = "VDIWEA".substring(type - Log.VERBOSE, type - Log.VERBOSE + 1);
        fileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(Utils.getApp().getFilesDir(), "log");
                if (!dir.isDirectory() && !dir.mkdirs()) return;
                String day = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(now);
                String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
                try (FileWriter writer = new FileWriter(new File(dir, "util_" + day + ".txt"), true)) {
                    writer.write(time + " " + level + "/" + tag + " " + text + "\n");
                } catch (IOException e) {
                    Log.e("LogUtils", "log to file failed", e);
                }
            }
        });
    }

    /** The switches, each setter returning the config to chain. */
    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private boolean logHeadSwitch = true;
        private boolean borderSwitch = true;
        private boolean log2FileSwitch = false;
        private String globalTag = "";

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        /** Blank means each line is tagged with its caller's class. */
        public Config setGlobalTag(String tag) {
            this.globalTag = tag == null ? "" : tag.trim();
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }
    }
}
