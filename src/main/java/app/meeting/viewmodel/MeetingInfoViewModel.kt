/*
 * Builds JSON bodies with host id, host name, meeting id and name, plus one optional flag, and
 * sends them to the updateMeeting endpoint. The two methods differ only in the flag they add (host
 * share or mute) and in which LiveData gets the UiState. This lets observers tell the two updates
 * apart even though they share one endpoint.
 */
package app.meeting.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import app.ext.request

import app.net.Injector
import app.net.parseResult

import app.base.UiState

import org.json.JSONObject

class MeetingInfoViewModel : BaseViewModel() {
    var updateInfoResult = MutableLiveData<UiState<Any>>()
    var muteInfoResult = MutableLiveData<UiState<Any>>()
    fun updateMeetingInfo(hostId: String, hostName: String, name: String, meetingId: String, isHostShare: String? = "") {
        val jsonObject = JSONObject()
        jsonObject.put("hostId", hostId)
        jsonObject.put("hostName", hostName)
        jsonObject.put("id", meetingId)
        jsonObject.put("name", name)
        // TextUtils.isEmpty is true for both null and "", so with the default argument the key is
        // left out of the body.
        if (!TextUtils.isEmpty(isHostShare)) {
            jsonObject.put("isHostShare", isHostShare)
        }
        request({ Injector.service.updateMeeting(jsonObject.parseResult()) }, updateInfoResult, false)
    }

    fun updateMuteMeetingInfo(hostId: String, hostName: String, name: String, meetingId: String, isMute: String? = "") {
        val jsonObject = JSONObject()
        jsonObject.put("hostId", hostId)
        jsonObject.put("hostName", hostName)
        jsonObject.put("id", meetingId)
        jsonObject.put("name", name)
        if (!TextUtils.isEmpty(isMute)) {
            jsonObject.put("isMute", isMute)
        }
        // The result goes to muteInfoResult, so mute changes do not reach updateInfoResult
        // observers.
        request({ Injector.service.updateMeeting(jsonObject.parseResult()) }, muteInfoResult, false)
    }
}
