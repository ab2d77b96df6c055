// Stand-in for the support library's ContextCompat, which SmartRefreshLayout's header-material 2.1.0 still links against (no AndroidX build of it is served): hands on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
