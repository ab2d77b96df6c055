/*
 * Brings up the IM SDK and logs in for a meeting, and after login succeeds it registers the
 * message listener and joins the meeting's group. One ImLoginCallback serves both login and
 * logout2, and its skipNextSuccess flag lets logout's success pass without rejoining. Calls go
 * login, which also runs init, then logout2, then destroy, which removes the SDK listener and
 * uninitializes the SDK. SDK connection events reach the UI as MeetingImBean values on the shared
 * view model.
 */
package app.meeting.emoji

import androidx.activity.ComponentActivity
import app.base.AppScope
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.bean.MeetingImBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.trtc.TRTCCloudDef
import config.MeetingConfig
import java.lang.ref.WeakReference

// 管理IM登录和SDK初始化
class ImSessionManager {
    companion object ImSessionHelper {
        private var sdkListener: ImSdkListener? = null
        private var loginCallback: ImLoginCallback? = null
        /**
         * Held weakly so the companion does not keep the activity alive. It is set again on each
         * init.
         */
        var activityRef: WeakReference<ComponentActivity>? = null

        fun init(activity: WeakReference<ComponentActivity>) {
            activityRef = activity
            with(V2TIMSDKConfig()) {
                logLevel = 4
                // Each init call creates and stores a new ImSdkListener, and destroy removes only
                // the one stored last.
                sdkListener = ImSdkListener()
                V2TIMManager.getInstance().apply {
                    addIMSDKListener(sdkListener)
                    initSDK(activity.get(), MeetingConfig.sdkAppId, this@with)
                }
            }
        }

        fun login(
            mJoinMeetingBean: IntentJoinMeetingBean?,
            activity: WeakReference<MeetingActivity>
        ) {
            // The SDK is brought up for each meeting here, as exitMeeting's destroy takes it down.
            init(WeakReference(activity.get()))
            val params = TRTCCloudDef.TRTCParams()
            params.sdkAppId = MeetingConfig.sdkAppId
            params.userId = AppScope.appViewModel.loginInfo.value?.info?.id ?: ""
            params.strRoomId = mJoinMeetingBean?.meetingId
            val userSign: String? =
                MeetingConfig.getUserSig(params.userId)
            V2TIMManager.getInstance().loginStatus
            // The meeting id is used as the group id to join, and the host id goes to
            // ImMessageManager to mark the host's messages.
            loginCallback =
                ImLoginCallback(mJoinMeetingBean?.hostId ?: "", mJoinMeetingBean?.meetingId ?: "")
            loginCallback?.skipNextSuccess = false
            V2TIMManager.getInstance()
                .login(AppScope.appViewModel.loginInfo.value?.info?.id ?: "", userSign, loginCallback)
        }

        fun logout2() {
            // The flag is set before logout so that logout's onSuccess on this same callback is
            // consumed. A login success adds the listener and joins, while a logout success only
            // clears the flag.
            loginCallback?.skipNextSuccess = true
            V2TIMManager.getInstance().logout(loginCallback)
        }

        fun destroy() {
            sdkListener?.let {
                V2TIMManager.getInstance().removeIMSDKListener(it)
            }
            V2TIMManager.getInstance().unInitSDK()
        }
    }

    class ImLoginCallback(val hostId: String, val groupId: String) : V2TIMCallback {
        var skipNextSuccess = false
        override fun onError(code: Int, desc: String?) {
            LogUtils.e("---> ImSdk login onError p0=$code,p1=$desc")
        }

        /**
         * Each success either consumes the skip flag or, when the flag is unset, adds the message
         * listener before joining the group. The join also registers the group listener.
         */
        override fun onSuccess() {
            if (skipNextSuccess) {
                skipNextSuccess = false
            } else {
                ImMessageManager.addListener(hostId)
                GroupManager.joinGroup2(groupId)
            }
        }

    }

    /**
     * Each event writes a MeetingImBean with a fixed code to sharedViewModel.imBean. Only
     * onConnectFailed passes the SDK's code and error, and only onSelfInfoUpdated passes the user
     * info. When imBean is null, nothing is written.
     */
    class ImSdkListener : V2TIMSDKListener() {

        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            AppScope.sharedViewModel.imBean?.let {
                it.value = MeetingImBean(1227, code, error, null)
            }
        }

        override fun onConnectSuccess() {
            super.onConnectSuccess()
            AppScope.sharedViewModel.imBean?.let {
                it.value = MeetingImBean(1228, 0, "", null)
            }
        }

        override fun onConnecting() {
            super.onConnecting()
            AppScope.sharedViewModel.imBean?.let {
                it.value = MeetingImBean(1229, 0, "", null)
            }
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            AppScope.sharedViewModel.imBean?.let {
                it.value = MeetingImBean(1230, 0, "", null)
            }
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            super.onSelfInfoUpdated(info)
            AppScope.sharedViewModel.imBean?.let {
                it.value = MeetingImBean(1232, 0, "", info)
            }
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            AppScope.sharedViewModel.imBean?.let {
                it.value = MeetingImBean(1231, 0, "", null)
            }
        }
    }
}
