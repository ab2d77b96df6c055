/*
 * Handles JPush callbacks. Alias results and vendor-channel token replies are logged, and each
 * arriving notification sets the 投资订单刷新 flag on the shared event view model. A tapped notification
 * has its extras parsed, then foreground state and the activity stack decide where the user lands.
 * The other overrides only call the superclass.
 */
package com.velrobex.meeting.push

import android.content.Context
import android.os.Bundle
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import app.base.AppScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrobex.meeting.common.bean.JPushBean
import com.velrobex.meeting.common.bean.MailDetailBean
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.meeting.MeetingActivity

public class JPushReceiver : JPushMessageReceiver() {

    /**
     * 设置别名回调
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        LogUtils.d("JPush 设置别名成功：${jPushMessage?.alias}")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        // 厂商通道 token 回调
        if (cmdMessage?.cmd == 10000) {
            cmdMessage.extra?.let {
                val token = it.getString("token")
                // The platform code becomes a label for the log only; unlisted codes, such as 7,
                // log as unknown.
                val platform = when (cmdMessage.extra.getInt("platform")) {
                    1 -> "小米"
                    2 -> "华为"
                    3 -> "魅族"
                    4 -> "OPPO"
                    5 -> "VIVO"
                    6 -> "ASUS"
                    8 -> "FCM"
                    else -> "unknown"
                }
                LogUtils.d("JPush 获取到${platform}的token${token}")
                return
            }
        }
        // Logs at error level for every non-token command; the try covers turning the message into
        // a string.
        try {
            LogUtils.e("JPush 状态:[onCommandResult]$cmdMessage")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    /**
     * 通知到达时触发。
     */
    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        // Each arrival sets true again, so observers of 投资订单刷新 see a fresh value per notification.
        AppScope.getEventViewModel().投资订单刷新.value = true
    }

    override fun onNotifyMessageDismiss(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageDismiss(context, notificationMessage)
    }

    /**
     * 用户点击通知打开时回调。
     */
    override fun onNotifyMessageOpened(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageOpened(context, notificationMessage)
        val notificationExtras = notificationMessage?.notificationExtras
        notificationExtras?.let {
            // Extras are parsed as JSON into JPushBean. For type 1, its data is turned back into a
            // string and parsed as MailDetailBean, whose mailbox and ID go into a Bundle; other
            // types skip this.
            val jPushBean = Gson().fromJson<JPushBean>(
                it,
                object : TypeToken<JPushBean>() {}.type
            )
            when (jPushBean.type) {
                1 -> {
                    val inbox = Gson().fromJson<MailDetailBean>(
                        jPushBean.data.toString(),
                        object : TypeToken<MailDetailBean>() {}.type
                    )
                    val bundle = Bundle()
                    bundle.putString("defaultIntent1", inbox.mailBox)
                    bundle.putInt("defaultIntent2", inbox.mailID)

                }
            }
        }
        // In the foreground with MeetingActivity in the stack, nothing opens. In the foreground
        // otherwise, MainActivity starts. In the background, ʻʾ runs and the method returns
        // without starting MainActivity.
        if (AppUtils.isAppForeground(context?.packageName)) {//App在前台运行
            if (ActivityUtils.isActivityExistsInStack(MeetingActivity::class.java)) return//会议界面
        } else {//App在后台运行
            AppUtils.ʻʾ() //将整个App调到用户正在操作的栈区
            return
        }
        ActivityUtils.startActivity(MainActivity::class.java)
    }

    override fun onNotifyMessageUnShow(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageUnShow(context, notificationMessage)
    }
}
