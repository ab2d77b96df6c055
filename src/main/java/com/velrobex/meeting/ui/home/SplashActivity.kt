/*
 * Launch screen that waits three seconds, then routes to login or the main screen when the stored
 * isFirst flag is true, and otherwise shows a policy dialog that cannot be dismissed. The dialog
 * text comes from firstTips, which initData fills before the delayed check, with the agreement and
 * privacy titles made clickable to open WebAct pages. Accepting opens GuildActivity, and declining
 * finishes this activity.
 */
package com.velrobex.meeting.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivitySplashBinding
import com.velrobex.meeting.ui.login.LoginActivity
import com.velrobex.meeting.ui.mine.WebAct

import app.binding.getString2
import app.solvalio.KvStore
import app.solvalio.getLoginInfo
import app.solvalio.getTokenInfo
import androidx.core.content.ContextCompat as ColorCompat
import app.meeting.viewmodel2.MeetingViewModel

import kotlinx.coroutines.delay

/**
 * Description 启动页
 */
class SplashActivity : BaseActivity<MeetingViewModel, ActivitySplashBinding>() {
    /**
     * Prompt text loaded in initData; setupPolicyText looks up both link titles inside it, so it
     * must be set before the dialog is built.
     */
    var firstTips: String = ""

    /**协议网址**/
    private var agreementUrl =
        "https://docs.example/static/meeting-agreement.html"//用户协议

    /**隐私协议网址**/
    private var privacyUrl =
        "https://docs.example/static/meeting-privacy.html"//隐私协议

    private fun showPolicyDialog() {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.pop_policy, null)
        val dialog = AlertDialog.Builder(this, R.style.Translucent_NoTitle)
            .create()
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        // Consuming the back key together with setCancelable(false) means the dialog closes only
        // through its two buttons.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //处理返回逻辑。你可以不做任何处理来屏蔽返回键
                return@setOnKeyListener true //已处理
            }
            false
        }
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = dialogView.findViewById<TextView>(R.id.tv_sure)
        setupPolicyText(tvContent)
        tvCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        tvSure.setOnClickListener {
            dialog.dismiss()
            //跳转引导页
            lifecycleScope.launchWhenCreated {
                startActivity(Intent(this@SplashActivity, GuildActivity::class.java))
                finish()
            }
        }
        dialog.show()
    }

    fun setupPolicyText(tvContent: TextView?) {
        // The leading space shifts every index by one, which is why both spans add 1 to indexOf;
        // for example, a title at index 5 of firstTips spans 6 to 6 plus its length in ssb.
        val ssb = SpannableString(" $firstTips")
        val clickSpanUser = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = WebAct.createIntent(
                    this@SplashActivity,
                    agreementUrl,
                    getString2(R.string.title_service))
                startActivity(intent)
            }

            // Not calling super leaves the default underline off and only sets the link color.
            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    ColorCompat.getColor(
                        this@SplashActivity,
                        R.color.blue_2877
                    )
            }
        }
        val clickSpanPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = WebAct.createIntent(
                    this@SplashActivity,
                    privacyUrl,
                    getString2(R.string.title_privacy)
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    ColorCompat.getColor(
                        this@SplashActivity,
                        R.color.blue_2877
                    )
            }
        }
        val title1 = getString2(R.string.protocol)
        val title2 = getString2(R.string.policy)
        // If a title is absent from firstTips, indexOf gives -1 and the span starts at 0.
        ssb.setSpan(
            clickSpanUser,
            firstTips.indexOf(title1) + 1,
            firstTips.indexOf(title1) + title1.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            clickSpanPrivacy,
            firstTips.indexOf(title2) + 1,
            firstTips.indexOf(title2) + title2.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent?.text = ssb
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the background shown on a pressed link.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.highlightColor = resources.getColor(android.R.color.transparent)
    }

    override fun initView() {
        super.initView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initImmersionBarFitWindow()

        firstTips = getString2(R.string.first_tips)

        // launchWhenStarted pauses the block while the activity is below STARTED, so the 3000 ms
        // wait and the navigation do not run in the background.
        lifecycleScope.launchWhenStarted {
            delay(3000)
            // A true flag skips the policy dialog and picks the next screen from the stored
            // credentials.
            if (KvStore.instance.getBoolean("isFirst")!!) {
                // Missing either the token or the login info sends the user to login; only when
                // both are present does it go straight to MainActivity.
                if (getTokenInfo() == null || getLoginInfo() == null) {
                    startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            } else {
                showPolicyDialog()
            }
        }
    }
}
