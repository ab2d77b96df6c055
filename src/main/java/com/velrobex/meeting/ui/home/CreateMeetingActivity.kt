/*
 * Lets the user name a new meeting, set camera, microphone and speaker defaults, and then either
 * open the invite screen or start a meeting at once. initData restores the three switches from
 * KvStore and fills in the name field. initView wires the result observer, two click Flows and the
 * switch listeners. Both buttons check the trimmed name and share the imported lastRepeatTime
 * throttle. Starting sends a SaveMeetingRequestBean through the view model, and a successful
 * result opens MeetingActivity and closes this screen.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityCreateMeetingBinding
import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.home.bean.OnFinishEvent
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import app.binding.LoadingRequestHelper
import app.binding.getString2
import app.solvalio.CommonUtils
import app.solvalio.KvStore
import app.solvalio.TitleBarHelper
import app.click.lastRepeatTime
import app.meeting.viewmodel2.CreateMeetingViewModel
import app.util.ToastUtils
import app.base.UiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

/**
 * 创会
 *
 * */
class CreateMeetingActivity : BaseActivity<CreateMeetingViewModel, ActivityCreateMeetingBinding>() {

    /**
     * Read once when the activity is constructed; initData compares it with "zh" and "zh_CN" to
     * choose the name length limit.
     */
    private val language: String = CommonUtils.getAppLanguage()

    companion object {
        // Puts the invite under the "defaultIntent10" extra, the same key meetingInvite reads
        // back, so the two must change together.
        fun start(activity: ComponentActivity, mMeetingInviteBean: MeetingInviteBean) {
            val intent = Intent(activity, CreateMeetingActivity::class.java)
            intent.putExtra("defaultIntent10", mMeetingInviteBean)
            activity.startActivity(intent)
        }
    }

    /**
     * Read lazily from the launching intent; it is null when the activity was started without that
     * extra, which initData treats as having no preset title.
     */
    private val meetingInvite: MeetingInviteBean? by lazy {
        intent.getParcelableExtra("defaultIntent10")
    }

    /**
     * Falls back to an empty string when there is no login info or name, so the default meeting
     * name is then formatted with an empty name.
     */
    private val userName: String by lazy {
        appViewModel.loginInfo.value?.info?.name ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy; without it onFinish would
        // receive no events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(mEvent: OnFinishEvent) {
        if (mEvent.isFinish) {
            finish()
        }
    }

    private fun onCreateMeetingStateObserve(mUiState: UiState<CreateMeetingBean>) {
        // The first lambda handles success and the second handles errors; on error only a toast
        // with errorMsg is shown and the screen stays open.
        LoadingRequestHelper.handleState(this, mUiState, { bean: CreateMeetingBean ->
            EventBus.getDefault().post(OnFinishEvent(true))
            // The returned id fills both of the first two arguments, and the name typed in the
            // field, not anything from the response, is passed as the meeting name.
            MeetingActivity.start(
                this,
                IntentJoinMeetingBean(
                    bean.id,
                    bean.id,
                    appViewModel.loginInfo.value?.info?.id ?: "",
                    mDataBind.etName.text.toString().trim(),
                    appViewModel.loginInfo.value?.info?.name ?: "",
                    isJoinMeeting = false
                )
            )
            finish()
        }, {
            ToastUtils.show(it.errorMsg)
        })
    }

