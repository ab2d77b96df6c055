// Stand-in for Blankj AndroidUtilCode ColorUtils under its obfuscated name u1d62_2 (a class, since TagView.java calls it from Java).
package com.blankj.utilcode.util;

public final class u1d62_2 {

    private u1d62_2() {
    }

    /** ColorUtils.getColor(int). */
    public static int ʻ(int id) {
        return ColorUtils.getColor(id);
    }
}
