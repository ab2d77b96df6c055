/*
 * Turns server calls about a meeting into UiState values on LiveData, and holds the member
 * ordering and the big/small screen choice used by the meeting screen. Each request builds a map
 * or JSONObject and runs a service call through CoroutineRequestHelper.request, with this
 * ViewModel as scope. The result goes into one of five LiveData holders, and callers may swap any
 * holder through the set methods before requesting. sortAndFilterMembers reorders and flags a
 * member list in place and returns a new ranked list. computeScreenUsers picks two attendee ids
 * from the in-room members, the current user's id, the host id and the previous pair.
 */
package app.meeting.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.AppScope
import app.solvalio.KvStore
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import com.blankj.utilcode.util.TimeUtils
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean.Info.MeetingMembersVo
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.meeting.bean.MeetingMembersListVo
import com.velrobex.meeting.ui.meeting.bean.ScreenUserId
import java.util.Collections
import java.util.HashMap
import app.base.BaseViewModel
import app.base.UiState
import org.json.JSONObject

/**
 * 会议核心 ViewModel
 *
 * 负责会议详情请求、参会状态上报、成员排序及大小屏用户计算
 */
class MeetingViewModel : BaseViewModel() {

    /**
     * Backing holders are var so the set methods can replace them. The public getters and every
     * request read the field at call time, so a replaced holder gets later results, while
     * observers of the old instance stop receiving them.
     */
    private var _meetingDetails = MutableLiveData<UiState<MeetingDetailsBean>>()
    private var _attendeeStatus = MutableLiveData<UiState<Any>>()
    private var _joinResult = MutableLiveData<UiState<Any>>()
    private var _createResult = MutableLiveData<UiState<Any>>()
    private var _changeHostResult = MutableLiveData<UiState<Any>>()

    // 基本属性

    private val currentUserId: String by lazy {
        (AppScope.appViewModel.eventViewModel.value as LoginInfoBean?)?.info?.id ?: ""
    }

    /**
     * Exposed as MutableLiveData, so callers can also post to these holders directly.
     */
    val meetingDetails: MutableLiveData<UiState<MeetingDetailsBean>> get() = _meetingDetails
    val attendeeStatus: MutableLiveData<UiState<Any>> get() = _attendeeStatus
    val joinResult: MutableLiveData<UiState<Any>> get() = _joinResult
    val createResult: MutableLiveData<UiState<Any>> get() = _createResult
    val changeHostResult: MutableLiveData<UiState<Any>> get() = _changeHostResult

    // ==================== 会议信息相关 ====================

    /**
     * 获取会议详情
     */
    fun requestMeetingDetails(id: String, isShowDialog: Boolean = false) {
        // The id is the only entry of the request body; whatever state CoroutineRequestHelper
        // produces goes into meetingDetails, and isShowDialog is passed through unchanged.
        val body = mutableMapOf("id" to id)
        CoroutineRequestHelper.request(
            this,
            {
                Injector.service.getMeetingInfo(body)
            },
            meetingDetails,
            isShowDialog
        )
    }

    /**
     * 创建会议
     */
    fun createMeeting(hostId: String, hostName: String, name: String, meetingId: String) {
        // The four fields are sent as a JSONObject converted by parseResult, and the response is
        // delivered to createResult with no dialog.
        val jsonObject = JSONObject().apply {
            put("hostId", hostId)
            put("hostName", hostName)
            put("name", name)
            put("id", meetingId)
        }
        CoroutineRequestHelper.request(
            this,
            {
                Injector.service.closeMeeting(jsonObject.parseResult())
            },
            createResult,
            false
        )
    }

    // ==================== 成员管理相关 ====================

