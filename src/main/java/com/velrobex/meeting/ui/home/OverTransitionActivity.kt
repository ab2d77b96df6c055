/*
 * Trampoline entry screen that runs the start check and forwards to SplashActivity, finishing
 * itself so it does not stay on the back stack.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import start.AppStartHelper

class OverTransitionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 检查Activity是否是被带到前台启动的
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果是，则直接结束当前Activity
            finish()
            return
        }
        AppStartHelper.instance.checkStart(this)
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }
}
