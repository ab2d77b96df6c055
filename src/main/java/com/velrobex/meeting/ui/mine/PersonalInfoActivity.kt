/*
 * Hosts the personal info screen. onCreate runs the base setup, then sets activity_personal_info
 * as the content view, while initData only applies the immersive status bar styling.
 */
package com.velrobex.meeting.ui.mine

import android.os.Bundle
import app.mine.viewmodel.PushViewModel
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityPersonalInfoBinding

class PersonalInfoActivity : BaseActivity<PushViewModel, ActivityPersonalInfoBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)

    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
    }
}