    /**
     * 更新状态（摄像头）
     */
    fun updateCameraState(uid: String, visiable: Boolean, meetingMembersVoList: List<MeetingMembersVo>) {
        // Mutates matching items in place and posts nothing: every entry with this attendeeId is
        // updated, and an unknown uid changes nothing.
        for (model in meetingMembersVoList) {
            if (model.attendeeId == uid) {
                model.isOpenCamera = visiable
            }
        }
    }
    /**
     * 更新状态（麦克风）
     */
    fun updateMicState(uid: String, visiable: Boolean, meetingMembersVoList: List<MeetingMembersVo>) {
        // Same in-place rule as updateCameraState, applied to the mic flag.
        for (model in meetingMembersVoList) {
            if (model.attendeeId == uid) {
                model.isOpenMic = visiable
            }
        }
    }

    /**
     * 对成员列表进行排序
     * 排序优先级：Host > Speaker > isHost 为 2 的成员 > 当前用户 > 在房间的成员 > 其他成员
     * 同时标记开启摄像头、麦克风的成员
     */
    fun sortAndFilterMembers(
        meetingMembersVoList: MutableList<MeetingMembersVo>,
        mOpenCameraList: List<String>,
        mOpenMicList:List<String>
    ): MutableList<MeetingMembersVo> {
        // Keys "0" to "5" are rank buckets that are merged in key order at the end. Buckets 0, 1
        // and 3 hold one member, and each new match replaces that list.
        val memberMap = HashMap<String, MutableList<MeetingMembersVo>>()
        // Sorts the caller's list in place, newest first time first, so every multi-member bucket
        // keeps that order.
        Collections.sort(meetingMembersVoList) { o1, o2 -> compareByFirstTime(o1, o2) }
        // 處理置頂邏輯

        KvStore.instance.getParcelable("PLACED_AT_AHE_TOP", MeetingMembersListVo::class.java)?.let {
            if (it?.meetingMembersVoList != null && !it.meetingMembersVoList.isEmpty()) {
                for (member in meetingMembersVoList) {
                    it.meetingMembersVoList?.forEach() { topItem ->
                        if (member.attendeeId == topItem.attendeeId) {
                            member.isHost
                        }
                    }
                }
            }
        }
        val handRaiseList = mutableListOf<MeetingMembersVo>()
        val publishList = mutableListOf<MeetingMembersVo>()
        val activeList = mutableListOf<MeetingMembersVo>()
        // The when takes the first case that matches, so a member lands in the highest rank it
        // qualifies for. For example, a host with isHost 1 who is also the current user goes to
        // bucket 0, not bucket 3.
        for (member in meetingMembersVoList) {
            when {
                member.isHost==1 -> {
                    memberMap["0"] = mutableListOf(member)
                }

                member.isSpeaker -> {
                    memberMap["1"] = mutableListOf(member)
                }

                member.isHost==2 -> {
                    handRaiseList.add(member)
                }

                // Reads the login id afresh for each member instead of using the lazy
                // currentUserId.
                member.attendeeId == (AppScope.appViewModel.eventViewModel.value as LoginInfoBean?)?.info?.id -> {
                    memberMap["3"] = mutableListOf(member)
                }

                // Members with inRoom 1 go to bucket 4; everyone else who matched no earlier case,
                // including members not in the room, falls to bucket 5.
                member.inRoom == 1 -> {
                    activeList.add(member)
                }

                else -> {
                    publishList.add(member)
                }
            }
        }
        // The list buckets are stored after the loop, so an empty list is stored for a rank with
        // no members.
        memberMap["2"] = handRaiseList
        memberMap["4"] = activeList
        memberMap["5"] = publishList
        // 標記攝像頭開啟用戶
        val tempList = mutableListOf<MeetingMembersVo>()
        // Camera flags are set only on members of bucket 5, and only to true; nothing is cleared.
        // For example, an open-camera list ["u7"] marks u7 only when u7 fell through to the last
        // bucket.
        if (mOpenCameraList.isNotEmpty() && publishList.isNotEmpty()) {
            for (model in publishList) {
                for (attendeeId in mOpenCameraList) {
                    if (model.attendeeId == attendeeId) {
                        model.isOpenCamera = true
                        tempList.add(model)
                    }
                }
            }
        }
        // 合併所有列表
        val resultList = mutableListOf<MeetingMembersVo>()
        // Empty or absent buckets are skipped, and the order of these lines is the final display
        // rank.
        memberMap["0"]?.takeIf { it.size > 0 }?.let { resultList.addAll(it) }
        memberMap["1"]?.takeIf { it.size > 0 }?.let { resultList.addAll(it) }
        memberMap["2"]?.takeIf { it.size > 0 }?.let { resultList.addAll(it) }
        memberMap["3"]?.takeIf { it.size > 0 }?.let { resultList.addAll(it) }
        memberMap["4"]?.takeIf { it.size > 0 }?.let { resultList.addAll(it) }
        memberMap["5"]?.takeIf { it.size > 0 }?.let { resultList.addAll(it) }

        // 標記開啟麥克風用戶
        if (mOpenMicList.isNotEmpty() && resultList.isNotEmpty()) {
            for (model in resultList) {
                for (attendeeId in mOpenMicList) {
                    if (model.attendeeId == attendeeId) {
                        model.isOpenMic = true
                    }
                }
            }
        }

        // The returned list is new, but it holds the same objects as the input, and the input
        // itself has also been reordered.
        return resultList
    }

