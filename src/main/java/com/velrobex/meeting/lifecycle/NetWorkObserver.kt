/*
 * Forwards network changes from NetworkUtils to the two constructor lambdas: connected receives
 * the network type, and disconnected receives nothing and does nothing by default. The listener is
 * registered in onStart but unregistered only in onDestroy, so callbacks keep arriving while the
 * owner is stopped.
 */
package com.velrobex.meeting.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.NetworkUtils

class NetWorkObserver(val connected: (connectType: NetworkUtils.NetworkType) -> Unit, val disconnected: () -> Unit = { }) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)


    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // A single instance is kept so that the object passed at registration is the same one removed
    // in onDestroy.
    private val networkListener: NetworkListener = NetworkListener()

    inner class NetworkListener : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            connected.invoke(networkType)
        }

        override fun onDisconnected() {
            disconnected.invoke()

        }

    }

}
