/*
 * Sends a nickname change through the same editUserName call and "name" key as
 * NameUpdateViewModel. It differs only by the extra true argument to CoroutineRequestHelper and by
 * its own LiveData field.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import app.base.UiState
import org.json.JSONObject

class NickNameViewModel : BaseViewModel() {
    var nickNameLiveData: MutableLiveData<UiState<Any>> = MutableLiveData()

    fun updateNickName(name: String) {
        val json = JSONObject()
        json.put("name", name)

        CoroutineRequestHelper.request(
            this,
            {
                val service = Injector.service
                service.editUserName(json.parseResult())
            }, nickNameLiveData, true
        )
    }
}
