/*
 * Each public method builds a request body (a JSONObject converted with parseResult, a string map,
 * or a bean) and passes a call on the shared api service to the request helper, together with the
 * LiveData field that receives the outcome. Screens observe these fields. The two invite-list
 * loads hit the same endpoint but write to separate fields. registerJPush instead passes callbacks
 * that only log. No call order is enforced here.
 */
package app.meeting.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.base.AppConfig
import app.base.AppScope
import app.base.UiState
import app.base.BaseViewModel
import app.ext.request
import app.ext.request as requestWithCallback
import app.net.Injector.service as apiService
import app.net.parseResult
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.ui.home.bean.DeleteMeetingBean
import com.velrobex.meeting.ui.home.bean.ImgCodeBean
import com.velrobex.meeting.ui.home.bean.InvitedListBean
import com.velrobex.meeting.ui.home.bean.JoinMeetingBean
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.PermissionsListBean
import com.velrobex.meeting.ui.home.bean.SystenProtocolListBean
import org.json.JSONObject

class MeetingViewModel : BaseViewModel() {

    /**
     * Every field is a var MutableLiveData of UiState, written only through the request helper
     * below.
     */
    var protocolList = MutableLiveData<UiState<ArrayList<SystenProtocolListBean>>>()
    var imgCode = MutableLiveData<UiState<ImgCodeBean>>()
    var permissionsList = MutableLiveData<UiState<PermissionsListBean>>()
    var meetingDetails = MutableLiveData<UiState<MeetingDetailsBean>>()
    var joinResult = MutableLiveData<UiState<JoinMeetingBean>>()
    var joinByMethodResult = MutableLiveData<UiState<JoinMeetingBean>>()
    var joinWithCaptchaResult = MutableLiveData<UiState<JoinMeetingBean>>()
    /**
     * Holds results of searchInvitedList, which always sends status "1".
     */
    var invitedListFiltered = MutableLiveData<UiState<InvitedListBean>>()

    /**
     * Holds results of loadUnconfirmedInvites, which always sends status "0".
     */
    var invitedListUnconfirmed = MutableLiveData<UiState<InvitedListBean>>()
    var deleteResult = MutableLiveData<UiState<Any>>()

    fun loadProtocolList() {
        val jsonObject = JSONObject()
        // The body is an empty JSONObject run through parseResult.
        request({ apiService.getSystemProtocols(jsonObject.parseResult()) }, protocolList, false)
    }

    fun fetchImgCode() {
        JSONObject()
        request({ apiService.getCaptcha() }, imgCode, false)
    }

    fun loadPermissionsList() {
        JSONObject()
        request({ apiService.getPermissions() }, permissionsList, false)
    }

    fun loadMeetingDetails(id: String) {
        val map = mutableMapOf<String, String>()
        map["id"] = id
        // The meeting id is the only entry in the map sent to getMeetingInfo.
        request({ apiService.getMeetingInfo(map) }, meetingDetails, false)
    }

    fun joinWithCaptcha(
        attendeeId: String, joinCode: String, meetingId: String,
        attendeeName: String, captchaCode: String, captchaId: String
    ) {
        // Uses the same keys as joinMeeting, but joinMethod is fixed to 1 and the call goes to
        // linkJoinMeeting, with the result in joinWithCaptchaResult.
        val jsonObject = JSONObject().apply {
            put("attendeeId", attendeeId)
            put("attendeeName", attendeeName)
            put("captchaCode", captchaCode)
            put("captchaId", captchaId)
            put("joinCode", joinCode)
            put("meetingId", meetingId)
            put("joinMethod", 1)
        }
        // Both join calls pass true as the third argument, while the load calls pass false.
        request({ apiService.linkJoinMeeting(jsonObject.parseResult()) }, joinWithCaptchaResult, true)
    }

    fun joinMeeting(
        attendeeId: String, joinCode: String, meetingId: String,
        attendeeName: String, captchaCode: String, captchaId: String,
        joinMethod: Int
    ) {
        val jsonObject = JSONObject().apply {
            put("attendeeId", attendeeId)
            put("attendeeName", attendeeName)
            put("captchaCode", captchaCode)
            put("captchaId", captchaId)
            put("joinCode", joinCode)
            put("meetingId", meetingId)
            // joinMethod is forwarded unchanged, so the caller picks the method that
            // linkJoinMeeting hardcodes as 1.
            put("joinMethod", joinMethod)
        }
        request({ apiService.joinMeeting(jsonObject.parseResult()) }, joinByMethodResult, true)
    }

    // Binds the JPush registration id of this device to the user
    fun registerJPush(uerId: String) {
        val jsonObject = JSONObject().apply {
            put("appId", AppConfig.pushAppKey)
            // The registration id is read at call time from JPushInterface using the application
            // instance held by AppScope.
            put("jgRegistrationId", JPushInterface.getRegistrationID(AppScope.appInstance))
            put("userId", uerId)
        }
        requestWithCallback(
            { apiService.bindJgUser(jsonObject.parseResult()) },
            { LogUtils.d("jpush succ") },
            { LogUtils.d("jpush fail") }
        )
    }

    fun loadUnconfirmedInvites(pageNumber: String) {
        val map = mutableMapOf<String, String>()
        map["pageNumber"] = pageNumber
        map["status"] = "0"
        // pageNumber is passed through as a string, so any page arithmetic is the caller's job.
        request({ apiService.getInvitedList(map) }, invitedListUnconfirmed, false)
    }

    fun searchInvitedList(pageNumber: String, name: String) {
        val map = mutableMapOf<String, String>()
        map["pageNumber"] = pageNumber
        // The name filter is sent as given, even when empty.
        map["name"] = name
        map["status"] = "1"
        request({ apiService.getInvitedList(map) }, invitedListFiltered, false)
    }

    fun deleteMeetings(attendeeId: String, meetingIds: ArrayList<String>) {
        // All meeting ids go in one bean, so the server receives a single batch call for the whole
        // list.
        val bean = DeleteMeetingBean(attendeeId, meetingIds)
        // No third argument is given here, so the helper's default applies.
        request({ apiService.deleteMeetingMinutes(bean) }, deleteResult)
    }
}