    /**
     * 按首次进入时间排序
     */
    private fun compareByFirstTime(o1: MeetingMembersVo?, o2: MeetingMembersVo?): Int {
        // A null member or an empty first time falls back to a fixed early date, so such members
        // sort after everyone who has a real time.
        val firstTime1 =
            if (o1 != null && !TextUtils.isEmpty(o1.firstTime)) o1.firstTime else "1979-01-01 00:00:00"
        val firstTime2 =
            if (o2 != null && !TextUtils.isEmpty(o2.firstTime)) o2.firstTime else "1979-01-01 00:00:00"
        // Comparing o2 against o1 gives descending order, so a member first seen at 10:05 comes
        // before one first seen at 09:30.
        return TimeUtils.string2Date(firstTime2).compareTo(TimeUtils.string2Date(firstTime1))
    }

    // ==================== 参会人状态管理 ====================

    /**
     * 参会人加入/离开会议
     */
    fun notifyAttendeeJoin(attendeeId: String, meetingId: String, userStatus: String = "1", joinMethod: String = "0") {
        // Sends userStatus "1" and joinMethod "0" unless the caller overrides them; the response
        // goes to joinResult.
        val jsonObject = JSONObject().apply {
            put("attendeeId", attendeeId)
            put("meetingId", meetingId)
            put("userStatus", userStatus)
            put("joinMethod", joinMethod)
        }

        CoroutineRequestHelper.request(
            this,
            {
                Injector.service.leaveMeeting(jsonObject.parseResult())
            },
            joinResult,
            false
        )
    }

    // ==================== 主持人管理相关 ====================

    /**
     * 通知参会人离开会议
     */
    fun notifyAttendeeLeave(attendeeId: String, meetingId: String, userStatus: String = "0", joinMethod: String = "0") {
        // Uses the same body shape as notifyAttendeeJoin, with userStatus defaulting to "0". The
        // response goes to attendeeStatus, so join and leave results are observed on separate
        // holders.
        val jsonObject = JSONObject().apply {
            put("attendeeId", attendeeId)
            put("meetingId", meetingId)
            put("userStatus", userStatus)
            put("joinMethod", joinMethod)
        }

        CoroutineRequestHelper.request(
            this,
            {
                Injector.service.leaveMeeting(jsonObject.parseResult())
            },
            attendeeStatus,
            false
        )
    }

    /**
     * 修改会议主持人
     */
    fun changeMeetingHost(meetingId: String, newHostId: String, oldHostId: String) {
        // Sends both host ids. No local host state changes here, and the host id used by
        // computeScreenUsers always comes from its caller.
        val jsonObject = JSONObject().apply {
            put("meetingId", meetingId)
            put("newHostId", newHostId)
            put("oldHostId", oldHostId)
        }

        CoroutineRequestHelper.request(
            this,
            {
                Injector.service.setHostUser(jsonObject.parseResult())
            },
            changeHostResult,
            false
        )
    }

