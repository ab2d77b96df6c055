/*
 * Saves the message tip text as the single msg_tip field of a user-settings edit request, with no
 * loading indicator. msgTipLiveData is handed to CoroutineRequestHelper as the destination for
 * that request's UiState.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiState
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import org.json.JSONObject

class MsgTipViewModel : BaseViewModel() {
    var msgTipLiveData = MutableLiveData<UiState<Any>>()

    fun sendMsgTip(msgTip: String) {
        val params = JSONObject()
        params.put("msg_tip", msgTip)

        CoroutineRequestHelper.request(
            this,
            request = { Injector.service.editUserSettings(params.parseResult()) },
            data = msgTipLiveData,
            isShowLoading = false
        )
    }
}
