/*
 * Stateless helpers gathered in one object: a countdown and an endless ticker built on flows, sp
 * and px conversion against the system display metrics, per-process WebView data directories,
 * manifest channel lookup, asset reading, date and duration formatting, touch simulation and URL
 * decoding. The two date formatters read date_format and timezone from
 * MyViewModel.instance.loginData and fall back to the device-zone pattern yyyy/MM/dd when either
 * is missing. The object keeps no state of its own.
 */
package app.solvalio

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.webkit.WebView
import app.base.MyViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

// Callers reach these as CommonUtils.xxx().
object CommonUtils {

/**
 * @param   total   倒计时总时间
 * @param   onTick  返回执行轮数
 * @param   onFinish    倒计时结果
 */
fun startCountdown(
    total: Int,
    onTick: (Int) -> Unit = {},
    onFinish: () -> Unit = {},
    scope: CoroutineScope = GlobalScope,
): Job = flow {
    // Counts from total down to 0 inclusive, so total 3 gives 3, 2, 1, 0, with a one-second pause
    // after each before onFinish. The second flowOn moves onEach and onCompletion onto Main, so
    // both callbacks run on the UI thread. A negative total emits nothing and finishes at once.
    for (num in total downTo 0) {
        emit(num)
        delay(1000)
    }
}.flowOn(Dispatchers.Default)
    .onCompletion { onFinish() }
    .onEach(onTick)
    .flowOn(Dispatchers.Main)
    .launchIn(scope)

fun px2sp(value: Float): Float {
    val fontScale = Resources.getSystem().displayMetrics.scaledDensity
    // Adding 0.5 before truncating rounds half up: at scale 3.0, 32px gives 10.67 + 0.5, which
    // becomes 11.
    return (value / fontScale + 0.5f).toInt().toFloat()
}

fun sp2px(value: Float): Float {
    // No rounding here, so px2sp(sp2px(x)) returns x only when rounding leaves it unchanged.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        Resources.getSystem().displayMetrics
    )
}

fun isChinese(): Boolean {
    return Locale.getDefault().language == "zh"
}

fun fixWebViewDataDirectory() {
    // WebView does not let processes share a data directory from API 28, so every process other
    // than the main one gets a suffix named after itself. This must run before any WebView is
    // created in the process.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName = Application.getProcessName()
        val packageName = AppUtils.getAppPackageName()
        if (packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }
}

/**
 * 应用是否在前台
 */
fun isAppForeground(): Boolean = AppUtils.isAppForeground()

fun String.getTrailingSuffix(): String {
    val dotIndex = lastIndexOf('.')
    return when {
        // Keeps the five characters before the last dot and the extension, so "avatar_small.png"
        // gives "small.png". If the dot is too near the start, it keeps the last six characters.
        // Strings of five or fewer characters come back whole.
        dotIndex - 5 > 0 -> substring(dotIndex - 5, length)
        length > 5 -> substring(length - 6, length)
        else -> this
    }
}

