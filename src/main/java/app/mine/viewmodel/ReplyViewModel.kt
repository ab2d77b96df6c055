/*
 * Saves two reply settings through editUserSettings. Each method sends a one-key JSON object,
 * "re_content" or "re_fw", and passes its own LiveData, so observers can tell the two saves apart.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import app.base.UiState
import org.json.JSONObject

class ReplyViewModel : BaseViewModel() {
    var contentLiveData: MutableLiveData<UiState<Any>> = MutableLiveData()
    var fwLiveData: MutableLiveData<UiState<Any>> = MutableLiveData()

    fun replyContent(re_content: String) {
        val json = JSONObject()
        json.put("re_content", re_content)

        CoroutineRequestHelper.request(
            this,
            {
                val service = Injector.service
                service.editUserSettings(json.parseResult())
            }, contentLiveData, true
        )
    }

    fun replyForward(re_fw: String) {
        val json = JSONObject()
        // Only the re_fw key goes into this body; replyContent builds a separate object that holds
        // only re_content.
        json.put("re_fw", re_fw)

        CoroutineRequestHelper.request(
            this,
            {
                val service = Injector.service
                service.editUserSettings(json.parseResult())
            }, fwLiveData, true
        )
    }
}
