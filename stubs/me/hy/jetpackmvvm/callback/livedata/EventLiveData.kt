// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.callback.livedata.EventLiveData): a LiveData whose observers see only values set after they subscribed.
package me.hy.jetpackmvvm.callback.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One-shot UI events (show or dismiss a dialog) must not replay when a new screen starts
 * observing, so each observer skips the value that was already there when it subscribed.
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seenAtStart = version
        super.observe(owner, object : Observer<T> {
            private var seen = seenAtStart
            override fun onChanged(value: T) {
                // LiveData delivers on the main thread right after setValue, so version is the
                // version of this value.
                if (version > seen) {
                    seen = version
                    observer.onChanged(value)
                }
            }
        })
    }
}
