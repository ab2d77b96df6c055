// Stand-in for Blankj AndroidUtilCode SizeUtils/ConvertUtils under its obfuscated name u2071_2: dp to px.
package com.blankj.utilcode.util;

public final class u2071_2 {

    private u2071_2() {
    }

    /** dp2px(float), rounded to the nearest pixel. */
    public static int ﹳ(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
