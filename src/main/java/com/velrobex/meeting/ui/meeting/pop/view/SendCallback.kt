/*
 * The owner view supplies both the widgets to reset and createChatBean. msgRef is read only when
 * onSuccess runs, so the caller must have set its element before the SDK reports success, or the
 * property reads on it fail.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import app.binding.getString2
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.KeyboardUtils
import com.velrobex.meeting.R
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlin.jvm.internal.Ref
import app.util.showLongToast

/**
 * 发送消息的回调。
 * 实现 V2TIMSendCallback，onError 显示"发送失败"，
 * onSuccess 清空输入框、隐藏表情面板，并把这条消息作为事件发出。
 */
class SendCallback(
    private val view: MeetingChatHistoryView,
    private val msgRef: Ref.ObjectRef<V2TIMMessage>
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onError(p0: Int, p1: String?) {
        // The error code and message are not shown; the user sees only the generic send_faild
        // string.
        showLongToast(R.string.send_faild.getString2())
    }

    override fun onProgress(p0: Int) {
    }

    override fun onSuccess(message: V2TIMMessage) {
        // Clearing the text and focus before hiding the keyboard returns the input to its idle
        // state.
        view.etSearch.setText("")
        view.etSearch.clearFocus()
        KeyboardUtils.hideSoftInput(view.etSearch)
        // Both emoji views are hidden and the emoji button's icon reset, so the panel starts
        // closed for the next message.
        view.mEmojiView.visibility = View.GONE
        view.mEmojiScrollView.visibility = View.GONE
        view.imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
        // hostId falls back to an empty string when meetingBean is null.
        EventBus.getDefault().post(
            view.createChatBean(
                msgRef.element.sender,
                msgRef.element.faceUrl,
                msgRef.element.nickName,
                msgRef.element.textElem.text,
                view.meetingBean?.hostId ?: ""
            )
        )
    }

}
