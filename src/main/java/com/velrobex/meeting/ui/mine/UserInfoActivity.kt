/*
 * Shows the logged-in user's profile in read-only views. initData reads the current value of
 * appViewModel.bindLiveData once and copies its fields into the layout. It does not observe the
 * LiveData, so the screen reflects only what was held when the activity initialized.
 */
package com.velrobex.meeting.ui.mine

import android.os.Bundle
import app.solvalio.TitleBarHelper
import app.mine.viewmodel.PushViewModel
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityPersonalInfoBinding

class UserInfoActivity: BaseActivity<PushViewModel, ActivityPersonalInfoBinding>() {
    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBack(this@UserInfoActivity, "")

        val loginInfo = appViewModel.bindLiveData.value
        // Null login info or fields fall back to empty strings for the avatar and name, while
        // company, code and phone below may be set to null instead.
        mDataBind.imgAvatar.setAvatarAndName(loginInfo?.info?.avatar ?: "",loginInfo?.info?.name ?: "")
        mDataBind.tvNickName.text = loginInfo?.info?.name ?: ""
        mDataBind.tvCompanyName.text = loginInfo?.info?.companyName
        //编号
        mDataBind.tvNo.text = loginInfo?.info?.code
        //手机号
        mDataBind.tvPhone.text = loginInfo?.info?.phone


    }
}
