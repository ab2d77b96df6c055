/*
 * A settings screen that sends its rows to other screens and keeps the camera and microphone
 * switches in line with the real runtime permissions, storing each choice in KvStore under
 * "camera_key" and "microphone_key". It also asks for a confirmed logout and turns message push on
 * or off. initView registers the observers, click handlers and switch listeners. initData fills
 * the profile header and language label, then re-syncs the switches from the granted permissions
 * before reporting the registration id. Push state lives in isPushEnabled and isSwitchOn, which
 * flip only on taps that reach bindPushToken, and the knob is moved by a zero-length translation
 * guarded by isAnimating.
 */
package com.velrobex.meeting.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.click.clickTrigger
import app.click.setThrottledClick
import com.blankj.utilcode.util.LanguageUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivitySettingBinding
import com.velrobex.meeting.ui.mine.pop.GoToNotificationPop
import com.velrobex.meeting.ui.mine.pop.OutLoginPop
import app.binding.getString2
import app.binding.handleState
import app.solvalio.KvStore
import app.solvalio.TitleBarHelper
import app.mine.viewmodel.PushViewModel
import app.util.ToastUtils
import util.dp2px

/**
 * 功能概述：设置
 */

class SettingActivity : BaseActivity<PushViewModel, ActivitySettingBinding>() {
    /**
     * Flipped in step with isPushEnabled on every toggle that reaches bindPushToken; internal
     * visibility lets other classes in the module read or set it.
     */
    internal var isSwitchOn: Boolean = false
    /**
     * Picks the branch in togglePush: when true, the next tap turns push off with no
     * notification-permission check; when false, turning on first needs that permission.
     */
    internal var isPushEnabled = false
    /**
     * Set by the animator's start and end callbacks; while true, animateSwitchTrack returns
     * without moving the knob.
     */
    private var isAnimating = false

    companion object {
        const val REQUEST_CODE = 50
    }

    override fun initView() {
        super.initView()
        // 绑定消息推送
        viewModel.pushStatusLiveData.observe(this) { state ->
            // The switch takes the status the gateway holds (SettingPushStatusHandler).
            handleState(state, SettingPushStatusHandler(this),
                    { error: Any? -> })

        }
        binding.lySwitch.clickTrigger(lifecycleScope, onClick = {
            startActivity(Intent(this, LanguagesSetActivity::class.java))
        })

        // viewModel.logout is called only from the popup's confirm callback. Its result comes back
        // through logoutLiveData and goes to SettingLogoutCallback, with a null payload replaced
        // by Unit.
        binding.tvLoginOut.clickTrigger(lifecycleScope, onClick = {
            val logoutPop = OutLoginPop(this) {
                viewModel.logout()
            }
            logoutPop.showPopupWindow()

        })


        binding.lyAboutUs.clickTrigger(lifecycleScope, onClick = {
            startActivity(Intent(this, AboutUsActivity::class.java))
        })
        binding.rlAccount.clickTrigger(lifecycleScope, onClick = {
            startActivity(Intent(this, UserInfoActivity::class.java))
        })
        binding.lyDegreeSatisfaction.clickTrigger(lifecycleScope, onClick = {
            startActivity(Intent(this, FeedbackActivity::class.java))
        })

        // 注销账号
        viewModel.logoutLiveData.observe(this) { state ->
            handleState<Any?>(state,
                    { data: Any? -> SettingLogoutCallback(this)(data ?: Unit) },
                    { error: Any? -> })
        }
        initPushClick()
        // Turning the switch on without the camera permission starts a request and then unchecks
        // the switch at once. If the permission is granted, onGranted checks the switch again,
        // which re-enters this listener with the permission now held, so the else branch stores
        // true.
        binding.swCamera.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
                    XXPermissions.with(this).permission(Permission.CAMERA).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>?, allGranted: Boolean) {
                            binding.swCamera.setChecked(true)
                            KvStore.putValue("camera_key", true)
                        }

