/*
 * Wraps Tencent IM group and message calls for a meeting: it writes a group's notification and
 * custom info, transfers ownership, removes one member and sends a custom group message. Each
 * method builds its request and passes it to V2TIMManager with an inline callback. Only the
 * message send reacts to the result: after a successful send it posts a SendGroupCustomBean on the
 * default EventBus. The object holds no state, so the calls need no particular order.
 */
package app.meeting.emoji

import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object GroupManagerHelper {
    /**
     * Stores userId as the group's notification text. Success and error fall into empty callbacks,
     * so the caller never learns the outcome.
     */
    fun setGroupNotice(groupId: String, userId: String) {
        val info = V2TIMGroupInfo()
        info.groupID = groupId
        info.notification = userId
        V2TIMManager.getGroupManager().setGroupInfo(
            info,
            object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {
                }
            }
        )
    }



    /**
     * Makes newUserId the owner of groupId. As with the other group calls, the outcome is not
     * reported back.
     */
    fun transferGroupOwner2(groupId: String, newUserId: String) {
        V2TIMManager.getGroupManager().transferGroupOwner(groupId, newUserId, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }


    /**
     * Posts the SendGroupCustomBean only after the send succeeds, so local subscribers see just
     * the messages that went out. On error nothing is posted.
     */
    fun sendMeetingCustomMessage(meetingId: String, messageType: String, isChecked: Boolean) {
        var dataStr = "false"
        if (isChecked == true) {
            dataStr = "true"
        }
        val type = messageType.toByteArray()
        val data = dataStr.toByteArray()
        // The messageType bytes are the message data, and the "true"/"false" bytes are its
        // extension. No description is set.
        val message = V2TIMManager.getMessageManager().createCustomMessage(type, null, data)
        // A null receiver with meetingId as the group ID makes this a group message. Passing false
        // means it is not limited to online members.
        V2TIMManager.getMessageManager().sendMessage(
            message, null, meetingId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onError(code: Int, desc: String) {

                }

                override fun onSuccess(message: V2TIMMessage?) {
                    EventBus.getDefault().post(
                        SendGroupCustomBean(
                            messageType,
                            messageType.toByteArray(),
                            meetingId,
                            dataStr
                        )
                    )
                }

                override fun onProgress(progress: Int) {

                }
            })
    }

    /**
     * Writes the setting under the custom-info key "data"; for example, isOpen true stores
     * {"isComingMute":"1"}. The JSON is built from this one field alone, so the bytes written
     * under "data" carry nothing else.
     */
    fun setComingMute(groupId: String, isOpen: Boolean) {
        val customInfo = HashMap<String, ByteArray>()
        val jsonObject = JSONObject()
        var value = "0"
        if (isOpen == true) {
            value = "1"
        } else {
            value = "0"
        }
        //进群静音
        jsonObject.put("isComingMute", value)
        customInfo.put("data", jsonObject.toString().toByteArray())
        val info = V2TIMGroupInfo()
        info.groupID = groupId
        info.setCustomInfo(customInfo)
        info.let {
            V2TIMManager.getGroupManager().setGroupInfo(it, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
        }
    }

    /**
     * Uses the same "data" key, with isOpen true storing "0" and false storing "1"; for example,
     * true gives {"isOnleyAnchorInvite":"0"}. As in setComingMute, only this field is written.
     */
    fun setAnchorOnlyInvite(groupId: String, isOpen: Boolean) {
        val customInfo = HashMap<String, ByteArray>()
        val jsonObject = JSONObject()
        var value = "0"
        if (isOpen == true) {
            value = "0"
        } else {
            value = "1"
        }
        //所有观众可相互邀请
        jsonObject.put("isOnleyAnchorInvite", value)
        customInfo.put("data", jsonObject.toString().toByteArray())
        val info = V2TIMGroupInfo()
        info.groupID = groupId
        info.setCustomInfo(customInfo)
        info.let {
            V2TIMManager.getGroupManager().setGroupInfo(it, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
        }
    }

    /**
     * Removes the single user userId from groupId with no reason text. The per-member results are
     * not inspected.
     */
    fun kickGroupMember2(groupId: String, userId: String) {
        val list1 = ArrayList<String>()
        list1.add(userId)

        V2TIMManager.getGroupManager()
            .kickGroupMember(
                groupId, list1, null, object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
                    override fun onSuccess(result: List<V2TIMGroupMemberOperationResult>?) {

                    }

                    override fun onError(code: Int, desc: String?) {

                    }

                }
            )
    }
}
