// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): keeps the screen-adaptation settings App sets at start-up.
package me.jessyan.autosize

/**
 * Only the settings are kept: no screen or test reads them back, and the layouts here are drawn
 * at the device's own density.
 */
class AutoSizeConfig private constructor() {

    /** When true, the user's system font scale would not change adapted text sizes. */
    private var excludeFontScale = false

    /** The screen height in px that adaptation measures against. */
    private var screenHeightPx = 0

    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig = apply { excludeFontScale = exclude }

    fun setScreenHeight(height: Int): AutoSizeConfig = apply { screenHeightPx = height }

    companion object {
        private val config by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = config
    }
}
