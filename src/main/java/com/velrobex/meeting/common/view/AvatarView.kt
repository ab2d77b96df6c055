/*
 * Inflates a layout that holds a background ImageView and a name TextView, then shows a color and
 * the first letter of a name on them. initViews binds both views during init, so the setters work
 * as soon as the view is constructed.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.getColor
import com.velrobex.meeting.R
import java.util.Locale

//定制化的Avatar 自定义View
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mIvBackGround: ImageView;
    private lateinit var mTvNickName: TextView;

    init {
        initViews()
    }

    // color 为颜色资源 id
    fun setBackGroundColor(color: Int) {
        mIvBackGround.setBackgroundColor(color.getColor())
    }

    fun setName(s: String) {
        if (s.isNotEmpty()) {
            // Takes one UTF-16 char. Locale.ROOT keeps the uppercase result the same whatever the
            // device language is.
            mTvNickName.text =
                s.substring(0, 1) //取首个字符并转换为大写
                    .uppercase(Locale.ROOT);
        } else {
            mTvNickName.text = "";
        }
    }

    fun initViews() {
        // Each call inflates another copy of the layout into this view.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_avater, this, true)
        mIvBackGround = findViewById(R.id.iv_background)
        mTvNickName = findViewById(R.id.tv_custom_avater_name)
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear();
    }
    fun findCachedView(id : Int) : View?{
        return  viewCache.getOrPut(id) { findViewById(id) ?: return null}
    }
}
