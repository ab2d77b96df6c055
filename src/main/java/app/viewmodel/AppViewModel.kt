package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import com.velrobex.meeting.ui.login.bean.UserInfoBean

/**
 * The signed-in session, shared by the whole app through BaseApplication's provider. SessionCache
 * fills it from MMKV and keeps it in step with what it saves.
 */
class AppViewModel : BaseViewModel() {

    @get:JvmName("loginInfo")
    val loginInfo = MutableLiveData<LoginInfoBean?>()

    @get:JvmName("userInfo")
    val userInfo = MutableLiveData<UserInfoBean?>()

    val tokenInfo = MutableLiveData<TokenBean?>()

    // Callers read the same live data in the getter form and under other names; no second copy.
    fun getLoginInfo(): MutableLiveData<LoginInfoBean?> = loginInfo

    fun getUserInfo(): MutableLiveData<UserInfoBean?> = userInfo

    val eventViewModel: MutableLiveData<LoginInfoBean?> get() = loginInfo

    val userInfoLiveData: MutableLiveData<LoginInfoBean?> get() = loginInfo

    val loginData: MutableLiveData<UserInfoBean?> get() = userInfo

    val bindLiveData: MutableLiveData<LoginInfoBean?> get() = loginInfo

    val tokenLiveData: MutableLiveData<TokenBean?> get() = tokenInfo

    fun tokenLiveData(): MutableLiveData<TokenBean?> = tokenInfo

    fun loginInfoLiveData(): MutableLiveData<LoginInfoBean?> = loginInfo
}
