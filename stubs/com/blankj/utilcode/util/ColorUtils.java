// Stand-in for Blankj AndroidUtilCode ColorUtils: a colour resource resolved with the application's theme.
package com.blankj.utilcode.util;

import androidx.core.content.ContextCompat;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
