// Stand-in for JiGuang's privacy consent switch (cn.jiguang.api.utils.JCollectionAuth): nothing is collected here, so the consent is accepted.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
        // Nothing is collected here, so there is nothing to allow or stop.
    }
}
