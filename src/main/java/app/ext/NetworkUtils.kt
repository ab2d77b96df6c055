/*
 * Wraps Android's ConnectivityManager in Context extensions of two kinds. The first kind is a cold
 * Flow that emits true or false as a network with a given transport and internet capability
 * appears or is lost, and can optionally bind the whole process to it. The second kind is a set of
 * one-shot queries for connectedness, transport type and downstream bandwidth. Each flow variant
 * routes through listenNetworkFlow, which registers a NetworkCallback and unregisters it when
 * collection ends. The queries use NetworkCapabilities on API 23+ and deprecated NetworkInfo
 * below; getNetworkType gates on isNetworkConnected and maps transports to the integer constants
 * declared here.
 */
package app.ext

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_LOWPAN
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresPermission
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Values come only from the callback, so nothing is emitted until the first onAvailable or onLost
 * arrives.
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.wifiNetworkFlow(): Flow<Boolean> = listenNetworkFlow(transportType = TRANSPORT_WIFI)


/**
 * 监听wifi网络，并在可用时将当前进程绑定到该网络
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.bindWifiNetworkFlow(): Flow<Boolean> = listenNetworkFlow(transportType = TRANSPORT_WIFI, true)

/**
 * Observes cellular networks without requesting or binding them.
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.cellularNetworkFlow(): Flow<Boolean> = listenNetworkFlow(TRANSPORT_CELLULAR)

/**
 * Observes Bluetooth-tethered networks without requesting or binding them.
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.bluetoothNetworkFlow(): Flow<Boolean> = listenNetworkFlow(TRANSPORT_BLUETOOTH)

/**
 * @param transportType 网络传输类型，如 [TRANSPORT_WIFI]
 * @param bindNetWork 强制将当前进程绑定到该网络，23及以上使用 bindProcessToNetwork，以下使用 setProcessDefaultNetwork
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.listenNetworkFlow(@Suppress("SameParameterValue") transportType: Int, bindNetWork: Boolean = false): Flow<Boolean> {
    // Each collector builds its own request and callback, so two collectors register two separate
    // callbacks.
    return callbackFlow {
        // Matches only networks having both the given transport and internet capability, for
        // example TRANSPORT_WIFI plus NET_CAPABILITY_INTERNET.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(transportType)
            .addCapability(NET_CAPABILITY_INTERNET)
            .build()
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Callbacks arrive on a ConnectivityManager thread, so sending uses the non-suspending
        // trySend.
        val callback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                if (bindNetWork) {
                    // In bind mode the emitted value is the bind result, so a failed bind emits
                    // false even though a network became available.
                    val result = bindToNetwork(network)
                    // Skips sending once the collector is gone; any CancellationException from the
                    // send is swallowed so the callback thread is not disturbed.
                    if (!isClosedForSend)
                        try {
                            trySend(result)
                        } catch (_: CancellationException) {
                        }
                } else {
                    if (!isClosedForSend)
                        try {
                            trySend(true)
                        } catch (_: CancellationException) {
                        }
                }
            }

            override fun onLost(network: Network) {
                if (bindNetWork) {
                    // Passing null clears the process binding so new sockets use the default
                    // network again; the bind result is ignored and false is emitted.
                    bindToNetwork(null)
                    if (!isClosedForSend)
                        try {
                            trySend(false)
                        } catch (_: CancellationException) {
                        }
                } else {
                    if (!isClosedForSend)
                        try {
                            trySend(false)
                        } catch (_: CancellationException) {
                        }
                }
            }

            // Uses bindProcessToNetwork on API 23+ and the deprecated static
            // setProcessDefaultNetwork below; both return true on success.
            private fun bindToNetwork(network: Network?): Boolean {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cm.bindProcessToNetwork(network)
                } else {
                    @Suppress("DEPRECATION")
                    ConnectivityManager.setProcessDefaultNetwork(network)
                }
            }
        }
        // requestNetwork asks the system to bring up and keep a matching network while the
        // callback stays registered, whereas registerNetworkCallback only observes.
        if (bindNetWork) {
            cm.requestNetwork(networkRequest, callback)
        } else {
            cm.registerNetworkCallback(networkRequest, callback)
        }
        // Suspends until collection is cancelled, then unregisters the callback, which also
        // releases a network obtained through requestNetwork; callbackFlow throws if the block
        // returns without awaitClose.
        awaitClose { cm.unregisterNetworkCallback(callback) }
    }
}

/**
 * Shared lookup used by the one-shot queries below.
 */
fun Context.getConnectivityManager(): ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