    // 点击事件转为 Flow，收集结束时移除监听
    private fun View.solvaLio(): Flow<View> = callbackFlow {
        setOnClickListener {
            // trySend does not suspend inside the listener; checking isClosedForSend first skips
            // clicks that arrive after collection has ended.
            if (!isClosedForSend) {
                try {
                    trySend(it).isSuccess
                } catch (e: CancellationException) {
                }
            }
        }
        // Suspends until the collecting scope is cancelled, then clears the listener so the view
        // stops feeding a closed flow.
        awaitClose { setOnClickListener(null) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBottomLine(this, getString2(R.string.create_meeting), false)

        restoreSwitchStates()
        //配置默认会议名称
        if (meetingInvite == null) {
            mDataBind.etName.setText(String.format(getString2(R.string.who_create_meeting), userName))
        } else {
            // An invite whose title is null still falls back to the default text built from
            // userName.
            mDataBind.etName.setText(meetingInvite?.title ?: String.format(getString2(R.string.who_create_meeting), userName))
        }
        // Chinese locales get a 16 character cap and all others 26; the assignment replaces any
        // filters already on the field.
        if (language == "zh" || language == "zh_CN") {
            mDataBind.etName.filters = arrayOf(InputFilter.LengthFilter(16))
        } else {
            mDataBind.etName.filters = arrayOf(InputFilter.LengthFilter(26))
        }
    }

    override fun initView() {
        // Every state the view model emits for creation, whether loading, success or error, goes
        // through onCreateMeetingStateObserve.
        mViewModel.createMeetingResult.observe(this) {
            onCreateMeetingStateObserve(it)
        }

        // 邀请按钮
        mDataBind.tvInvite.solvaLio()
            .onEach {
                // 间隔内的重复点击不处理
                val nowTime: Long = System.currentTimeMillis()
                // lastRepeatTime is shared with the start button, so a tap on either button within
                // 500 ms of the last accepted tap is ignored; for example, invite at 1000 ms and
                // start at 1300 ms drops the second tap.
                if (nowTime - lastRepeatTime < 500L) {
                    return@onEach
                } else {
                    lastRepeatTime = nowTime
                }
                // Any trimmed length below 4 is rejected; for example, "  ab  " trims to "ab",
                // length 2, and only a toast is shown.
                if (mDataBind.etName.text.toString().trim().isEmpty() || mDataBind.etName.text.toString().trim().length < 4) {
                    ToastUtils.show(getString2(R.string.tip_please_input_length))
                    return@onEach
                }
                // Carries the current name forward along with any people already selected in the
                // incoming invite, or an empty list when there was none.
                val mMeetingInviteBean = MeetingInviteBean(
                    mDataBind.etName.text.toString().trim(),
                    meetingInvite?.mSelectMan ?: arrayListOf(),
                    false,
                    null
                )
                InvitePeopleActivity.start(this, mMeetingInviteBean)
            }
            .launchIn(mDataBind.tvInvite.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
        //立即开会
        mDataBind.tvStartFirst.solvaLio().onEach {
            // 间隔内的重复点击不处理
            val nowTime: Long = System.currentTimeMillis()
            // Same shared 500 ms throttle as the invite button.
            if (nowTime - lastRepeatTime < 500L) {
                return@onEach
            } else {
                lastRepeatTime = nowTime
            }
            // The name must have at least 4 characters after trimming.
            if (mDataBind.etName.text.toString().trim().isEmpty() || mDataBind.etName.text.toString().trim().length < 4) {
                ToastUtils.show(getString2(R.string.tip_please_input_length))
                return@onEach
            }
            // The member list starts empty, and hostId and hostName fall back to empty strings
            // without login info; the result comes back through createMeetingResult, observed
            // above.
            val mCreateMeetingBean = SaveMeetingRequestBean()
            mCreateMeetingBean.hostId = appViewModel.loginInfo.value?.info?.id ?: ""
            mCreateMeetingBean.hostName = appViewModel.loginInfo.value?.info?.name ?: ""
            mCreateMeetingBean.meetingMembersDtoList = arrayListOf()
            mCreateMeetingBean.name = mDataBind.etName.text.toString().trim()
            mViewModel.createMeeting(mCreateMeetingBean)
        }.launchIn(mDataBind.tvStartFirst.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
        //会议名称获取焦点改变
        mDataBind.etName.setOnFocusChangeListener { view, behavior ->
            mDataBind.viewLine.visibility = if (behavior) View.VISIBLE else View.GONE
        }
        // True is stored only once camera permission is held; turning the switch off always stores
        // false.
        mDataBind.swCamera.setOnCheckedChangeListener { compoundButton, mBoolean ->
            if (mBoolean) {
                if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                    KvStore.instance.putValue("CREATE_MEETING_CAMERA_KEY", true)
                } else {
                    // The request is asynchronous, so the switch is turned off right after it;
                    // that change re-enters this listener with false and stores false until a
                    // grant arrives.
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                // Checking the switch again re-enters the listener, which now
                                // finds the permission granted and stores true there as well.
                                mDataBind.swCamera.isChecked = true
                                KvStore.instance.putValue("CREATE_MEETING_CAMERA_KEY", true)
                            }

                            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                                super.onDenied(permissions, never)
                                // When never is true, further prompts are blocked, so the app's
                                // permission settings page is opened instead of showing a toast.
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@CreateMeetingActivity, permissions)
                                } else {
                                    ToastUtils.show(getString2(R.string.failed_permission))
                                }
                            }
                        })
                    mDataBind.swCamera.isChecked = false
                }
            } else {
                KvStore.instance.putValue("CREATE_MEETING_CAMERA_KEY", false)
            }
        }
        // No permission is involved, so the flag simply mirrors the switch.
        mDataBind.swSpeaker.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //打开扬声器
                KvStore.instance.putValue("speaker_key", true)
            } else {
                //关闭扬声器
                KvStore.instance.putValue("speaker_key", false)
            }
        }
        mDataBind.swMicrophone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Same flow as the camera switch, using RECORD_AUDIO and the "microphone_key"
                // flag.
                if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
                    KvStore.instance.putValue("microphone_key", true)
                } else {
                    XXPermissions.with(this)
                        .permission(Permission.RECORD_AUDIO)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                mDataBind.swMicrophone.isChecked = true
                                KvStore.instance.putValue("microphone_key", true)
                            }

                            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                                super.onDenied(permissions, never)
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@CreateMeetingActivity, permissions)
                                } else {
                                    ToastUtils.show(getString2(R.string.failed_permission))
                                }
                            }
                        })
                    mDataBind.swMicrophone.isChecked = false
                }
            } else {
                KvStore.instance.putValue("microphone_key", false)

            }
        }
    }

    /**
     * The microphone is forced off and its flag cleared when recording permission is missing; the
     * camera and speaker are restored from their flags with no permission check.
     */
    private fun restoreSwitchStates() {
        //麦克风：无录音权限时关闭
        if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            mDataBind.swMicrophone.isChecked = false
            KvStore.instance.putValue("microphone_key", false)
        } else {
            val isCheck = KvStore.instance.getBoolean("microphone_key")
            mDataBind.swMicrophone.isChecked = isCheck!!
        }
        //摄像头
        val isCameraKey = KvStore.instance.getBoolean("CREATE_MEETING_CAMERA_KEY")
        mDataBind.swCamera.isChecked = isCameraKey!!

        //扬声器
        val isCheck = KvStore.instance.getBoolean("speaker_key")
        mDataBind.swSpeaker.isChecked = isCheck!!
    }
}
