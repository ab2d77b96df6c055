/*
 * Stamps every request with fixed headers. These are the JSON content type, app version name and
 * code, device brand, model and OS release, the current token, source, language, device id, IP
 * address and whether the device is a phone. header() replaces any existing value with the same
 * name.
 */
package app.net

import android.os.Build
import app.base.AppScope
import app.solvalio.CommonUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no token stored, Authorization is still sent, but as an empty value rather than
        // being left out.
        val token = AppScope.appViewModel.tokenLiveData.value?.token ?: ""
        var request = chain.request()
        val builder = request.newBuilder()
        builder.header("Content-Type", "application/json")
        builder.header("app-vrn", AppUtils.getAppVersionName())
            .header("brand", Build.BRAND.toString() + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE)
            .header("custom-vrn", AppUtils.getAppVersionCode().toString())
            .header("Authorization", token)
            .header("Source", "2")
            .header("Language", CommonUtils.getAppLanguage())
            .header("DeviceId",DeviceUtils.getUniqueDeviceId())
            .header("ip",NetworkUtils.getIPAddress(true))
            .header("isrealphone",PhoneUtils.isPhone().toString())
        request = builder.build()
        return chain.proceed(request)
    }
}
