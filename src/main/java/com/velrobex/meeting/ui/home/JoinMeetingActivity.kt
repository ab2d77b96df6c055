/*
 * Joins a meeting using a join code and an image captcha, and then opens MeetingActivity. initData
 * restores the camera, microphone and speaker switches from KvStore and requests a captcha. After
 * a short delay it pre-fills the join code and meetingId from the clipboard. initView wires up
 * input formatting, the switch and permission handling, and the ViewModel observers. The join
 * button runs onJoinMeeting, which calls joinWithCaptcha and needs imgCodeBean to be set by an
 * earlier captcha success. The result comes back through joinWithCaptchaResult into
 * handleMeetingTokenState, which saves the token, opens the meeting and finishes this screen.
 */
package com.velrobex.meeting.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityJoinMeetingBinding
import com.velrobex.meeting.ui.home.bean.ImgCodeBean
import com.velrobex.meeting.ui.home.bean.JoinMeetingBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import util.DensityUtils
import app.util.ToastUtils
import app.meeting.emoji.ImSessionManager
import app.binding.getString2
import app.click.click
import app.binding.handleState as handleResult
import app.binding.loadBase64Image
import app.solvalio.KvStore
import app.solvalio.TitleBarHelper
import app.solvalio.saveTokenInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hy.jetpackmvvm.network.AppException
import app.base.UiState
import util.TimeUtils
import app.meeting.viewmodel2.MeetingViewModel
import java.lang.ref.WeakReference

class JoinMeetingActivity : BaseActivity<MeetingViewModel, ActivityJoinMeetingBinding>() {
    /**
     * Counts wrong-join-code responses; both result handlers increment this same counter, and it
     * is never reset while the activity lives.
     */
    var errorCount = 0
    /**
     * Set only when a captcha fetch succeeds; its captchaId is sent with each join request, so
     * onJoinMeeting checks isInitialized before reading it.
     */
    lateinit var imgCodeBean: ImgCodeBean
    /**
     * "1" makes a guest identity from the nickname; any other value joins with the identity
     * already in appViewModel.loginInfo.
     */
    var type: String = "1"
    /**
     * Filled only from a recognised invitation link on the clipboard; otherwise it is sent as an
     * empty string.
     */
    var meetingId: String = ""
    private var userId: String = ""

    companion object {
        /**
         * Puts the mode flag under the "type" extra, which initData reads back into the type
         * field.
         */
        fun createIntent(context: Context, type: String): Intent {
            return Intent(
                context,
                JoinMeetingActivity::class.java
            ).also {
                it.putExtra("type", type)
            }
        }
    }

