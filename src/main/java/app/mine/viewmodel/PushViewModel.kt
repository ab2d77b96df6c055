/*
 * Calls the push backend with the JPush registration id of the app instance. bindPushToken sends
 * the id to updatePushStatus, reportRegistrationId queries getPushStatus with it, and logout calls
 * the logout endpoint. Each call goes through CoroutineRequestHelper with its own LiveData, so
 * observers can tell the three replies apart.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.AppScope
import app.base.BaseViewModel
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import app.base.UiState
import cn.jpush.android.api.JPushInterface
import com.velrobex.meeting.ui.mine.bean.PushStatusBean
import java.util.LinkedHashMap
import org.json.JSONObject

class PushViewModel : BaseViewModel() {
    var logoutLiveData: MutableLiveData<UiState<Any>> = MutableLiveData()
    val bindLiveData: MutableLiveData<UiState<Any>> = MutableLiveData()
    val pushStatusLiveData: MutableLiveData<UiState<PushStatusBean>> = MutableLiveData()

    fun bindPushToken() {
        val json = JSONObject()
        CoroutineRequestHelper.request(this, {
            val service = Injector.service
            // The registration id is read when the request runs
            service.updatePushStatus(json.parseResult(), JPushInterface.getRegistrationID(AppScope.getAppInstance()))
        }, bindLiveData, false)
    }

    fun reportRegistrationId() {
        val hashMap = LinkedHashMap<String, String>()
        // Unlike bindPushToken, the id is read once here, before the request block is built, so
        // the query carries the id as it was when this method was called.
        val id = JPushInterface.getRegistrationID(AppScope.getAppInstance())
        hashMap["jgRegistrationId"] = id
        CoroutineRequestHelper.request(this, {
            val service = Injector.service
            service.getPushStatus(hashMap)
        }, pushStatusLiveData, false)
    }

    fun logout() {
        JSONObject()
        CoroutineRequestHelper.request(this, {
            val service = Injector.service
            service.logout()
        }, logoutLiveData, true)
    }
}
