/*
 * Keeps one group listener for the meeting's chat group and turns the group events it receives
 * into SendGroupCustomBean posts on the default EventBus. joinGroup2 replaces any earlier
 * listener, sends the join request and registers the new listener at once rather than from the
 * join's onSuccess, so events are handled before the join result arrives. release undoes that
 * registration, and it must follow a join to stop the posts. dismissGroup2 and quitGroup2 only
 * send their requests. Every post replaces a null groupID with an empty string.
 */
package app.meeting.emoji

import android.text.TextUtils
import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class GroupManager {
    companion object GroupOperations {
        /**
         * The one listener that joinGroup2 registered. It is null before the first join and after
         * release, and every call shares it because it lives in the companion.
         */
        private var listener: GroupListener? = null

        /**
         * Clearing the field after removal means the next joinGroup2 finds nothing to remove and
         * just registers a fresh listener.
         */
        fun release() {
            V2TIMManager.getInstance().removeGroupListener(listener)
            listener = null
        }

        /**
         * Only asks the SDK to dismiss the group. Success and failure are both ignored, so callers
         * get no result from here, and quitGroup2 follows the same pattern.
         */
        fun dismissGroup2(groupID: String) {
            V2TIMManager.getInstance().dismissGroup(groupID, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {

                }

                override fun onSuccess() {
                }
            })
        }

        fun quitGroup2(groupID: String) {
            V2TIMManager.getInstance().quitGroup(groupID, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess() {
                }
            })
        }

        fun joinGroup2(groupId: String) {
            // Removing the previous listener first keeps at most one GroupListener from this class
            // registered, so a second join does not post each event twice.
            listener?.let { V2TIMManager.getInstance().removeGroupListener(it) }
            listener = GroupListener()
            V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess() {
                }

            })
            V2TIMManager.getInstance().addGroupListener(listener)
        }

        /**
         * Only dismissal, info changes and kicks post events. Member enter, member leave and REST
         * custom data just call through to super.
         */
        class GroupListener : V2TIMGroupListener() {
            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupID, memberList)
            }

            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupID, opUser)
                // The event name is also sent as the byte payload, so END_MEETING appears in both
                // fields of the bean.
                EventBus.getDefault()
                    .post(
                        SendGroupCustomBean(
                            "END_MEETING",
                            "END_MEETING".toByteArray(), groupID ?: ""

                        )
                    )
            }

            //按变更类型或 data 中的字段转发为会议事件
            override fun onGroupInfoChanged(groupID: String?, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
                super.onGroupInfoChanged(groupID, changeInfos)
                // Only the first change entry is read. With two entries, a type 5 change followed
                // by a data change, the second is ignored.
                if (null != changeInfos && changeInfos.size > 0) {
                    val key = changeInfos[0].key
                    val value = changeInfos[0].value
                    // Types 5 and 3 are matched by raw value, and both forward the new value as
                    // bytes with "1" as the last argument. Any other type falls through to the
                    // data-key check.
                    when (changeInfos[0].type) {
                        5 -> {
                            EventBus.getDefault()
                                .post(
                                    SendGroupCustomBean(
                                        "CHANGE_SPAKER_MEETING",
                                        value.toByteArray(), groupID ?: "", "1"
                                    )
                                )
                        }

                        3 -> {
                            EventBus.getDefault()
                                .post(
                                    SendGroupCustomBean(
                                        "MEETING_ALL_LOOK_TA",
                                        value.toByteArray(), groupID ?: "", "1"
                                    )
                                )
                        }

                        else -> {
                            // Only a change whose key is "data" and whose value is non-empty is
                            // parsed as JSON. isOnleyAnchorInvite is tested first, so a value
                            // holding both fields posts only MEETING_INVITEMEMBERS, and one
                            // holding neither posts nothing.
                            if (key == "data" && !TextUtils.isEmpty(value)) {
                                val jsonObject = JSONObject(value)
                                if (jsonObject.has("isOnleyAnchorInvite")) {
                                    // getString returns the field as text, so
                                    // {"isOnleyAnchorInvite":true} yields "true" as the last
                                    // argument, while the payload is the field name itself.
                                    val str = jsonObject.getString("isOnleyAnchorInvite")
                                    EventBus.getDefault()
                                        .post(
                                            SendGroupCustomBean(
                                                "MEETING_INVITEMEMBERS",
                                                "isOnleyAnchorInvite".toByteArray(),
                                                groupID ?: "", str
                                            )
                                        )
                                } else if (jsonObject.has("isComingMute")) {
                                    val str = jsonObject.getString("isComingMute")
                                    EventBus.getDefault()
                                        .post(
                                            SendGroupCustomBean(
                                                "JOIN_MEETING_MUTE",
                                                "isComingMute".toByteArray(),
                                                groupID ?: "", str
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            }

            override fun onMemberKicked(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo,
                memberList: MutableList<V2TIMGroupMemberInfo>
            ) {
                super.onMemberKicked(groupID, opUser, memberList)
                // Only the first kicked member is reported: if two users are removed at once, only
                // memberList[0].userID is posted. An empty list posts nothing.
                if (memberList.isNotEmpty()) {
                    val userID = memberList[0].userID
                    EventBus.getDefault()
                        .post(
                            SendGroupCustomBean(
                                "REMOVE_THE_MEMBER_MEETING",
                                userID.toByteArray(), groupID ?: "", "1"
                            )
                        )
                }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
            }

            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
            }
        }
    }
}
