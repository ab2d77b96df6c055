package app.meeting.viewmodel

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import com.velrobex.meeting.ui.meeting.bean.MeetingImBean

/**
 * Observers attach to this instance, so reassigning the var detaches them.
 */
class MeetingImViewModel : BaseViewModel() {
    var imData = MutableLiveData<MeetingImBean>()

    // ImSessionManager posts the IM connection state under this name.
    val imBean: MutableLiveData<MeetingImBean> get() = imData
}