    /**
     * A request captures the holder current at its start, so swap holders before requesting; a
     * request already running still writes to the previous holder.
     */
    fun setMeetingDetails(data: MutableLiveData<UiState<MeetingDetailsBean>>) {
        _meetingDetails = data
    }

    fun setAttendeeStatus(data: MutableLiveData<UiState<Any>>) {
        _attendeeStatus = data
    }

    fun setJoinResult(data: MutableLiveData<UiState<Any>>) {
        _joinResult = data
    }

    fun setChangeHostResult(data: MutableLiveData<UiState<Any>>) {
        _changeHostResult = data
    }

    fun setCreateResult(data: MutableLiveData<UiState<Any>>) {
        _createResult = data
    }

    // ==================== 业务逻辑相关 ====================

    /**
     * 根据成员列表计算大小屏用户ID
     * @param mInRoomMemberList 成员列表
     * @param hostId 主持人ID
     */
    fun computeScreenUsers(
        mInRoomMemberList: List<MeetingMembersVo>,
        hostId: String?,
        oldBigUserId:String,
        oldSmallUserId:String
    ): ScreenUserId {
        // Both ids start empty, so an empty member list returns an empty pair.
        val result = ScreenUserId("","")
        if (mInRoomMemberList.isEmpty()) {
            return result
        }

        val memberCount = mInRoomMemberList.size
        when (memberCount) {
            // With one member the big screen is always the current user, even when the lone member
            // is someone else.
            1 -> {
                // 只有一个成员：大屏显示当前用户，小屏为空
                result.bigScreenUserId = currentUserId
                result.smallScreenUserId = ""
            }

            2 -> {
                // When the earlier pair has both ids set, it is kept unchanged, whoever is still
                // in the list.
                if(!TextUtils.isEmpty(oldBigUserId) && !TextUtils.isEmpty(oldSmallUserId)){
                    result.bigScreenUserId = oldBigUserId
                    result.smallScreenUserId = oldSmallUserId
                } else if(!TextUtils.isEmpty(oldBigUserId)){
                    // Only the old big id is known. If it is the current user, the small screen
                    // goes to the first member whose id differs from hostId; otherwise the current
                    // user takes the small screen.
                    if (currentUserId == oldBigUserId) {
                        result.bigScreenUserId = oldBigUserId
                        result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                    } else {
                        result.bigScreenUserId = oldBigUserId
                        result.smallScreenUserId = currentUserId
                    }
                }else if(!TextUtils.isEmpty(oldSmallUserId)){
                    // Only the old small id is known. That id is dropped, and the pair is rebuilt
                    // from the host, who counts as present only with inRoom 1.
                    if (isHostInRoom(mInRoomMemberList, hostId)) {
                        result.bigScreenUserId = hostId?:""
                        if (hostId == currentUserId) {
                            result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                        } else {
                            result.smallScreenUserId = currentUserId
                        }
                    } else {
                        // 主持人不在房间：自己大屏，第一个非主持人小屏
                        result.bigScreenUserId = currentUserId
                        result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                    }
                } else {
                    // No previous pair. For example, members [H, me] with hostId H, H at inRoom 1
                    // and me not the host give big H and small me.
                    if (isHostInRoom(mInRoomMemberList, hostId)) {
                        if (isCurrentUserHost(hostId)) {
                            // 主持人自己是当前用户：自己大屏，另一个人小屏
                            result.bigScreenUserId = currentUserId
                            result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                        } else {
                            // 主持人是另一个人：主持人大屏，自己小屏
                            result.bigScreenUserId = hostId?:""
                            result.smallScreenUserId = currentUserId
                        }
                    } else {
                        // 主持人退会：自己大屏，另一个人小屏
                        result.bigScreenUserId = currentUserId
                        // The host is absent here, so this takes the first member other than the
                        // current user, not the first non-host.
                        val otherUser = mInRoomMemberList.find { it.attendeeId != currentUserId }
                        result.smallScreenUserId = otherUser?.attendeeId?:""
                    }
                }
            }

            else -> {
                // Three or more members follow the same precedence as two: keep a full old pair,
                // then use an old big id, then an old small id, then apply the host rules.
                if(!TextUtils.isEmpty(oldBigUserId) && !TextUtils.isEmpty(oldSmallUserId)){
                    result.bigScreenUserId = oldBigUserId
                    result.smallScreenUserId = oldSmallUserId
                }else if(!TextUtils.isEmpty(oldBigUserId)){
                    if (currentUserId == oldBigUserId) {
                        result.bigScreenUserId = oldBigUserId
                        result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                    } else {
                        result.bigScreenUserId = oldBigUserId
                        result.smallScreenUserId = currentUserId
                    }
                }else if(!TextUtils.isEmpty(oldSmallUserId)){
                    if (isHostInRoom(mInRoomMemberList, hostId)) {
                        result.bigScreenUserId = hostId?:""
                        if (hostId == currentUserId) {
                            result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                        } else {
                            result.smallScreenUserId = currentUserId
                        }
                    } else {
                        result.bigScreenUserId = currentUserId
                        result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                    }
                } else{
                    if (isHostInRoom(mInRoomMemberList, hostId)) {
                        if (isCurrentUserHost(hostId)) {
                            // 当前用户是主持人：自己大屏，第一个非主持人小屏
                            result.bigScreenUserId = currentUserId
                            result.smallScreenUserId = findFirstNonHost(mInRoomMemberList, hostId)?.attendeeId?:""
                        } else {
                            // 主持人是另一个人：主持人大屏，自己小屏
                            val firstNonHost = findFirstNonHost(mInRoomMemberList, hostId)
                            if ((firstNonHost?.attendeeId ?: "") == currentUserId) {
                                // 第一个非主持人就是自己：主持人大屏，自己小屏
                                result.bigScreenUserId = hostId?:""
                                result.smallScreenUserId = currentUserId
                            } else {
                                result.bigScreenUserId = hostId?:""
                                result.smallScreenUserId = currentUserId
                            }
                        }
                    } else {
                        // 多人但主持人不在：自己大屏，第一个非当前用户的成员小屏
                        val firstOtherMember = mInRoomMemberList.find { it.attendeeId != currentUserId }
                        // For example, members [a, b, c] with host h absent and current user b
                        // give big b and small a.
                        result.bigScreenUserId = currentUserId
                        result.smallScreenUserId = firstOtherMember?.attendeeId?:""

                    }
                }

            }
        }

        return result
    }

