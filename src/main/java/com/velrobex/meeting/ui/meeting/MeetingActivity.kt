/*
 * Runs a live meeting screen as a two-page ViewPager2: page 0 is MeetingMainFragment, which holds
 * the TRTCCloud and the media state, and page 1 is MeetingGridFragment, which shows the member
 * grid. initData builds or reuses both fragments, then the indicator dots, the adapter and the
 * camera and mic request, so the two lateinit fragment fields must be set before any other method
 * reads them. Screen sharing passes through media permissions, then the overlay permission
 * (possibly via a settings round trip ending in onActivityResult), then toggles capture on the
 * fragment's TRTCCloud and tracks it in isCapturing. Network loss shows retry prompts counted in
 * retryCount, and leaving goes through a pop that calls the view model, whose LiveData observers
 * then exit the meeting.
 */
package com.velrobex.meeting.ui.meeting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import annotations.SetTranslucentBar
import app.base.AppScope
import app.meeting.callback.LifecycleCallback
import com.blankj.utilcode.util.LanguageUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.common.pop.ShareScrrenPop
import com.velrobex.meeting.databinding.ActivityLiveMeetingBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.MeetingLiveLeavePop
import com.ruffian.library.widget.RTextView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import app.solvalio.CommonUtils
import ui.meeting.main.MeetingGridFragment
import ui.meeting.main.MeetingMainFragment
import listener.NetworkListener
import me.hy.jetpackmvvm.network.manager.NetState
import me.hy.jetpackmvvm.network.manager.NetworkType
import network.NetworkUtils
import app.meeting.popup.showNetFailPop
import app.meeting.popup.showNetLoginOutPop
import app.meeting.popup.showScreenShotWarningPop
import app.meeting.popup.showSharePermissionDeniedPop
import app.binding.LoadingRequestHelper
import app.binding.getColor as getResColor
import app.binding.getString2 as getResString
import util.DensityUtils
import app.util.ToastUtils
import app.meeting.viewmodel.MeetingViewModel
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SetTranslucentBar(false)
class MeetingActivity : BaseActivity<MeetingViewModel, ActivityLiveMeetingBinding>() {

