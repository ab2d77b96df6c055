/*
 * Sends login requests and posts each result as a UiState on its own LiveData for the screen to
 * observe. login sends the account, password and device ID to checkSecret and fills checkCodeData.
 * loginWithCaptcha sends the same fields plus the captcha code to login and fills tokenData.
 * fetchLoginInfo fills loginInfoData.
 */
package viewmodel.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ext.request
import app.meeting.viewmodel2.MeetingViewModel
import app.net.Injector
import app.net.parseResult
import app.base.BaseViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.velrobex.meeting.ui.login.bean.CheckCodeBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import org.json.JSONObject
import app.base.UiState

class LoginViewModel: BaseViewModel() {

    var tokenData = MutableLiveData<UiState<TokenBean>>()
    var loginInfoData = MutableLiveData<UiState<LoginInfoBean>>()
    var checkCodeData = MutableLiveData<UiState<CheckCodeBean>>()
    /**
     * NewInstanceFactory builds the MeetingViewModel on first access of viewModel, so it belongs
     * to no ViewModelStore and is not cleared along with this one.
     */
    private val lazyViewModel = lazy { ViewModelProvider.NewInstanceFactory().create(MeetingViewModel::class.java) }
    val viewModel: MeetingViewModel
        get() = lazyViewModel.value

    fun login(accountVal: String, pwdVal: String) {
        val jsonObject = JSONObject()
        jsonObject.put("account", accountVal)
        jsonObject.put("pwd", pwdVal)
        // source and captchaType are both the number 2 here and in loginWithCaptcha, so the two
        // payloads differ only by captchaCode.
        jsonObject.put("source", 2)
        jsonObject.put("captchaType", 2)
        jsonObject.put("deviceID", DeviceUtils.getUniqueDeviceId())

        request(
            { Injector.service.checkSecret(jsonObject.parseResult()) },
            checkCodeData,
            false
        )
    }

    fun fetchLoginInfo() {
        val jsonObject = JSONObject()

        request(
            { Injector.service.getLoginInfo() },
            loginInfoData,
            false
        )
    }

    fun loginWithCaptcha(accountVal: String, codeVal: String, pwdVal: String) {
        val jsonObject = JSONObject()
        jsonObject.put("account", accountVal)
        jsonObject.put("captchaCode", codeVal)
        jsonObject.put("pwd", pwdVal)
        jsonObject.put("source", 2)
        jsonObject.put("captchaType", 2)
        jsonObject.put("deviceID", DeviceUtils.getUniqueDeviceId())

        request(
            { Injector.service.login(jsonObject.parseResult()) },
            tokenData
        )
    }

}