// 获取渠道名称
fun getChannel(): String {
    // 从AndroidManifest中获取渠道名
    var channelName: String? = null
    try {
        val packageManager = MyViewModel.appInstance.packageManager
        if (packageManager != null) {
            val applicationInfo = packageManager.getApplicationInfo(
                MyViewModel.appInstance.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = applicationInfo.metaData
            channelName = if (metaData != null) metaData.get("UMENG_CHANNEL")?.toString() else null
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    // Both null and empty values become "Unknown", so the toString below never gives "null".
    if (TextUtils.isEmpty(channelName)) {
        channelName = "Unknown"
    }
    return channelName.toString()
}

fun readAssetFile(context: Context, fileName: String): String {
    val stringBuilder = StringBuilder()
    try {
        BufferedReader(
            InputStreamReader(
                context.assets.open(fileName)
            )
        ).use { bufferedReader ->
            var text: String?
            while (bufferedReader.readLine().also { text = it } != null) {
                // readLine drops line breaks, so the lines are joined with no separator. After an
                // IOException, whatever was read so far is returned, which may be empty.
                stringBuilder.append(text)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

/**
 * 取语言代码
 */
fun getAppLanguage(): String {
    return LanguageUtils.getAppContextLanguage().language
}

fun formatTimeOrDate(time: Long): String? {

    // A zero time gives an empty string, not null.
    if (time == 0L) {
        return ""
    }

    val nowTime = Calendar.getInstance().timeInMillis

    // 将时间戳转换为毫秒
    var timestamp = time
    // Values shorter than 13 digits are taken as seconds, so a 10-digit value is scaled to
    // milliseconds.
    if (timestamp.toString().length < 13) {
        timestamp *= 1000
    }

    // 计算时间戳与当前时间的时间差（秒）
    val diffInSeconds = (nowTime - timestamp) / 1000

    val dateFormat = MyViewModel.instance.loginData.value?.setting?.date_format
    val timezone = MyViewModel.instance.loginData.value?.setting?.timezone
    if (dateFormat.isNullOrEmpty() || timezone.isNullOrEmpty()) {
        return SimpleDateFormat("yyyy/MM/dd").format(timestamp)
    }

    // Times less than a day old, future ones included, show HH:mm in the configured zone. The
    // replacements turn YYYY (week year) and DD (day of year) into calendar year and day of month.
    return if (diffInSeconds < 24 * 60 * 60) { // 如果时间差小于一天
        // 将时间戳转换为时间格式 HH:mm
        SimpleDateFormat("HH:mm").apply { this.timeZone = TimeZone.getTimeZone(timezone) }
            .format(timestamp)
    } else {
        // 按设置的日期格式和时区格式化
        SimpleDateFormat(
            dateFormat.replace("YYYY", "yyyy").replace("DD", "dd")
        ).apply { this.timeZone = TimeZone.getTimeZone(timezone) }
            .format(timestamp)
    }
}

/**
 * Unlike formatTimeOrDate, the input is always taken as seconds and always multiplied by 1000.
 */
fun formatDateBySetting(time: Long): String {

    // 将时间戳转换为毫秒
    val timestamp = time * 1000

    val dateFormat = MyViewModel.instance.loginData.value?.setting?.date_format
    val timezone = MyViewModel.instance.loginData.value?.setting?.timezone
    if (dateFormat.isNullOrEmpty() || timezone.isNullOrEmpty()) {
        return SimpleDateFormat("yyyy/MM/dd").format(timestamp)
    }
    // 按设置的日期格式和时区格式化
    return SimpleDateFormat(
        dateFormat.replace("YYYY", "yyyy").replace("DD", "dd")
    ).apply {
        this.timeZone = TimeZone.getTimeZone(timezone)
    }.format(timestamp)
}

/**
 * 计算时间差
 *
 * @param startTime
 * @param endTime
 * @return String
 */
fun formatDuration(startTime: String, endTime: String): String {

    // Whole days are stripped and not printed: 93784000 ms gives days 1, hours 2, minutes 3 and
    // seconds 4, which prints "02:03:04".
    val ms = TimeUtils.getTimeSpan(endTime, startTime, 1)
    val days = ms / (1000 * 60 * 60 * 24)
    val hours = (ms / (1000 * 60 * 60) - days * 24)
    val minutes = (ms / (1000 * 60) - days * 24 * 60 - hours * 60)
    val seconds = (ms / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60)

    val formatter = DecimalFormat("00")

    // 格式化结果
    return "${formatter.format(hours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
}

/**
 * A cold flow that never ends by itself. The period counts from when emit returns, so a slow
 * collector stretches the interval.
 */
fun tickerFlow(period: Long, initialDelay: Long = 0) = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}

/**
 * 模拟点击事件
 */
fun android.view.View.simulateTouch() {
    // Both events share downTime, and the up event is stamped 90 ms later. Both go to onTouchEvent
    // directly, which skips OnTouchListeners and children. They are recycled only after both calls
    // return.
    val downTime = SystemClock.uptimeMillis()
    val eventTime = downTime
    val touchDown = MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_DOWN,
        x, y, 0
    )
    onTouchEvent(touchDown)

    val touchUp = MotionEvent.obtain(
        downTime,
        eventTime + 90,
        MotionEvent.ACTION_UP,
        x, y, 0
    )
    onTouchEvent(touchUp)

    touchDown.recycle()
    touchUp.recycle()
}

/**
 * 转换周几
 */
fun getWeekdayName(startDay: Int): String {
    // 1 is Monday and 7 is Sunday. Any other value gives an empty string.
    var weekdayName = ""
    when (startDay) {
        1 -> weekdayName = "星期一"
        2 -> weekdayName = "星期二"
        3 -> weekdayName = "星期三"
        4 -> weekdayName = "星期四"
        5 -> weekdayName = "星期五"
        6 -> weekdayName = "星期六"
        7 -> weekdayName = "星期日"
    }
    return weekdayName
}

/** 先转义不合法的 % 和 +，再做 URL 解码；解码失败时返回转义后的字符串 */
fun decodeUrl(outBuffer: String): String {
    var data = outBuffer
    return try {
        // "50%+off%2" becomes "50%25%2Boff%252" and decodes back to "50%+off%2". Escaping the plus
        // keeps it from turning into a space.
        data = data.replace(Regex("%(?![0-9a-fA-F]{2})"), "%25")
        data = data.replace("\\+".toRegex(), "%2B")
        URLDecoder.decode(data, "utf-8")
    } catch (e: Exception) {
        e.printStackTrace()
        data
    }
}
}