    companion object {
        /**
         * Packs the join bean under the "defaultIntent5" extra, which joinMeetingBean reads back;
         * a null bean is passed through as is, and later hostId and meetingId lookups then fall
         * back to empty strings.
         */
        fun start(activity: Activity, mJoinMeetingBean: IntentJoinMeetingBean?) {
            val intent = Intent(activity, MeetingActivity::class.java).apply {
                putExtra("defaultIntent5", mJoinMeetingBean)
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var mMeetingLiveMainFragment: MeetingMainFragment
    private lateinit var mMeetingGridFragment: MeetingGridFragment
    /**
     * Page last chosen in onPageSelected, 0 for the main page and 1 for the grid; the bottom bar
     * logic and getCurrentPage read it, and applyIdleScreenState moves the pager back when it is
     * not 0.
     */
    private var currentPosition: Int = 0

    /**
     * Set true by startScreenCapture, false by stopScreenCapture, or directly through
     * setCapturing; the overlay paths pick start or stop from its current value.
     */
    private var isCapturing = false //是否正在屏幕共享

    private var networkListener: NetworkListener? = null
    /**
     * Guards start and stop so repeated onResume or onPause calls do not start or stop the
     * listener twice.
     */
    private var isListeningNetwork = false

    /**
     * Reset to 0 when a retry finds the network, raised by each failed retry in
     * showEnterRoomPrompt; onNetworkChanged goes straight to the logout pop once it is 3 or more.
     */
    private var retryCount = 0 //网络重连次数

    /**
     * Backs the pager adapter in the order initData adds them: index 0 is the main fragment, index
     * 1 the grid, and onPageSelected casts fragments[1] to MeetingGridFragment on that basis.
     */
    private val fragments = ArrayList<Fragment>()

    //小点
    private val indicatorViews = mutableListOf<RTextView>()

    /**
     * Read once, on first use, from the login info, falling back to an empty string; later changes
     * to loginInfo are not seen. onKeyDown compares it with the host id.
     */
    private val userId: String by lazy { appViewModel.loginInfo.value?.info?.id ?: "" }

    /**
     * Lazy so the intent is read only when first needed; getParcelableExtra gives null when the
     * extra is absent.
     */
    private val joinMeetingBean: IntentJoinMeetingBean? by lazy {
        intent.getParcelableExtra("defaultIntent5")
    }

    /**
     * Matched in onActivityResult to recognise the return from the overlay settings screen.
     */
    private val overlayRequestCode = 1234

    private val screenRequestCode = 1235

    /**
     * Read once when the activity is constructed, so onConfigurationChanged re-applies this value
     * rather than any later change.
     */
    private val language = CommonUtils.getAppLanguage()
    override fun attachBaseContext(newBase: Context?) {
        // Applies the app's language settings to the incoming context before super attaches it.
        LanguageUtils.attachBaseContext(newBase)
        super.attachBaseContext(newBase)
    }

    /**
     * Hands events straight to the window's views and falls back to onTouchEvent only when none
     * consumed them; unlike the default Activity path, onUserInteraction is not called on
     * ACTION_DOWN.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else {
            onTouchEvent(ev)
        }
    }

    /**
     * Only the overlay request code is handled here; every other result stops at super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == overlayRequestCode) {
            // canDrawOverlays is checked from SDK M. Below M the permission is treated as
            // granted, and capture toggles as in checkOverlayAndStart.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                showSharePermissionDeniedPop()
            } else {
                // 弹窗权限已授权，开启或停止屏幕捕获
                if (!isCapturing) {
                    startScreenCapture()
                } else {
                    stopScreenCapture()
                }
            }
        }
    }

    /**
     * 在onConfigurationChanged中手动处理语言切换
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onConfigurationChanged(newConfig: Configuration) {
        // 获取当前的资源配置
        val resources = resources
        val metrics = resources.displayMetrics
        val configuration = resources.configuration
        // "zh" or "zh_CN" map to Locale.CHINESE and any other value to English, and the chosen
        // locale is pushed to the app context as well before the resources are updated.
        if (language == "zh" || language == "zh_CN") {
            configuration.locale = Locale.CHINESE
            LanguageUtils.updateAppContextLanguage(configuration.locale, null)
        } else {
            configuration.locale = Locale.ENGLISH
            LanguageUtils.updateAppContextLanguage(configuration.locale, null)
        }
        // 更新资源配置
        resources.updateConfiguration(configuration, metrics)
        super.onConfigurationChanged(newConfig)
        val orientation = resources.configuration.orientation
        // The close is posted so it runs on a later pass of the main loop, after this
        // configuration change has been dispatched; getMainDrawer is checked again inside because
        // it may return null by then.
        mMeetingLiveMainFragment.getMainDrawer()?.post {
            mMeetingLiveMainFragment.getMainDrawer()?.close()

        }
        // Re-applies paging and the loading state for the new configuration from whether the main
        // fragment is sharing.
        updateViewPagerState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display on for as long as this window is shown, so the meeting does not dim or
        // lock.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // Created once here and only started and stopped in onResume and onPause.
        networkListener = NetworkListener.create(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Back is always consumed, so the activity is never finished by the default handling; the host
     * (hostId equal to userId) gets the leave dialog and everyone else the confirm pop. Example:
     * hostId "a" and userId "a" go to showLeaveDialog, a null hostId never matches.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (joinMeetingBean?.hostId == userId) {
                showLeaveDialog()
            } else {
                showShareLeavePop()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        stopNetworkListening()
    }

    override fun onResume() {
        super.onResume()
        startNetworkListening()
    }

    /**
     * Rebuilds exactly two dots, one per page, with the first in the main colour for page 0 and
     * the second in grey, then notifies the adapter if it is already set.
     */
    private fun refreshIndicators() {
        indicatorViews.clear()
        binding.flBottomAddView.removeAllViews()
        indicatorViews.add(addIndicatorView(getResColor(R.color.main_color)))
        indicatorViews.add(addIndicatorView(getResColor(R.color.text_color_n4)))
        binding.viewPagerContainerLive.adapter?.notifyDataSetChanged()
    }

    /**
     * 跳转页面
     * @param isMain true:跳转主页面 false：跳转分页
     */
    fun switchPage(isMain: Boolean) {
        // ViewPager2.setCurrentItem with one argument scrolls smoothly; the page change then goes
        // through onPageSelected like a swipe.
        binding.viewPagerContainerLive.setCurrentItem(if (isMain) 0 else 1)
    }

    /**
     * 切换会中播放的大屏
     *
     * @param bigScrrentId
     */
    fun setBigScreenId(bigScrrentId: String){
        mMeetingLiveMainFragment.switchBigScreen(bigScrrentId)
    }

    @SuppressLint("CheckResult")
    private fun requestCameraAndMic() {
        if (XXPermissions.isGranted(
                this,
                Permission.CAMERA,
                Permission.RECORD_AUDIO
            )
        ) {
            mMeetingLiveMainFragment.setCameraAndAudio(true, true)
        } else {
            XXPermissions.with(this)
                .permission(
                    Permission.CAMERA,
                    Permission.RECORD_AUDIO
                ).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>?, all: Boolean) {
                        var isCamera = false
                        var isAudio = false
                        // onGranted can come with only part of the list (all false), so the flags
                        // are taken from the list. Example: only RECORD_AUDIO granted gives
                        // setCameraAndAudio(false, true).
                        permissions?.forEach {
                            if (it == Permission.CAMERA) {
                                isCamera = true
                            } else if (it == Permission.RECORD_AUDIO) {
                                isAudio = true
                            }
                        }
                        mMeetingLiveMainFragment.setCameraAndAudio(isCamera, isAudio)
                    }

                    override fun onDenied(permissions: List<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        // A toast only when the denial is not permanent; a permanent denial passes
                        // silently here.
                        if (!never) {
                            ToastUtils.showShort(
                                getResString(R.string.failed_permission)
                            )
                        }
                    }
                })
        }
    }

