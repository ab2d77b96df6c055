/*
 * Keeps session data (login, token, user, email list and folder menu) in KvStore, each under a
 * fixed key. Login, token and user values are also held in the app view model's live fields.
 * Saving writes to both places. Getting fills the view model from the store only when its field is
 * null, then returns the view model's value. The email list and folder menu are read from and
 * written to the store directly.
 */
package app.solvalio

import app.base.AppScope
import com.velrobex.meeting.ui.folder.bean.FolderListBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import com.velrobex.meeting.ui.login.bean.UserInfoBean
import com.velrobex.meeting.ui.mail.bean.EmailListBean

/**
 * Each key is shared by one save, get and clear function, so renaming a key leaves earlier stored
 * data unread.
 */
const val KEY_LOGIN_INFO = "key_login_info"

const val KEY_USER_INFO = "key_user_info"

const val KEY_EMAIL_INFO = "key_email_info"

const val KEY_EMAIL_MENU_INFO = "key_email_menu_info"

const val KEY_TOKEN_INFO = "key_token_info"




fun clearEmailInfo() {
    KvStore.instance.remove(KEY_EMAIL_INFO)
}

fun clearEmailMenuInfo() {
    KvStore.instance.remove(KEY_EMAIL_MENU_INFO)
}

fun clearLoginInfo() {
    KvStore.instance.remove(KEY_LOGIN_INFO)
}

fun clearTokenInfo(){
    KvStore.instance.remove(KEY_TOKEN_INFO)
}

fun clearUserInfo() {
    KvStore.instance.remove(KEY_USER_INFO)
}

/**
 * Reads the store on every call, since no view model copy is kept.
 */
fun getEmailInfo(): EmailListBean? {
    return KvStore.instance.getParcelable(KEY_EMAIL_INFO, EmailListBean::class.java)
}


fun getEmailMenuInfo(): FolderListBean? {
    return KvStore.instance.getParcelable(KEY_EMAIL_MENU_INFO, FolderListBean::class.java)
}

/**
 * When the view model value is null, the store is read once. If the store also gives null, the
 * next call reads the store again.
 */
fun getLoginInfo(): LoginInfoBean? {
    if (AppScope.getAppViewModel().loginInfo.value == null) {
        AppScope.getAppViewModel().loginInfo.value = KvStore.instance.getParcelable(KEY_LOGIN_INFO, LoginInfoBean::class.java)
    }
    return AppScope.getAppViewModel().loginInfo.value
}

fun getTokenInfo(): TokenBean?{
    if(AppScope.getAppViewModel().tokenInfo.value == null){
        AppScope.getAppViewModel().tokenInfo.value = KvStore.instance.getParcelable(KEY_TOKEN_INFO,TokenBean::class.java)
    }

    return AppScope.getAppViewModel().tokenInfo.value
}

fun getUserInfo(): UserInfoBean? {
    if(AppScope.getAppViewModel().userInfo.value == null){
        AppScope.getAppViewModel().userInfo.value = KvStore.instance.getParcelable(KEY_USER_INFO,UserInfoBean::class.java)
    }

    return AppScope.getAppViewModel().userInfo.value
}

fun saveEmailInfo(emailListBean: EmailListBean) {
    KvStore.instance.putParcelable(KEY_EMAIL_INFO, emailListBean)
}

fun saveEmailMenuInfo(emailListBean: FolderListBean) {
    KvStore.instance.putParcelable(KEY_EMAIL_MENU_INFO, emailListBean)
}

/**
 * The view model is set before the store write, so its observers see the new value first.
 */
fun saveLoginInfo(loginInfoBean: LoginInfoBean) {
    AppScope.getAppViewModel().loginInfo.value = loginInfoBean
    KvStore.instance.putParcelable(KEY_LOGIN_INFO, loginInfoBean)
}

fun saveTokenInfo(tokeninfo: TokenBean){
    AppScope.getAppViewModel().tokenInfo.value = tokeninfo
    KvStore.instance.putParcelable(KEY_TOKEN_INFO, tokeninfo)
}

fun saveUserInfo(userInfo: UserInfoBean) {
    AppScope.getAppViewModel().userInfo.value = userInfo
    KvStore.instance.putParcelable(KEY_USER_INFO, userInfo)
}
