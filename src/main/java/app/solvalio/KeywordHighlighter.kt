/*
 * Builds a SpannableString in which the first literal occurrence of a keyword is drawn in a
 * highlight color at 15 dp, and the rest of the text in a default color. Both colors are resource
 * ids resolved through ColorUtils.getColor.
 */
package app.solvalio

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.ColorUtils
import java.util.regex.Pattern

object KeywordHighlighter {
    /**
     * @param colorId 高亮颜色id
     */
    fun highlight(text: String, keyword: String, defaultColor: Int, colorId: Int): SpannableString {
        val ss = SpannableString(text)
        // The keyword is quoted before compiling, so characters such as '.' or '(' match
        // literally.
        val p: Pattern = Pattern.compile(Pattern.quote(keyword))
        val m = p.matcher(ss)
        val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        // Only the first match is styled, so later occurrences keep the default color. For
        // example, with text "abcab" and keyword "ca", the match is 2..4: the default color covers
        // 0..2 and 4..5, and the highlight covers 2..4.
        if (m.find()) {
            val start = m.start()
            val end = m.end()

            //默认字体颜色
            ss.setSpan(ForegroundColorSpan(ColorUtils.getColor(defaultColor)), 0, start, flags)
            ss.setSpan(ForegroundColorSpan(ColorUtils.getColor(defaultColor)), end, text.length, flags)

            //高亮字体颜色
            ss.setSpan(ForegroundColorSpan(ColorUtils.getColor(colorId)), start, end, flags)

            //设置文字大小
            ss.setSpan(AbsoluteSizeSpan(15, true), start, end, flags)
        } else {
            // With no match, the whole text gets the default color.
            ss.setSpan(ForegroundColorSpan(ColorUtils.getColor(defaultColor)), 0, text.length, flags)
        }
        return ss
    }
}