                        override fun onDenied(permissions: MutableList<String?>?, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            if (doNotAskAgain) {
                                // With do-not-ask-again set the system dialog will not appear
                                // again, so the user is sent to the permission settings page
                                // instead of being shown a toast.
                                XXPermissions.startPermissionActivity(this@SettingActivity, permissions)
                            } else {
                                ToastUtils.showToast(getString2(R.string.failed_permission))
                            }
                        }
                    })
                    // Runs before the user answers the request. Unchecking the switch fires this
                    // listener again with isChecked false, which stores false until a grant turns
                    // it back on.
                    binding.swCamera.setChecked(false)
                } else {
                    KvStore.putValue("camera_key", true)
                }
            } else {
                KvStore.putValue("camera_key", false)
            }
        }
        // Same flow as the camera switch, using RECORD_AUDIO and "microphone_key".
        binding.swMicrophone.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
                    XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>?, allGranted: Boolean) {
                            binding.swMicrophone.setChecked(true)
                            KvStore.putValue("microphone_key", true)
                        }

                        override fun onDenied(permissions: MutableList<String?>?, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(this@SettingActivity, permissions)
                            } else {
                                ToastUtils.showToast(getString2(R.string.failed_permission))
                            }
                        }
                    })
                    binding.swMicrophone.setChecked(false)
                } else {
                    KvStore.putValue("microphone_key", true)
                }
            } else {
                KvStore.putValue("microphone_key", false)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBottomLine(this, getString2(R.string.title_setting), false)
        binding.imgAvatar.setAvatarAndName(getAppViewModel().userInfoLiveData.getValue()?.info?.avatar ?: "",getAppViewModel().userInfoLiveData.getValue()?.info?.name ?: "")
        binding.tvNickName.setText(getAppViewModel().userInfoLiveData.getValue()?.info?.name ?: "")
        // Only "en", "zh" and "zh_CN" set the label; any other value leaves the text from the
        // layout.
        val language = LanguageUtils.ˊ().getLanguage()
        if (language == "en") {
            binding.tvLanguage.setText("English")
        }
        if (language == "zh" || language == "zh_CN") {
            binding.tvLanguage.setText("简体中文")
        }
        // Re-syncs the switches with the permissions actually granted, since the user may have
        // changed them in system settings.
        refreshPermissionSwitches()
        viewModel.reportRegistrationId()
    }

    fun initPushClick() {
        // The knob and the whole row both go through togglePush, each with throttled clicks so a
        // double tap does not flip the state twice.
        binding.btnMessagePush.setThrottledClick(onClick = {
            togglePush()
        })
        binding.rlMessagePush.setThrottledClick(onClick = {
            togglePush()
        })
    }

    // 根据实际权限同步开关状态
    fun refreshPermissionSwitches() {
        // A revoked permission forces both the switch and the stored key to false. A granted one
        // restores the user's last stored choice, so granting a permission alone does not turn the
        // switch on.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            binding.swCamera.setChecked(false)
            KvStore.putValue("camera_key", false)
        } else {
            binding.swCamera.setChecked(KvStore.getBoolean("camera_key")!!)
        }
        if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            binding.swMicrophone.setChecked(false)
            KvStore.putValue("microphone_key", false)
        } else {
            binding.swMicrophone.setChecked(KvStore.getBoolean("microphone_key")!!)
        }
    }

    /**
     * Example: starting from off with notification permission granted, a tap calls bindPushToken,
     * sets both flags to true, slides the knob 0 to 26dp and shows the checked track. The next tap
     * reverses all of this. Without the permission, only the popup appears and the flags stay as
     * they were.
     */
    private fun togglePush() {
        if (isPushEnabled) { //尝试绑定设备与推送服务
            viewModel.bindPushToken()
            isPushEnabled = !isPushEnabled
            isSwitchOn = !isSwitchOn
            animateSwitchTrack(false)
            // 恢复背景
            binding.rlMessagePush.setBackgroundResource(if (isPushEnabled) R.drawable.switch_track_checked else R.drawable.switch_track_gray)
        } else { //未开启通知权限
            if (!XXPermissions.isGranted(this@SettingActivity, Permission.NOTIFICATION_SERVICE)) {
                val p = GoToNotificationPop(this) {
                    openAppNotificationSettings()
                }
                p.showPopupWindow()
            } else {
                viewModel.bindPushToken()
                isPushEnabled = !isPushEnabled
                isSwitchOn = !isSwitchOn
                animateSwitchTrack(true)
                // 恢复背景
                binding.rlMessagePush.setBackgroundResource(if (isPushEnabled) R.drawable.switch_track_checked else R.drawable.switch_track_gray)
            }
        }
    }

    /**
     * Opens the app's notification settings page. From API 26 the package goes in
     * EXTRA_APP_PACKAGE; on API 21 to 25 it goes in the "app_package" and "app_uid" extras. If
     * starting the activity throws, the app details page is opened instead, and a second failure
     * is ignored.
     */
    private fun openAppNotificationSettings() {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
                intent.putExtra("app_uid", getApplicationInfo().uid)
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getPackageName())
                intent.putExtra("app_uid", getApplicationInfo().uid)
            }

            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent()
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", getPackageName(), null)
                intent.setData(uri)
                startActivity(intent)
            } catch (e2: Exception) {
            }
        }
    }

    fun animateSwitchTrack(isOpen: Boolean, isFirst: Boolean = false) {
        if (isAnimating) {
            return
        }
        // 创建该 View 专属的 Animator（每个 View 独立实例）
        val animator: ObjectAnimator =
            if (isOpen) ObjectAnimator.ofFloat(binding.btnMessagePush, "translationX", 0f, 26.dp2px().toFloat())
            else ObjectAnimator.ofFloat(binding.btnMessagePush, "translationX", 26.dp2px().toFloat(), 0f)

        // A duration of 0 makes the knob jump straight to its end position; the listener still
        // runs, so isAnimating is cleared at the end.
        animator.setDuration(0)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                isAnimating = false
                // 动画结束后，及时清理该 View 的未执行动画（可选）
                animator.cancel()
            }
        })
        // 执行动画
        animator.start()
    }
}
