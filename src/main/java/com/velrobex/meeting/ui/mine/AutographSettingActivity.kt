/*
 * Lets the user choose between no mail signature and the computer signature, keeping the choice in
 * the cached user info. initData reads the stored user info to set the two selection icons, show
 * or hide the signature preview and fill in its title and body. Tapping a row stores "0" or "1" in
 * mailSign and calls sendMailSign. The observer set up in initView then writes that value back
 * into the user info on success, or shows a toast with the error message on failure.
 */
package com.velrobex.meeting.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityAutographSettingBinding

import app.binding.handleState as handleUiState
import app.binding.getString2
import app.solvalio.TitleBarHelper
import app.solvalio.getUserInfo
import app.solvalio.saveUserInfo
import app.click.gone
import app.click.visible
import app.mine.viewmodel.MailSignViewModel
import app.util.ToastUtils

class AutographSettingActivity :
    BaseActivity<MailSignViewModel, ActivityAutographSettingBinding>(), View.OnClickListener {

    companion object {
        private const val ISSET = "isSet"
        /**
         * Builds the launch intent with isSet stored under the ISSET key.
         */
        fun newIntent(context: Context, isSet: Boolean): Intent {
            val intent = Intent(context, AutographSettingActivity::class.java)
            intent.putExtra(ISSET, isSet)
            return intent
        }
    }


    // "0" = no signature, "1" = use the computer signature
    private var mailSign = ""


    /**
     * mailSign is set before the request because the result observer reads it later to decide what
     * to store and which icon to select.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ly_no_use_autograph -> {
                mailSign = "0"
                viewModel.sendMailSign(mailSign)
            }

            R.id.ly_use_computer_autograph -> {
                mailSign = "1"
                viewModel.sendMailSign(mailSign)
            }
        }
    }

    override fun initView() {
        super.initView()
        viewModel.apply {
            resultLiveData.observe(this@AutographSettingActivity){
                state ->
                handleUiState(state,{
                    val bean = getUserInfo()
                    bean?.content?.apply {
                        // Stores the value last tapped, not anything taken from the response.
                        mail_sign = mailSign
                    }
                    appViewModel.userInfo.value = bean
                    saveUserInfo(bean!!)
                    // "0" selects the no-signature icon. Any other value selects the computer icon
                    // and enables the no-signature row again, which initData may have disabled.
                    if (mailSign=="0"){
                        binding.imgNoUse.setImageResource(R.drawable.ic_main_list_select)
                        binding.imgUseComputer.setImageResource(R.drawable.ic_main_list_unselect)
                    }else{
                        binding.imgNoUse.setImageResource(R.drawable.ic_main_list_unselect)
                        binding.imgUseComputer.setImageResource(R.drawable.ic_main_list_select)
                        binding.lyNoUseAutograph.isEnabled = true
                    }
                },{
                    ToastUtils.showToast(it.errorMsg)
                })
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBack(this, getString2(R.string.setting_autograph))
        binding.apply {
            lyNoUseAutograph.setOnClickListener(this@AutographSettingActivity)
            lyUseComputerAutograph.setOnClickListener(this@AutographSettingActivity)
        }
        // A stored "1" with a signature id other than 0 shows the computer signature as selected,
        // with its preview visible. Every other case, including mail_sign "1" with id 0 or no user
        // info at all, selects no signature, hides the preview and disables that row.
        if (appViewModel.userInfo.value?.content?.mail_sign == "1") {
            if (appViewModel.userInfo.value?.signature?.id != 0) {
                binding.apply {
                    imgNoUse.setImageResource(R.drawable.ic_main_list_unselect)
                    imgUseComputer.setImageResource(R.drawable.ic_main_list_select)
                    lvView.visible()
                }
            } else {
                binding.apply {
                    imgNoUse.setImageResource(R.drawable.ic_main_list_select)
                    imgUseComputer.setImageResource(R.drawable.ic_main_list_unselect)
                    lvView.gone()
                    lyNoUseAutograph.isEnabled = false
                }
            }
        } else {
            binding.apply {
                imgNoUse.setImageResource(R.drawable.ic_main_list_select)
                imgUseComputer.setImageResource(R.drawable.ic_main_list_unselect)
                lvView.gone()
                lyNoUseAutograph.isEnabled = false
            }
        }
        // Falls back to "0" when the user info or its mail_sign is null.
        mailSign = appViewModel.userInfo.value?.content?.mail_sign ?: "0"
        binding.tvComputerAutographName.text = appViewModel.userInfo.value?.signature?.title
        // Renders the signature body as HTML, using an empty string when there is none.
        binding.tvComputerAutograph.text = Html.fromHtml(appViewModel.userInfo.value?.signature?.signature ?: "")
    }


}
