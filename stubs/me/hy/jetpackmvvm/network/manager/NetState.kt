// Stand-in for JetpackMvvm (me.hy.jetpackmvvm.network.manager.NetState): the connectivity state handed to onNetworkChanged.
package me.hy.jetpackmvvm.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/** Callers read isConnected and compare networkType() with NETWORK_2G/NETWORK_3G to warn of a slow link. */
data class NetState(val isConnected: Boolean, private val type: NetworkType) {

    fun networkType(): NetworkType = type

    companion object {
        /** Reads the active network from ConnectivityManager. */
        @Suppress("DEPRECATION")
        fun current(context: Context): NetState {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if (info == null || !info.isConnected) return NetState(false, NetworkType.NETWORK_NO)
            val type = when (info.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.NETWORK_ETHERNET
                ConnectivityManager.TYPE_MOBILE -> mobileType(info.subtype)
                else -> NetworkType.NETWORK_UNKNOWN
            }
            return NetState(true, type)
        }

        private fun mobileType(subtype: Int): NetworkType = when (subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G

            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G

            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }
}

enum class NetworkType {
    NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
}
