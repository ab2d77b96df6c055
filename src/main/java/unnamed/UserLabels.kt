/*
 * Builds user display strings by comparing ids with the logged-in user's id from the app view
 * model. The result is a localized "you" name or a bracketed speaker or me label.
 */
package unnamed

import app.base.AppScope
import app.binding.getString2
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.bean.LoginInfoBean

/** 显示名：自己 -> R.string.you，其他显示主持昵称 */
fun hostDisplayName(currentUserId: String, hostName: String): String {
    // myId is null without login info, so no user id matches it.
    val myId = AppScope.getAppViewModel().loginInfo.value?.info?.id
    return if (currentUserId == myId) getString2(R.string.you) else hostName
}
/** 身份标签：(发言人) / (我) / 空 */
fun hostIdentifyLabel(hostId: String, currentUserId: String): String {
    val myId = AppScope.getAppViewModel().loginInfo.value?.info?.id
    // Branches are checked in order, so a host who is also the logged-in user gets the speaker
    // label.
    return when (currentUserId) {
        hostId -> "("+getString2(R.string.speaker)+")"
        myId   -> "("+getString2(R.string.me)+")"
        else   -> ""
    }
}
