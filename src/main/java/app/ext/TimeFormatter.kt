/*
 * Turns second counts, millisecond counts, plain counts and epoch timestamps into display strings,
 * and inflates a layout resource into a parent. Zero padding comes from String.format or from two
 * lazily created DecimalFormat("00") instances.
 */
package app.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.roundToInt

// 秒数 -> 05:32(分:秒) 或 02:24:55(时:分:秒)
fun formatDuration(seconds: Int): String =
    if (seconds < 3600) {
        String.format("%02d:%02d", seconds / 60, seconds % 60);
    } else {
        // Hours appear only from 3600 up: 8695 gives 02:24:55, while 332 gives 05:32.
        String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

// 秒数 -> 05:32:11 == 时:分:秒
fun formatHms(seconds: Int) = with(twoDigitFormat) {
    format(seconds / 3600) + ":" + format((seconds % 3600) / 60) + ":" + format(seconds % 60)
}

// 秒数 -> 05:32 == 分钟:秒
fun formatMinSec(seconds: Int) = with(twoDigitFormatAlt) {
    // Hours are dropped, so 3700 seconds gives 01:40.
    format((seconds % 3600) / 60) + ":" + format(seconds % 60)
}

val twoDigitFormat by lazy { DecimalFormat("00") }
val twoDigitFormatAlt by lazy { DecimalFormat("00") }

fun Int.inflateLayout(parent: ViewGroup, attachToRoot: Boolean = false): View = LayoutInflater.from(parent.context).inflate(this, parent, attachToRoot)

/**
 * 数字转为带万单位的字符串
 */
fun Int.formatCount(show0: Boolean = false): String {
    // Zero and negatives give "0" or an empty string, depending on show0; 12345 becomes 1.2345, is
    // rounded half-up to 1.2, and is returned as "1.2w".
    return when {
        this <= 0 -> if (show0) "0" else ""
        this < 10000 -> this.toString()
        else -> BigDecimal(this.toDouble() / 10000).setScale(1, BigDecimal.ROUND_HALF_UP)
            .toDouble().toString() + "w"
    }
}

// 时间戳秒值转为"年月日"字符串
fun Int.formatEpochSeconds(pattern: String = "yyyy-MM-dd"): String = TimeUtils.millis2String(this.toLong() * 1000, pattern)
fun Long.formatEpochMillis(pattern: String = "yyyy-MM-dd"): String = TimeUtils.millis2String(this, pattern)

// 毫秒数转为 分钟:余数 类型字符串, 不足两位时补0
fun formatMinutesSeconds(millis: Int): String? {
    // Seconds are the truncated remainder within the minute: 65432 ms gives 1 minute and 5
    // seconds, so 01:05; minutes are not capped at 59.
    val minutes = millis / (1000 * 60)
    val seconds = (millis % (1000 * 60) / 1000).toDouble().roundToInt()
    return run {
        var str = if (minutes < 10) "0" else ""
        str += "$minutes:"
        str += if (seconds < 10) "0" else ""
        str += "$seconds"
        str
    }
}