    /**
     * An empty list is ignored. With two or fewer members swiping is locked and the pager returns
     * to page 0; with three or more swiping is enabled. Any exception from the grid update or the
     * bottom bar is printed and not passed on.
     */
    fun updateMemberList(mInRoomMemberList: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>) {
        if (mInRoomMemberList.isEmpty()) {
            return
        }
        if (mInRoomMemberList.size <= 2) {
            binding.viewPagerContainerLive.isUserInputEnabled = false
            binding.viewPagerContainerLive.setCurrentItem(0)
        } else {
            binding.viewPagerContainerLive.isUserInputEnabled = true
        }
        try {
            mMeetingGridFragment.setData(joinMeetingBean?.hostId ?: "", mInRoomMemberList)
            updateBottomBarVisibility(currentPosition)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun getCurrentPage(): Int {
        return currentPosition
    }

    fun isScreenCapturing(): Boolean {
        return isCapturing
    }

    fun isLiveMainPlaying(): Boolean {
        return mMeetingLiveMainFragment.isSharingScreen()
    }

    /**
     * 获取TRTC对象
     */
    fun getTrtcCloud(): TRTCCloud? {
        // Null when the main fragment has none; every caller here uses safe calls, so the TRTC
        // calls are then skipped.
        return mMeetingLiveMainFragment.trtcCloud
    }

    /**
     * 请求悬浮窗权限
     */

    private fun requestOverlayPermission() {
        // Opens the system overlay settings page for this package; the answer comes back in
        // onActivityResult under overlayRequestCode.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${AppScope.getAppInstance().packageName}")
        )
        startActivityForResult(intent, overlayRequestCode)
    }

    @SuppressLint("CheckResult")
    private fun checkOverlayAndStart() {
        // Below SDK M there is no overlay check, so the branch goes straight to the capture
        // toggle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // 没有弹窗权限，申请权限
            requestOverlayPermission()
        } else {
            // 弹窗权限已授权，开启或停止屏幕捕获
            if (!isCapturing) {
                startScreenCapture()
            } else {
                stopScreenCapture()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestMediaPermissions() {
        // The shortcut requires camera, audio and both storage permissions, while the request asks
        // only for camera and audio; only a full grant moves on to the overlay check.
        if (XXPermissions.isGranted(
                this, Permission.CAMERA,
                Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE
            )
        ) {
            checkOverlayAndStart()
        } else {
            XXPermissions.with(this)
                .permission(
                    Permission.CAMERA, Permission.RECORD_AUDIO
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        if (all) {
                            checkOverlayAndStart()
                        } else {
                            ToastUtils.showShort(
                                getResString(R.string.failed_permission)
                            )
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        // On a permanent denial the portrait lock is applied before the app's
                        // permission settings page opens; otherwise a toast.
                        if (never) {
                            lockPortrait()
                            XXPermissions.startPermissionActivity(
                                this@MeetingActivity,
                                permissions
                            )
                        } else {
                            ToastUtils.showShort(
                                getResString(R.string.failed_permission)
                            )
                        }
                    }
                })
        }
    }

    /**
     * 启动屏幕捕获，并开始推流
     */
    private fun startScreenCapture() {
        // Encoder set to 8 fps and bitrate 2000 with a fixed resolution setting, then capture
        // starts, the flag is set, and the other side is told over a custom command.
        var videoEncParam = TRTCCloudDef.TRTCVideoEncParam()
        videoEncParam.videoFps = 8
        videoEncParam.videoBitrate = 2000
        videoEncParam.videoResolution = 114
        videoEncParam.videoResolutionMode = 1
        videoEncParam.enableAdjustRes = false

        val sharecap = TRTCCloudDef.TRTCScreenShareParams()
        getTrtcCloud()?.startScreenCapture(0, videoEncParam, sharecap)
        isCapturing = true
        //向另一个可播放方发送消息，以显示屏幕共享 (command ids run from 1 to 10; 1 ends a share)
        var msg = "openScreenCapture".toByteArray(Charset.forName("UTF-8"))
        // Command 2 carries "openScreenCapture", sent reliable and ordered so it arrives, and in
        // order, with other commands; stopScreenCapture sends its counterpart on command 1.
        getTrtcCloud()?.sendCustomCmdMsg(2, msg, true, true)
        mMeetingLiveMainFragment.showScreenShareTip(userId)
    }

    /**
     * Inflated without a parent, so the 8dp size, centred gravity and 4dp right margin are set by
     * hand before the view is added to flBottomAddView; the view is returned for colour changes in
     * onPageSelected.
     */
    private fun addIndicatorView(color: Int): RTextView {
        val layoutParams = FrameLayout.LayoutParams(DensityUtils.dp(8), DensityUtils.dp(8))
        val indicatorView = LayoutInflater.from(this).inflate(R.layout.meeting_bottom_circle_point, null) as RTextView
        layoutParams.gravity = Gravity.CENTER
        layoutParams.rightMargin = DensityUtils.dp(4)
        indicatorView.layoutParams = layoutParams
        indicatorView.helper.setBackgroundColorNormal(color)
        binding.flBottomAddView.addView(indicatorView)
        return indicatorView
    }


    /**
    更新底部栏的显示状态
    @param isClose true：按当前页刷新底部栏 false：隐藏底部栏
     */
    fun updateBottomBar(isClose: Boolean) {
        if (isClose) {
            updateBottomBarVisibility(currentPosition)
        } else {
            binding.flBottomAddView.visibility = View.GONE
        }
    }

    /**
     * 更新底部栏的可见性

     * @param position 当前位置
     */
    fun updateBottomBarVisibility(position: Int) {
        // On page 1 the bar is always shown. On page 0 it is shown only when the grid has more
        // than 2 members, the main fragment is sharing and the room is active. Example: page 0, 3
        // members, sharing, room inactive gives GONE.
        if (position == 0) {
            if (mMeetingGridFragment.memberCount > 2) {
                if (mMeetingLiveMainFragment.isSharingScreen()) {
                    if (mMeetingLiveMainFragment.isRoomActive) {
                        binding.flBottomAddView.visibility = View.VISIBLE
                    } else {
                        binding.flBottomAddView.visibility = View.GONE
                    }
                } else {
                    binding.flBottomAddView.visibility = View.GONE
                }
            } else {
                binding.flBottomAddView.visibility = View.GONE
            }
        } else {
            binding.flBottomAddView.visibility = View.VISIBLE
        }

    }


    /**
     * 设置是否正在屏幕共享
     */
    fun setCapturing(mIsCapturing: Boolean) {
        isCapturing = mIsCapturing
    }

    /**
     * 是否打开音频
     *
     * @param isOpenAudio
     */
    fun setAudioOpen(isOpenAudio: Boolean) {
        mMeetingLiveMainFragment.setAudioOpen(isOpenAudio)
    }

    fun lockPortrait() {
        mMeetingLiveMainFragment.lockPortrait()
    }

    // The portrait status bar, as the drawer leaves it when closed; the fragment applies it when
    // it locks portrait and re-applies it once locked.
    fun setStatusBarMode() {
        immersionBarForKeyBoard(R.color.white)
    }

    fun resetStatusBarMode() {
        setStatusBarMode()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        // A limit of 2 keeps both pages alive, so the grid is not torn down when the user moves to
        // the main page.
        binding.viewPagerContainerLive.offscreenPageLimit = 2
        binding.viewPagerContainerLive.isUserInputEnabled = true
        binding.viewPagerContainerLive.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            // Returns the existing instances from the list rather than new ones, so the fields and
            // the pager share the same fragments.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
    }

    /**
     * 更新分页的可用状态
     */
    private fun updateViewPagerState() {
        // Idle when the main fragment is not sharing, otherwise the playing state.
        if (!mMeetingLiveMainFragment.isSharingScreen()) {
            applyIdleScreenState()
        } else {
            applyPlayingScreenState()
        }
    }

    // The two halves of updateViewPagerState; the pops re-apply them when they close.
    fun applyIdleScreenState() {
        // Returns to page 0, locks swiping and hides the loading view.
        if (currentPosition != 0) {
            binding.viewPagerContainerLive.setCurrentItem(0)
        }
        binding.viewPagerContainerLive.isUserInputEnabled = false
        dismissLoading()
    }

    fun applyPlayingScreenState() {
        // Swiping is allowed only with more than 2 members; example: 2 members locks it, 3 unlocks
        // it. Loading is shown in both cases.
        val memberCount = mMeetingLiveMainFragment.getMemberCount()
        binding.viewPagerContainerLive.isUserInputEnabled = memberCount > 2
        showLoading()
    }

    fun showLeaveDialog() {
        // The pop's onStart callback reports the leave for this user and meeting; its onStop
        // callback calls createMeeting with the bean's fields, whose result is handled by the
        // createResult observer in initView.
        MeetingLiveLeavePop(
            WeakReference<ComponentActivity>(this),
            true,
            Gravity.BOTTOM,
            object : LifecycleCallback {

                override fun onStart() {
                    viewModel.notifyAttendeeLeave(
                        userId,
                        joinMeetingBean?.meetingId ?: ""
                    )
                }

                override fun onStop() {
                    joinMeetingBean?.let {
                        viewModel.createMeeting(
                            it.hostId ?: "",
                            it.speakerName ?: "",
                            it.meetingTitle ?: "",
                            it.meetingId ?: ""
                        )
                    }
                }

            }
        ).show()
    }

    fun showShareLeavePop() {
        // Confirming only reports the leave; the attendeeStatus observer in initView then exits
        // the meeting.
        val pop = ShareScrrenPop(this)
        pop.selectMode(2)
        pop.setContentText(getResString(R.string.are_you_leave_current_metting))
        pop.setConfirmTextColor(R.color.fuc_error)
        pop.setConfirmText(getResString(R.string.sure_leave))
        pop.setConfirmCallback {
            viewModel.notifyAttendeeLeave(userId, joinMeetingBean?.meetingId ?: "")
        }
        pop.showPopupWindow()
    }

    private fun showEnterRoomPrompt() {
        // The first action exits the meeting; the second checks the network off the main thread.
        // Connected resets retryCount. Not connected reopens this prompt and raises the count,
        // until at 2 the logout pop appears instead. Example: from 0, fails give 1, 2, then the
        // logout pop, which exits and finishes.
        showNetFailPop(
            {
                mMeetingLiveMainFragment.exitMeeting(false)
            },
            {
                lifecycleScope.launch(Dispatchers.IO) {
                    val isConnect = GlobalScope.async(Dispatchers.IO) {
                        NetworkUtils.isNetworkAvailable()
                    }.await()
                    if (isConnect) {
                        retryCount = 0
                    } else {
                        if (retryCount >= 2) {
                            // Pops must be shown on the main thread, so the coroutine switches
                            // back from IO first.
                            withContext(Dispatchers.Main) {
                                this@MeetingActivity.showNetLoginOutPop {
                                    mMeetingLiveMainFragment.exitMeeting(false)
                                    finish()
                                }
                            }
                        } else {
                            retryCount++
                            withContext(Dispatchers.Main) {
                                showEnterRoomPrompt()
                            }
                        }
                    }
                }
            }

        )
    }

    private fun startNetworkListening() {
        // The flag is set inside apply, so a null listener leaves it false and nothing is started.
        if (!isListeningNetwork) {
            networkListener?.apply {
                setListener { event ->
                    onListenerEvent(event)
                }
                start()
                isListeningNetwork = true
            }
        }
    }

    /**
     * Every event, whatever its string, shows the screenshot warning pop.
     */
    private fun onListenerEvent(s: String) {
        showScreenShotWarningPop()
    }

    /**
     * 停止屏幕捕获，并结束推流
     */
    fun stopScreenCapture() {
        // Stops capture, clears the flag, tells the other side over command 1, and lets the main
        // fragment reset its share view.
        getTrtcCloud()?.stopScreenCapture()
        isCapturing = false
        var msg = "stopScreenCapture".toByteArray(Charset.forName("UTF-8"))
        getTrtcCloud()?.sendCustomCmdMsg(1, msg, true, true)
        mMeetingLiveMainFragment.onScreenShareStopped(userId)
    }

    private fun stopNetworkListening() {
        if (isListeningNetwork) {
            networkListener?.stop()
            isListeningNetwork = false
        }
    }

    /**
     * On disconnect a long toast, then the logout pop at 3 or more retries or else the retry
     * prompt; on a 2G or 3G connection only a slow network toast.
     */
    override fun onNetworkChanged(netState: NetState) {
        super.onNetworkChanged(netState)
        if (netState.isConnected == false) {
            ToastUtils.showLong(getResString(R.string.current_net_not_find))
            if (retryCount >= 3) {
                this@MeetingActivity.showNetLoginOutPop {
                    mMeetingLiveMainFragment.exitMeeting(false)
                }
            } else {
                showEnterRoomPrompt()
            }
        } else {
            if (netState.networkType() == NetworkType.NETWORK_2G || netState.networkType() == NetworkType.NETWORK_3G) {
                ToastUtils.showLong(getResString(R.string.current_net_bad))
            }
        }
    }

    override fun initView() {
        super.initView()
        // The first callback given to handleState exits the meeting with false and the second
        // toasts the state's errorMsg.
        viewModel.attendeeStatus.observe(this) {
            LoadingRequestHelper.handleState(this, it, {
                mMeetingLiveMainFragment.exitMeeting(false)
            }, { state ->
                ToastUtils.showShort(state.errorMsg)
            })
        }
        // The first callback opens the ending screen for this meeting id, then exits with true;
        // the second toasts the errorMsg.
        viewModel.createResult.observe(this) {
            LoadingRequestHelper.handleState(this, it, {
                MeetingEndingActivity.start(
                    this,
                    joinMeetingBean?.meetingId ?: ""
                )
                mMeetingLiveMainFragment.exitMeeting(true)
            }, { state ->
                ToastUtils.showShort(state.errorMsg)
            })
        }
        binding.viewPagerContainerLive.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Runs on every scroll frame with the left-most visible page, so the bar follows
                // the drag before a page is selected.
                updateBottomBarVisibility(position)
            }

            override fun onPageSelected(position: Int) {
                // Skipped until refreshIndicators has made both dots, and then currentPosition is
                // not updated either.
                if (indicatorViews.size > 1) {
                    indicatorViews.forEach {
                        it.helper.setBackgroundColorNormal(getResColor(R.color.text_color_n4))
                    }
                    // A dot other than the first is lit only when the new page directly follows
                    // currentPosition. Example: 0 to 1 lights dot 1; back to 0 lights dot 0.
                    if (position > 0 && position - 1 == currentPosition) {
                        indicatorViews[position].helper.setBackgroundColorNormal(getResColor(R.color.main_color))
                    } else {
                        indicatorViews[0].helper.setBackgroundColorNormal(getResColor(R.color.main_color))
                    }
                    currentPosition = position
                    // Page 0 restores the main layout and tells the grid it is hidden; page 1
                    // tells it it is shown, each with the main fragment's mic state.
                    if (currentPosition == 0) {
                        mMeetingLiveMainFragment.restoreScreenLayout()
                        val mGridFragment = fragments[1] as MeetingGridFragment
                        mGridFragment.updateViewState(false, mMeetingLiveMainFragment.isMicOn)
                    } else {
                        val mGridFragment = fragments[1] as MeetingGridFragment
                        mGridFragment.updateViewState(
                            true,
                            mMeetingLiveMainFragment.isMicOn
                        )
                    }
                }
                super.onPageSelected(position)
            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fragments come first because refreshIndicators, the adapter and requestCameraAndMic all
        // depend on them; the adapter's notify in refreshIndicators is skipped here because no
        // adapter is set yet.
        showLoading()
        // After a restore the fragment manager already holds the two pages the pager shows again.
        val restored = supportFragmentManager.fragments
        // The first restored fragment of each type is taken; when none exists a new one is built
        // from the join bean.
        mMeetingLiveMainFragment = restored.filterIsInstance<MeetingMainFragment>().firstOrNull()
            ?: MeetingMainFragment.Factory.create(joinMeetingBean)
        fragments.add(mMeetingLiveMainFragment)
        mMeetingGridFragment = restored.filterIsInstance<MeetingGridFragment>().firstOrNull()
            ?: MeetingGridFragment.newInstance(joinMeetingBean?.hostId ?: "")
        fragments.add(mMeetingGridFragment)
        refreshIndicators()
        setupViewPager()
        requestCameraAndMic()
    }
}
