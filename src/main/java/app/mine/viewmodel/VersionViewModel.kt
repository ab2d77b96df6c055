/*
 * Checks the version by querying the version list with type fixed at "0". versionLiveData is
 * handed to CoroutineRequestHelper as the result target, and no loading indicator is shown.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiState
import app.ext.CoroutineRequestHelper
import app.net.Injector
import com.velrobex.meeting.ui.mine.bean.VersionInfoBean

class VersionViewModel : BaseViewModel() {
    var versionLiveData = MutableLiveData<UiState<VersionInfoBean>>()

    fun checkVersion() {
        val map = mutableMapOf<String, String>()
        map["type"] = "0"

        CoroutineRequestHelper.request(
            this,
            request = { Injector.service.getVersionList(map) },
            data = versionLiveData,
            isShowLoading = false
        )
    }
}
