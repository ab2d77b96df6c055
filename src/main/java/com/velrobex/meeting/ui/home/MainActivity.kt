/*
 * Runs the home screen: a two-page ViewPager2 of invitation and history fragments with matching
 * tab headers, buttons that open the settings, create and join screens, and a press-back-twice
 * exit. initData fills the pager, shows the logged-in user's avatar and name, stores a weak
 * reference to this activity in ImSessionManager and registers push with the user id. The activity
 * is on the default EventBus from onCreate to onDestroy, and onDestroy also clears the
 * ImSessionManager reference.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.viewpager2.widget.ViewPager2
import app.binding.getString2
import app.click.click
import app.click.clickTrigger
import app.click.gone
import app.click.setFragmentsAdapter
import app.click.visible
import app.guide.HistoryFragment
import app.guide.InvitedFragment
import util.ActivityIntentUtils
import app.meeting.emoji.ImSessionManager
import app.meeting.viewmodel2.MeetingViewModel
import app.util.showShort
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityMainBinding
import com.velrobex.meeting.ui.home.bean.NotifyMainBean
import com.velrobex.meeting.ui.mine.SettingActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MeetingViewModel, ActivityMainBinding>() {
    /**
     * These same instances are handed to the pager in initData, so page 0 and invitedFragment are
     * one object, which lets onFinish refresh it directly.
     */
    val invitedFragment = InvitedFragment.newInstance()   //会议邀请
    val historyFragment = HistoryFragment.newInstance()    //历史会议

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImSessionManager.activityRef = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(mEvent: NotifyMainBean) {
        // Events with isNotify false are ignored, and nothing refreshes while the history page is
        // showing.
        if(mEvent.isNotify){   //需要刷新主页===首页刷新，显示邀请
            if(binding.viewPagerContainer.currentItem == 0){
                invitedFragment.binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Starting at 0 makes the first back press always show the hint, since the current time minus
     * 0 is far over 2000.
     */
    private var lastExitClickTime: Long = 0L

    // 处理退出逻辑
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 gives
            // 1500, so the activity finishes; a press at 12500 instead gives 2500, which shows the
            // hint again and restarts the window.
            if (System.currentTimeMillis() - lastExitClickTime > 2000) { // 2秒内再次点击才退出
                showShort(getString2(R.string.exit_hint))
                lastExitClickTime = System.currentTimeMillis() // 更新上次点击时间
            } else {
                finish() // 结束当前Activity
            }
            // Both branches consume the back key, so the default back handling never runs for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun initView() {
        binding.viewAvatar.clickTrigger(intervalMillis = 500L) {
            //我的-设置
            startActivity(ActivityIntentUtils.fillIntentArguments(Intent(this, SettingActivity::class.java)))
        }
        binding.clCreate.clickTrigger(intervalMillis = 500L) {
            startActivity(ActivityIntentUtils.fillIntentArguments(Intent(this, CreateMeetingActivity::class.java)))
        }
        //滑动changeTab
        binding.viewPagerContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Swipes and the clInvited/clHistory clicks both end here, so tab styling is set
                // in one place; positions other than 0 and 1 change nothing.
                when (position) {
                    0 -> {
                        selectInvitedTab()
                    }

                    1 -> {
                        selectHistoryTab()
                    }
                }
                super.onPageSelected(position)
            }
        })
        binding.clInvited.click {
            binding.viewPagerContainer.currentItem = 0
        }
        binding.clHistory.click {
            binding.viewPagerContainer.currentItem = 1
        }
        //跳转设置
        binding.ivSetting.clickTrigger(intervalMillis = 500L) {
            startActivity(ActivityIntentUtils.fillIntentArguments(Intent(this, SettingActivity::class.java)))
        }
        //加入会议
        binding.clJoin.click {
            startActivity(JoinMeetingActivity.createIntent(this, "2"))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initImmersionBar()

        // List order fixes the page indices: invitations at 0 and history at 1. This matches
        // onPageSelected and the currentItem check in onFinish.
        binding.viewPagerContainer.setFragmentsAdapter(
            this, arrayListOf(invitedFragment, historyFragment)
        )
        // Missing login info falls back to an empty avatar and an empty name.
        binding.viewAvatar.setAvatarAndName(getAppViewModel().loginInfo.value?.info?.avatar ?: "", getAppViewModel().loginInfo.value?.info?.name ?: "")
        binding.tvNickName.text = getAppViewModel().loginInfo.value?.info?.name ?: ""
        // 保存 MainActivity 弱引用
        ImSessionManager.activityRef = WeakReference(this)
        // With no login info, registerJPush still runs, with an empty id.
        val regId = getAppViewModel().loginInfo.value?.info?.id ?: ""
        viewModel.registerJPush(regId)
    }

    //获取firebase推送token
    fun fetchFirebaseToken() {
        // The token arrives asynchronously and is passed on to onFirebaseTokenComplete.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFirebaseTokenComplete(task)
        }
    }
    /**
     * 处理 Firebase Token 获取结果
     */
    fun onFirebaseTokenComplete(task: Task<String?>) {
        // On failure only the exception is logged; on success the token is only logged, not sent
        // anywhere.
        if (!task.isSuccessful) {
            LogUtils.e("FireBaseToken获取失败" + task.exception)
            return
        }
        val token = task.result
        LogUtils.i("FireBaseToken:$token")
    }

    //选中历史会议列表
    fun selectHistoryTab() {
        // Mirror of selectInvitedTab: the active tab gets blue text and a visible indicator, and
        // the other gets grey text with its indicator gone.
        binding.tvInvited.setTextColor(app.binding.getColor(R.color.gray_9697))
        binding.viewInvited.gone()
        binding.tvHistory.setTextColor(app.binding.getColor(R.color.blue_2877))
        binding.viewHistory.visible()
    }

    //选中邀请会议列表
    fun selectInvitedTab() {
        binding.tvInvited.setTextColor(app.binding.getColor(R.color.blue_2877))
        binding.viewInvited.visible()
        binding.tvHistory.setTextColor(app.binding.getColor(R.color.gray_9697))
        binding.viewHistory.gone()
    }
}