    /**
     * 判断主持人是否在房间里
     */
    private fun isHostInRoom(mInRoomMemberList: List<MeetingMembersVo>?, hostId: String?): Boolean {
        // A host counts only when its entry has inRoom 1. A null hostId matches only a member
        // whose attendeeId is null.
        if (mInRoomMemberList.isNullOrEmpty()) return false
        return mInRoomMemberList.any { it.attendeeId == hostId && it.inRoom == 1 }
    }

    /**
     * 判断当前用户是否为主持人
     */
    fun isCurrentUserHost(hostId: String?): Boolean {
        // Compares against the lazily cached login id, so a login change after first use is not
        // seen. A null hostId never equals it.
        return hostId == currentUserId
    }

    /**
     * 判断两个 attendeeId 是否相同
     */
    private fun isSameAttendee(bigScreenId: String?, hostId: String?): Boolean {
        // Plain equality, so two nulls count as the same attendee.
        return hostId == bigScreenId
    }

    /**
     * 查找第一个非主持人的成员
     */
    private fun findFirstNonHost(
        mInRoomMemberList: List<MeetingMembersVo>?,
        hostId: String?
    ): MeetingMembersVo? {
        if (mInRoomMemberList.isNullOrEmpty()) return null
        // Returns the first member in list order whose id differs from hostId, which can be the
        // current user. Returns null for a null or empty list, or when every member has the host
        // id.
        return mInRoomMemberList.firstOrNull { !isSameAttendee(it.attendeeId, hostId) }
    }
}
