// Stand-in for Blankj AndroidUtilCode: the obfuscated class names the Kotlin callers use, as aliases of the real-named classes here.
package com.blankj.utilcode.util

typealias u2bb_2 = ActivityUtils
typealias u2be_2 = AppUtils
typealias u674_2 = ClickUtils
typealias uff9e_2 = DeviceUtils
typealias u2bbu2be_2 = ScreenUtils
typealias u2bbu674_2 = UriUtils
typealias u2c9u2c9_2 = LanguageUtils
