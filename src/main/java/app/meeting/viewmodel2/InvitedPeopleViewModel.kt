/*
 * Runs three network calls through CoroutineRequestHelper, each with this view model passed in.
 * The member tree comes back by callback and is written into invitedPeople. Draft and submit
 * outcomes go as UiState into draftResult and createMeetingResult.
 */
package app.meeting.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ext.CoroutineRequestHelper
import app.base.UiState
import app.net.Injector
import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean

/**
 * Description: 选择与会人员 ViewModel，使用协程
 */
class InvitedPeopleViewModel : BaseViewModel() {
    /** 部门成员树（协程加载） */
    val invitedPeople = MutableLiveData<InvitedPeopleBean>()

    val createMeetingResult = MutableLiveData<UiState<CreateMeetingBean>>()

    val draftResult = MutableLiveData<UiState<Any>>()

    fun loadInvitedPeople() {
        CoroutineRequestHelper.requestWithCallback(
            this,
            {
                // The tree request is sent with an empty parameter map.
                val params = LinkedHashMap<String, String>()
                Injector.service.getTreeUserList(params)
            },
            onSuccess = { data ->
                invitedPeople.value = data
            }
        )
    }

    fun saveDraft(mSaveMeetingRequestBean: SaveMeetingRequestBean) {
        // Uses the same helper form as submitMeeting, but with the final flag false and a
        // UiState<Any> target.
        CoroutineRequestHelper.request(this, { Injector.service.inviteMembers(mSaveMeetingRequestBean) }, draftResult, false)
    }

    fun submitMeeting(mSaveMeetingRequestBean: SaveMeetingRequestBean) {
        CoroutineRequestHelper.request(this, { Injector.service.saveMeeting(mSaveMeetingRequestBean) }, createMeetingResult, true)
    }
}
