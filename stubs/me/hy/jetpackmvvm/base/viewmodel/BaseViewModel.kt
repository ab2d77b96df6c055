// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.base.viewmodel.BaseViewModel): the view-model base whose loading events the base screens observe.
package me.hy.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hy.jetpackmvvm.callback.livedata.EventLiveData

open class BaseViewModel : ViewModel() {

    /** Posted by request helpers; BaseVmDbActivity/BaseVmDbFragment turn them into showLoading/dismissLoading. */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** The message to show in the loading dialog. */
        val showDialog by lazy { EventLiveData<String>() }

        /** Any value closes the loading dialog. */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
