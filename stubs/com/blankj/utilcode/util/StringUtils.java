// Stand-in for Blankj AndroidUtilCode StringUtils: a string resource from the application.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static String getString(int id) {
        return Utils.getApp().getResources().getString(id);
    }
}
