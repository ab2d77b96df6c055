/*
 * Turns incoming IM messages into EventBus posts. Text messages become MeetingImChatBean through
 * buildChatBean, custom messages become SendGroupCustomBean, and every other element type is
 * dropped. A single ImAdvancedMsgListener lives in the companion and carries the host id used to
 * mark the host's messages, so addListener must be called with the meeting's host id before
 * messages arrive.
 */
package app.meeting.emoji

import app.base.AppScope
import com.velrobex.meeting.ui.meeting.bean.MeetingImChatBean
import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus

class ImMessageManager {
    companion object ImMessageHelper {
        private var listener: ImAdvancedMsgListener? = null

        /**
         * The listener is created on the first call and again whenever the hostId changes. Later
         * calls with the same hostId re-register that same instance.
         */
        fun addListener(hostId: String) {
            if (null == listener || listener?.hostId != hostId) {
                // The old listener is removed before it is replaced, so a hostId change does not
                // leave two listeners posting each message.
                listener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
                listener = ImAdvancedMsgListener(hostId)
            }
            V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
        }

        /**
         * The instance is kept after removal, so a later addListener with the same hostId re-adds
         * it.
         */
        fun removeListener(){
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
        }

        /**
         * Returns null for the system sender. Otherwise the first argument is 1 when the sender is
         * the logged-in user and 0 if not, and isMaster marks the host. For sender "u1", logged-in
         * user "u1" and host "u2", the bean gets 1 and false. With no login info, isMe stays
         * false.
         */
        private fun buildChatBean(
            userId: String,
            faceUrl: String,
            nickName: String,
            text: String?,
            hostId: String
        ): MeetingImChatBean? {
            var isMe: Boolean = false
            val isSystem: Boolean = "@TIM#SYSTEM" == userId
            if (isSystem) {
                //发送人为系统消息时不处理
                return null
            } else {
                val selfId = AppScope.appViewModel.loginInfo.value?.info?.id
                if (userId == selfId) {
                    isMe = true
                }
                val isMaster = (userId == hostId)
                return MeetingImChatBean(
                    if (isMe) {
                        1
                    } else {
                        0
                    }, text, userId, faceUrl, nickName, isMaster
                )
            }
        }

        class ImAdvancedMsgListener(val hostId: String) : V2TIMAdvancedMsgListener() {

            override fun onRecvNewMessage(msg: V2TIMMessage) {
                super.onRecvNewMessage(msg)
                when (msg.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        // Nothing is posted for system senders, because buildChatBean returns
                        // null for them.
                        buildChatBean(
                            msg.sender,
                            msg.faceUrl,
                            msg.nickName,
                            msg.textElem.text,
                            hostId
                        )?.let { EventBus.getDefault().post(it) }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val customElem = msg.customElem
                        // The custom data is decoded as UTF-8 text for the first field.
                        // msg.groupID is passed unchanged, so a null group id is not replaced here
                        // the way GroupManager does it.
                        EventBus.getDefault().post(
                            SendGroupCustomBean(
                                String(
                                    customElem.data, Charsets.UTF_8
                                ),
                                if (customElem.extension != null) customElem.extension else null,
                                msg.groupID
                            )
                        )
                    }
                }
            }

        }
    }
}