    /**
     * The captcha is requested here, before any join attempt, so that imgCodeBean is normally
     * ready when the user taps join.
     */
    override fun initData(bundle: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleAndBottomLine(this, getString2(R.string.join_meeting), false)
        restoreSwitchStates()

        viewModel.fetchImgCode()

        // A missing extra gives the string "null", which matches neither "1" nor "2": the nickname
        // views stay visible and onJoinMeeting takes the logged-in branch.
        type = intent.getStringExtra("type").toString()
        if (type == "2") {
            mDataBind.lyView.visibility = View.GONE
            mDataBind.viewNickName.visibility = View.GONE
        }

        // Waits 500 ms off the main thread, then switches back to Main because
        // fillJoinInfoFromClipboard writes into the EditText.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            withContext(Dispatchers.Main) {
                fillJoinInfoFromClipboard()
            }
        }
    }

    override fun initView() {
        super.initView()

        // Reformats the join code as it is typed into groups of three separated by spaces, for
        // example "123 456 7".
        mDataBind.etPwdCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) return
                val sb = StringBuilder()
                var p = 0
                val p1 = s.length
                // Trace for "1234567": digits append until sb is "1234". Length 4 then inserts a
                // space before the last char, giving "123 4". Length 8 later gives "123 456 7".
                // Positions 3, 7 and 11 of the input are copied as-is because they hold the
                // separators.
                while (p < p1) {
                    //第3、7、11位保留原字符，其余位置跳过空格
                    if (p == 3 || p == 7 || p == 11 || s[p] != ' ') {
                        sb.append(s[p])
                        if ((sb.length == 4 || sb.length == 8 || sb.length == 12) && sb[sb.length - 1] != ' ') {
                            sb.insert(sb.length - 1, ' ')
                        }
                    }
                    ++p
                }
                // setText re-enters this callback; the second pass builds the same string, so this
                // check ends the recursion.
                if (sb.toString() != s.toString()) {
                    // Example: typing "4" after "123" gives start=3 and before=0, and sb[3] is the
                    // new space, so index becomes 5 and the cursor lands after "4".
                    var index = start + 1
                    if (start < sb.length && sb[start] == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            mDataBind.etPwdCode.setText(sb.subSequence(0, sb.length - 1))
                            index--
                        }
                    } else {
                        // A one-character delete moves the cursor back one place from start+1.
                        if (before == 1) {
                            index--
                        }
                    }
                    mDataBind.etPwdCode.setText(sb.toString())
                    // Clamped because index can run past the end of the reformatted text.
                    mDataBind.etPwdCode.setSelection(minOf(index, sb.length))
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // While permission is missing, the switch is forced off at once and the system request
        // runs asynchronously. onGranted then turns it on again, which re-enters this listener on
        // the granted path and stores true.
        mDataBind.swCamera.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                    XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(object :
                        OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            mDataBind.swCamera.isChecked = true
                            KvStore.instance.putValue("JOIN_MEETING_CAMERA_KEY", true)
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            if (never)
                                XXPermissions.startPermissionActivity(
                                    this@JoinMeetingActivity,
                                    permissions
                                )
                            else
                                ToastUtils.show(getString2(R.string.failed_permission))
                        }
                    })
                    // Turning the switch off re-enters the listener with isChecked false, which
                    // stores false until the permission is granted.
                    mDataBind.swCamera.isChecked = false
                } else {
                    KvStore.instance.putValue("JOIN_MEETING_CAMERA_KEY", true)
                }
            } else {
                KvStore.instance.putValue("JOIN_MEETING_CAMERA_KEY", false)
            }
        }
        // Same flow as the camera switch, using RECORD_AUDIO and the "microphone_key" entry.
        mDataBind.swMicrophone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                    XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(
                        object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                                mDataBind.swMicrophone.isChecked = true
                                KvStore.instance.putValue("microphone_key", true)
                            }

                            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                                super.onDenied(permissions, never)
                                if (never) XXPermissions.startPermissionActivity(
                                    this@JoinMeetingActivity,
                                    permissions
                                )
                                else ToastUtils.show(getString2(R.string.failed_permission))
                            }
                        }
                    )
                    mDataBind.swMicrophone.isChecked = false
                } else {
                    KvStore.instance.putValue("microphone_key", true)
                }
            } else {
                KvStore.instance.putValue("microphone_key", false)
            }
        }
        // The speaker needs no permission, so its state is stored directly.
        mDataBind.swSpeaker.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                KvStore.instance.putValue("speaker_key", true)
            } else {
                KvStore.instance.putValue("speaker_key", false)
            }
        }

        // Recolours the line under each input while it has focus.
        mDataBind.etPwdCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mDataBind.viewCode.setBackground(getDrawable(R.color.blue_2877))
            } else {
                mDataBind.viewCode.setBackground(getDrawable(R.color.border_color_n6))
            }
        }
        mDataBind.etNickName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mDataBind.viewNickName.setBackground(getDrawable(R.color.blue_2877))
            } else {
                mDataBind.viewNickName.setBackground(getDrawable(R.color.border_color_n6))
            }
        }
        mDataBind.etImgCode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mDataBind.viewImgCode.setBackground(getDrawable(R.color.blue_2877))
            } else {
                mDataBind.viewImgCode.setBackground(getDrawable(R.color.border_color_n6))
            }
        }

        // Each observer hands a UiState to handleResult, which calls the success or error branch.
        viewModel.imgCode.observe(this) { state ->
            handleImgCodeState(state)
        }

        viewModel.joinByMethodResult.observe(this) { state ->
            handleJoinMeetingState(state)
        }

        viewModel.joinWithCaptchaResult.observe(this) { state ->
            handleMeetingTokenState(state)
        }

        // Tapping the captcha image fetches a fresh captcha, which replaces imgCodeBean on
        // success.
        mDataBind.imgCode.click { viewModel.fetchImgCode() }

        mDataBind.btnJoinMeeting.click { onJoinMeeting() }
    }

    /**
     * 恢复开关状态
     */
    fun restoreSwitchStates() {
        // The microphone switch is restored from storage only when RECORD_AUDIO is already
        // granted; otherwise it starts off.
        val permissionGranted = XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)
        if (permissionGranted) {
            val micKey = KvStore.instance.getBoolean("microphone_key")
            mDataBind.swMicrophone.isChecked = micKey!!
        } else {
            mDataBind.swMicrophone.isChecked = false
        }
        val cameraKey = KvStore.instance.getBoolean("JOIN_MEETING_CAMERA_KEY")
        // The camera switch is restored from storage without a permission check.
        mDataBind.swCamera.isChecked = cameraKey!!
        val speakerKey = KvStore.instance.getBoolean("speaker_key")
        mDataBind.swSpeaker.isChecked = speakerKey!!
    }

    /**
     * 处理加入会议（Token）状态
     */
    private fun handleMeetingTokenState(state: UiState<JoinMeetingBean>) {
        // On success, stores the returned token and opens the meeting with the returned id and the
        // code as displayed. Only its ends are trimmed, so the group spaces are kept, unlike the
        // stripped code that was sent.
        handleResult(
            state,
            onSuccess = { data ->
                val token = data.token
                saveTokenInfo(TokenBean(token))
                MeetingActivity.start(
                    this, IntentJoinMeetingBean(
                        data.id,
                        data.id,
                        null,
                        null,
                        null,
                        mDataBind.etPwdCode.text.toString().trim(),
                        null,
                        true
                    )
                )
                finish()
            },
            onError = {
                if (it.errCode == "3000000") {
                    //重新获取图形验证码
                    viewModel.fetchImgCode()
                    // Code "3000000" fetches a new captcha so the user can retry with fresh text.
                    ToastUtils.show(it.errorMsg)
                } else if (it.errCode == "6000001") {
                    //入会码错误
                    errorCount++
                    if (errorCount == 30) {
                        // The check is for equality, so this extra notice appears only on the 30th
                        // wrong-code response, followed by the usual wrong-code toast.
                        ToastUtils.show(getString2(R.string.join_meeting_error_number_info))
                    }
                    ToastUtils.show(getString2(R.string.join_meeting_code_error))
                } else {
                    ToastUtils.show(it.errorMsg)
                }
            })
    }

    /**
     * 处理图形验证码状态
     */
    private fun handleImgCodeState(imgCodeBeanState: UiState<ImgCodeBean>) {
        // Keeps the captcha bean for its captchaId and shows its base64 image.
        handleResult(imgCodeBeanState,
            onSuccess = { bean: ImgCodeBean ->
                imgCodeBean = bean
                mDataBind.imgCode.loadBase64Image(bean.info)
            },
            onError =
                { it: AppException ->
                    ToastUtils.show(it.errorMsg)
                })
    }

    /**
     * 从剪贴板填充信息
     */
    fun fillJoinInfoFromClipboard() {
        // Looks for a join-code label in the clipboard text and copies the 7 characters after it
        // into the code field, where the watcher then formats them.
        val clipboardText = DensityUtils.getClipboardText(this)
        clipboardText?.let { text: String ->
            if (text.isNotEmpty() && (text.contains(getString2(R.string.join_code_ml))
                        || text.contains(getString2(R.string.join_code_en)))
            ) {
                // When both labels are present, the join_code_ml label wins.
                if (text.contains(getString2(R.string.join_code_ml))) {
                    val index1 = text.indexOf(
                        getString2(R.string.join_code_ml), 0, false
                    ) + getString2(R.string.join_code_ml).length
                    // Capped at the text length, so a label near the end yields fewer than 7
                    // characters.
                    val s = text.substring(index1, minOf(index1 + 7, text.length))
                    mDataBind.etPwdCode.setText(s)
                } else {
                    val index1 = text.indexOf(
                        getString2(R.string.join_code_en), 0, false
                    ) + getString2(R.string.join_code_en).length
                    val s = text.substring(index1, minOf(index1 + 7, text.length))
                    mDataBind.etPwdCode.setText(s)
                }
                // The meeting id is the text between "linkJoinMeeting/?id=" and the next delimiter
                // string after it, trimmed. This runs only when a join-code label was also found.
                if (text.contains("linkJoinMeeting/?id=") && (text.contains(
                        getString2(
                            R.string.meeting_id_fillter_en
                        )
                    ) || text.contains(getString2(R.string.meeting_id_fillter)))
                ) {
                    val linkEnd = text.indexOf("linkJoinMeeting/?id=", 0, false) + "linkJoinMeeting/?id=".length
                    if (text.contains(getString2(R.string.meeting_id_fillter))) {
                        // The search starts at linkEnd, so a delimiter earlier in the text is
                        // ignored; if none follows, meetingId keeps its previous value.
                        val indexOf = text.indexOf(getString2(R.string.meeting_id_fillter), linkEnd, false)
                        if (indexOf >= 0) {
                            val s = text.substring(linkEnd, indexOf)
                            meetingId = s.trim()
                        }
                    } else {
                        val indexOf = text.indexOf(getString2(R.string.meeting_id_fillter_en), linkEnd, false)
                        if (indexOf >= 0) {
                            val s = text.substring(linkEnd, indexOf)
                            meetingId = s.trim()
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理加入会议状态
     */
    private fun handleJoinMeetingState(state: UiState<JoinMeetingBean>) {
        // Handles joinByMethodResult with the same steps as handleMeetingTokenState, except that
        // no token is saved.
        handleResult(state,
            onSuccess = { bean ->
                MeetingActivity.start(
                    this, IntentJoinMeetingBean(
                        bean.id,
                        bean.id,
                        null,
                        null,
                        null,
                        mDataBind.etPwdCode.text.toString().trim(),
                        null,
                        true
                    )
                )
                finish()
            },
            onError = { err ->
                when (err.errCode) {
                    "3000000" -> {
                        //重新获取图形验证码
                        viewModel.fetchImgCode()
                        ToastUtils.show(err.errorMsg)
                    }

                    "6000001" -> {
                        //入会码错误
                        errorCount++
                        if (errorCount == 30) {
                            // Shares errorCount with handleMeetingTokenState, so wrong codes from
                            // either result add to the same total of 30.
                            ToastUtils.show(getString2(R.string.join_meeting_error_number_info))
                        }
                        ToastUtils.show(getString2(R.string.join_meeting_code_error))
                    }

                    else -> {
                        ToastUtils.show(err.errorMsg)
                    }
                }
            })
    }

    /**
     * 以当前时间戳生成用户 id
     */
    fun generateUserId(): String {
        // The id is the current timestamp as text, so two guests joining in the same tick would
        // get the same id.
        return TimeUtils.currentTimestamp().toString()
    }

    /**
     * 加入会议
     */
    private fun onJoinMeeting() {
        // Every space is removed, so the watcher's grouping never reaches the server.
        val pwdCode = mDataBind.etPwdCode.text.toString().replace(" ", "")
        if (TextUtils.isEmpty(pwdCode)) {
            ToastUtils.show(getString2(R.string.join_meeting_pwd_code))
            return
        }
        // The captcha text is trimmed only for this emptiness check; the untrimmed text is what
        // gets sent.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_img_code).text.toString().trim())) {
            ToastUtils.show(getString2(R.string.join_meeting_img_code_hint))
            return
        }
        // A missing captcha only triggers a fetch; the user has to tap join again once it has
        // loaded.
        if (!this::imgCodeBean.isInitialized) {
            viewModel.fetchImgCode()
            return
        }
        // Guest path: the timestamp id and the nickname become the app-wide login info, and the id
        // is persisted before the join request is sent.
        if (type == "1") {
            userId = generateUserId()
            val loginInfoBean = LoginInfoBean()
            loginInfoBean.info = LoginInfoBean.Info()
            loginInfoBean.info!!.name = mDataBind.etNickName.text.toString()
            loginInfoBean.info!!.id = userId
            appViewModel.loginInfo.value = loginInfoBean
            KvStore.instance.putValue("key_snow_user_id", userId)
            // Held weakly so that this reference does not keep the finished activity in memory.
            ImSessionManager.activityRef = WeakReference(this@JoinMeetingActivity)
            // imgCodeBean is lateinit; the check above ensures fetchImgCode has succeeded once
            // before captchaId is read.
            viewModel.joinWithCaptcha(
                userId, pwdCode, meetingId,
                mDataBind.etNickName.text.toString(),
                findViewById<EditText>(R.id.et_img_code).text.toString(), imgCodeBean.captchaId
            )
        } else {
            // Logged-in path: the id and name come from the current login info and fall back to ""
            // when it is absent.
            viewModel.joinWithCaptcha(
                appViewModel.loginInfo.value?.info?.id ?: "", pwdCode, meetingId,
                appViewModel.loginInfo.value?.info?.name ?: "",
                findViewById<EditText>(R.id.et_img_code).text.toString(), imgCodeBean.captchaId
            )
        }

    }

}
