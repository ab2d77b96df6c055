/*
 * Sends the mail signature as the single mail_sign field of a user-settings edit request, with no
 * loading indicator. resultLiveData is handed to CoroutineRequestHelper as the destination for
 * that request's UiState, which observers read.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiState
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import org.json.JSONObject

class MailSignViewModel : BaseViewModel() {
    var resultLiveData = MutableLiveData<UiState<Any>>()

    fun sendMailSign(mailSign: String) {
        val params = JSONObject()
        params.put("mail_sign", mailSign)

        CoroutineRequestHelper.request(
            this,
            request = { Injector.service.editUserSettings(params.parseResult()) },
            data = resultLiveData,
            isShowLoading = false
        )
    }
}
