/*
 * Shows a profile image, given as a URL, in its own screen. The companion start method puts the
 * URL into the launch intent. headUrl reads it back lazily, defaulting to empty. initData then
 * sets up the immersive bar and the title line, and hands the URL to Glide, which center-crops it
 * into the image view.
 */
package com.velrobex.meeting.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import app.base.BaseViewModel
import app.binding.getString2
import app.solvalio.TitleBarHelper
import util.ActivityIntentUtils
import com.bumptech.glide.Glide
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityPersonalHeadBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PersonalHeadActivity : BaseActivity<BaseViewModel, ActivityPersonalHeadBinding>() {
    companion object {
        fun start(activity: ComponentActivity, headUrl: String) {
            // Stores the URL under "defaultIntent7", the same key headUrl reads on the receiving
            // side, so both strings must change together.
            val intent = Intent(activity, PersonalHeadActivity::class.java).putExtra("defaultIntent7", headUrl as CharSequence)
            activity.startActivity(intent)
        }
    }

    private val headUrl: String? by lazy { ActivityIntentUtils.getString(intent, "defaultIntent7", "") }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBottomLine(this, R.string.look_head.getString2(), false)
        // A null or empty URL skips loading entirely, leaving the image view as the layout defines
        // it.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).centerCrop()
                .placeholder(R.color.bg_color_n7)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.fiv)
        }
    }

}
