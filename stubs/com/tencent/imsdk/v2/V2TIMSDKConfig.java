// Stand-in for Tencent IM's init settings (com.tencent.imsdk.v2.V2TIMSDKConfig), with the setting the app fills.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