/**
 * 获取当前网络是否可用
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.isNetworkConnected(): Boolean {
    // On API 23+ "connected" means the active network reports internet capability; validation is
    // not checked, so a network behind a captive portal still counts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val cm = getConnectivityManager()
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NET_CAPABILITY_INTERNET)
    } else {
        // Below API 23 a network that is still connecting is also reported as connected.
        @Suppress("DEPRECATION") val activeNetworkInfo = getConnectivityManager().activeNetworkInfo
            ?: return false
        @Suppress("DEPRECATION") return activeNetworkInfo.isConnectedOrConnecting
    }
}

/**
 * These are this file's own codes, not platform TRANSPORT_ values; for example WIFI is 2 here
 * while TRANSPORT_WIFI is 1.
 */
const val NO_NETWORK = -1
const val CELLULAR = 1
const val WIFI = 2
const val BLUETOOTH = 3
const val ETHERNET = 4
const val VPN = 5
const val WIFI_AWARE = 6
const val LOWPAN = 7

/**
 * 获取当前网络类型
 * @return One of :
 *
 * [NO_NETWORK] = -1
 * [CELLULAR] = 1;
 * [WIFI] = 2;
 * [BLUETOOTH] = 3;
 * [ETHERNET] = 4;
 * [VPN] = 5;
 * [WIFI_AWARE] = 6;
 * [LOWPAN] = 7;

 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.getNetworkType(): Int {
    // isNetworkConnected queries the active network itself, so the active network is looked up
    // twice per call.
    val isConnected = isNetworkConnected()
    if (!isConnected) return NO_NETWORK
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val cm = getConnectivityManager()
        val activeNetwork = cm.activeNetwork ?: return NO_NETWORK
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return NO_NETWORK
        // Check order decides multi-transport networks: a VPN running over Wi-Fi reports both
        // transports and yields WIFI; VPN is returned only when no earlier transport matches.
        when {
            capabilities.hasTransport(TRANSPORT_WIFI) -> WIFI
            capabilities.hasTransport(TRANSPORT_BLUETOOTH) -> BLUETOOTH
            capabilities.hasTransport(TRANSPORT_CELLULAR) -> CELLULAR
            capabilities.hasTransport(TRANSPORT_ETHERNET) -> ETHERNET
            capabilities.hasTransport(TRANSPORT_VPN) -> VPN
            capabilities.hasTransport(TRANSPORT_WIFI_AWARE) -> WIFI_AWARE
            capabilities.hasTransport(TRANSPORT_LOWPAN) -> LOWPAN
            else -> NO_NETWORK
        }
    } else {
        @Suppress("DEPRECATION") val activeNetworkInfo = getConnectivityManager().activeNetworkInfo
            ?: return NO_NETWORK
        // Only four legacy types are mapped, so any other connected type yields NO_NETWORK.
        when (activeNetworkInfo.type) {
            @Suppress("DEPRECATION") ConnectivityManager.TYPE_WIFI -> WIFI
            @Suppress("DEPRECATION") ConnectivityManager.TYPE_BLUETOOTH -> BLUETOOTH
            @Suppress("DEPRECATION") ConnectivityManager.TYPE_MOBILE -> CELLULAR
            @Suppress("DEPRECATION") ConnectivityManager.TYPE_ETHERNET -> ETHERNET
            else -> NO_NETWORK
        }
    }
}

/**
 * 获取连接的网络速度，单位： Kbps
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
@TargetApi(Build.VERSION_CODES.M)
fun Context.getDownstreamBandwidthKbps(): Int {
    // 检测当前网络是否有效
    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // 对于Android 6.0及更高版本
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            capabilities?.hasCapability(NET_CAPABILITY_INTERNET) == true
        } else {
            false
        }
    } else {
        // 对于Android 6.0以下版本
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo?.isConnectedOrConnecting == true
    }

    // The result is 0 here and also when the network or its capabilities are missing, so callers
    // cannot tell these cases apart.
    if (!isConnected) {
        return 0
    }
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Prefers the process-bound network, for example one set through bindWifiNetworkFlow, over the
    // system default, so the figure follows the bound Wi-Fi even when the default is cellular.
    val activeNetwork = connectivityManager.boundNetworkForProcess ?: connectivityManager.activeNetwork ?: return 0
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return 0
    // This is the platform's bandwidth estimate for the link, not measured throughput.
    return capabilities.linkDownstreamBandwidthKbps
}

/**
 * Returns the deprecated NetworkInfo for the active network, or null when there is none.
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.getCurrentNetwork(): NetworkInfo? {
    return getConnectivityManager().activeNetworkInfo
}

/**
 * 是否wifi网络
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.isWifiNetwork(): Boolean = getNetworkType() == WIFI

/**
 * 是否蓝牙网络
 */
@RequiresPermission(ACCESS_NETWORK_STATE)
fun Context.isBluetoothNetwork(): Boolean = getNetworkType() == BLUETOOTH
