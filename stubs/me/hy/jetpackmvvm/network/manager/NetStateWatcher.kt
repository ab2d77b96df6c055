// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.network.manager): watches connectivity broadcasts for the base screens.
package me.hy.jetpackmvvm.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

/** Reports only real changes: the state at start() is the baseline, not an event. */
class NetStateWatcher(
    private val context: Context,
    private val onChange: (NetState) -> Unit
) : BroadcastReceiver() {
    private var last: NetState? = null

    @Suppress("DEPRECATION")
    fun start() {
        last = NetState.current(context)
        ContextCompat.registerReceiver(
            context, this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun stop() {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val now = NetState.current(context)
        if (now != last) {
            last = now
            onChange(now)
        }
    }
}
