package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

/**
 * App-wide events one screen posts for others, shared through BaseApplication's provider.
 */
class EventViewModel : BaseViewModel() {

    /** Set to true by JPushReceiver whenever a push notification arrives. */
    val 投资订单刷新 = MutableLiveData<Boolean>()

    /** Set to true after a mail folder is created, renamed or deleted, so folder lists reload. */
    val refreshEvent = MutableLiveData<Boolean>()

    val refreshTrigger: MutableLiveData<Boolean> get() = refreshEvent
}
