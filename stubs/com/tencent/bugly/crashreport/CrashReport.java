// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport): there is no report server here, so the call is accepted and nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        // Nothing to set up: crashes keep going to the default handler and the log.
    }
}
