// Stand-in for BackgroundLibrary (com.noober.background.BackgroundLibrary): the hook BaseActivity calls before its layouts inflate.
package com.noober.background

import android.content.Context

object BackgroundLibrary {
    /**
     * The real hook reads bl_* shape attributes while a screen inflates. The layouts here give
     * their BL* views plain android:background drawables, and DrawableCreator builds the rest
     * in code, so there is nothing to read: the inflater is left to AppCompat.
     */
    @JvmStatic
    fun inject(context: Context) {
    }
}
