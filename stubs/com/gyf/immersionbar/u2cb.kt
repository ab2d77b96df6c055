// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar) under its obfuscated name u2cb: a chaining wrapper that hands on to the served ImmersionBar.
package com.gyf.immersionbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes

class u2cb private constructor(private val bar: ImmersionBar) {

    /** statusBarDarkFont(Boolean). */
    fun ˈˋ(isDarkFont: Boolean) = apply { bar.statusBarDarkFont(isDarkFont) }

    /** statusBarDarkFont(Boolean, Float): the alpha is used where dark icons are unsupported. */
    fun ˈˎ(isDarkFont: Boolean, statusAlpha: Float) = apply { bar.statusBarDarkFont(isDarkFont, statusAlpha) }

    /** statusBarColor(@ColorRes Int). */
    fun ˆᵢ(@ColorRes statusBarColor: Int) = apply { bar.statusBarColor(statusBarColor) }

    /** titleBar(View): pads the title bar below the status bar. */
    fun ˈﹶ(view: View) = apply { bar.titleBar(view) }

    /** hideBar(BarHide). */
    fun ʽʿ(barHide: BarHide) = apply { bar.hideBar(barHide) }

    /** fitsSystemWindows(Boolean), as used with statusBarColor. */
    fun ᵢᵢ(fits: Boolean) = apply { bar.fitsSystemWindows(fits) }

    /** fitsSystemWindows(Boolean), as used with a transparent status bar. */
    fun ʻˋ(fits: Boolean) = apply { bar.fitsSystemWindows(fits) }

    /** keyboardEnable(Boolean): the layout moves up for the soft keyboard. */
    fun ʽﾞ(enable: Boolean) = apply { bar.keyboardEnable(enable) }

    /** transparentStatusBar(). */
    fun ˉʽ() = apply { bar.transparentStatusBar() }

    /** reset(): drops the options set before. */
    fun ʿʽ() = apply { bar.reset() }

    /** init(): applies the options to the window. */
    fun ʽˊ() = bar.init()

    companion object {
        /** with(Activity). */
        @JvmStatic
        fun ˉˊ(activity: Activity): u2cb = u2cb(ImmersionBar.with(activity))
    }
}

/** BarHide's obfuscated name. */
typealias u2bc_2 = BarHide
