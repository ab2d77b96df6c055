/*
 * Sends one save-meeting call through Injector.service and hands it to
 * CoroutineRequestHelper.request. The helper also gets this view model, the createMeetingResult
 * LiveData and a boolean flag, and observers read the outcome there as UiState.
 */
package app.meeting.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ext.CoroutineRequestHelper
import app.base.UiState
import app.net.Injector
import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean

/**
 * Description: 创建会议 ViewModel，使用协程
 */

class CreateMeetingViewModel : BaseViewModel() {
    val createMeetingResult = MutableLiveData<UiState<CreateMeetingBean>>()

    fun createMeeting(mSaveMeetingRequestBean: SaveMeetingRequestBean) {
        CoroutineRequestHelper.request(this, { Injector.service.saveMeeting(mSaveMeetingRequestBean) }, createMeetingResult, true)
    }
}
