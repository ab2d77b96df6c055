// Stand-in for JPush's command result (cn.jpush.android.api.CmdMessage): the command code and its extra bundle, as the app's receiver reads them.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", extra=" + extra + "}";
    }
}
