/*
 * Sends a changed user name to the server: updateName puts it under the "name" key of a JSON
 * object and passes a request block plus nameLiveData to CoroutineRequestHelper, with this view
 * model as first argument.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import app.base.UiState
import org.json.JSONObject

class NameUpdateViewModel : BaseViewModel() {
    var nameLiveData: MutableLiveData<UiState<Any>> = MutableLiveData()

    fun updateName(name: String) {
        val json = JSONObject()
        json.put("name", name)

        CoroutineRequestHelper.request(
            this,
            {
                val service = Injector.service
                service.editUserName(json.parseResult())
            }, nameLiveData
        )
    }
}
