package ui.meeting.main

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.base.BaseVmFragment
import app.binding.getString2
import app.meeting.callback.MeetingControlCallback
import app.meeting.emoji.VideoRenderUtil
import app.meeting.presenter.LivePresenter
import app.meeting.util.displayName
import app.meeting.viewmodel.MeetingViewModel
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.tencent.trtc.TRTCCloud

class MeetingMainFragment : BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(),
    MeetingControlCallback {

    var inviteCode: String = ""
    var isCenterHidden = false
    var isPortrait = true
    var joinMeetingBean: IntentJoinMeetingBean? = null

    var subVideoViews: MutableList<LiveSubVideoView> = ArrayList()
    var memberIds: MutableList<String> = ArrayList()
    var currentUserId: String = ""

    var viewModel2: LivePresenter? = null

    var allMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = null

    var bigScreenId: String = ""
    var smallScreenId: String = ""
    var lastBigScreenUserId: String = ""

    var cameraOn = false
    var isFrontCamera = false

    var mutedUserIds: MutableList<String> = ArrayList()

    // Puts the given users on the big (main) and small screen, starting or stopping the
    // local preview and remote views as needed; does nothing if the layout is unchanged.
    fun swapScreens(bigScreenId: String, smallScreenId: String) {
        // This runs before the early returns, so the bottom user info refreshes even when the
        // layout is unchanged or there are no members.
        updateBottomUserInfo()
        // The layout counts as unchanged only if both ids match the last call and neither is
        // empty. inviteCode holds the previous small-screen id, so an empty value always forces a
        // full re-layout.
        if (lastBigScreenUserId == bigScreenId && inviteCode == smallScreenId && !TextUtils.isEmpty(
                bigScreenId
            ) && !TextUtils.isEmpty(inviteCode)
        ) {
            return
        }
        // With a null or empty member list, nothing is laid out and the new ids are not stored.
        if (allMembers.isNullOrEmpty()) {
            return
        }
        this.bigScreenId = bigScreenId
        this.smallScreenId = smallScreenId

        // Every branch from here indexes subVideoViews[0], so that list must hold at least one
        // view before this call.
        if (allMembers!!.size == 1) {
            subVideoViews[0].visibility = View.GONE
            if (cameraOn) {
                // Starting the preview is skipped when the same user is already on the big screen,
                // so the running preview is not restarted.
                if (this.bigScreenId != lastBigScreenUserId) {
                    trtcCloud?.startLocalPreview(isFrontCamera, binding!!.liveViewMain)
                }
                binding!!.clCenterHead.visibility = View.GONE
                // memberIds gains an id while that user's camera shows. Each removal below drops
                // only the first match, so repeated adds leave duplicates behind.
                addMember(this.bigScreenId)
            } else {
                // indexOf returns -1 when the id is absent, and the guard turns that into a no-op
                // instead of an out-of-range removeAt.
                val bigIndex = memberIds.indexOf(this.bigScreenId)
                if (bigIndex != -1) memberIds.removeAt(bigIndex)
                trtcCloud?.stopLocalPreview()
                binding!!.clCenterHead.visibility = View.VISIBLE
                val bigUser = findMemberById(this.bigScreenId)
                binding!!.centerAvatar.setData(
                    bigUser?.avatar, bigUser?.attendeeName ?: ""
                )
                binding!!.ImgCenterMe.visibility =
                    if (this.bigScreenId == currentUserId) View.VISIBLE else View.GONE
                binding!!.tvCenterUserName.text =
                    findMemberById(this.bigScreenId)?.attendeeName ?: ""
            }
            isCenterHidden = false
            initTrtcCloud()
        } else if (allMembers!!.size == 2) {
            subVideoViews[0].visibility = View.VISIBLE
            // With two members, exactly one of the two screens shows the local user. This branch
            // puts the local camera on the small view and the remote user on the big one.
            if (this.bigScreenId != currentUserId) {
                // The small view shows its placeholder whenever the local camera is off.
                subVideoViews[0].setMuteVideoVisiable(!cameraOn)
                if (cameraOn) {
                    if (this.smallScreenId != inviteCode) {
                        trtcCloud?.startLocalPreview(
                            isFrontCamera, subVideoViews[0].videoView
                        )
                    }
                    addMember(this.smallScreenId)
                } else {
                    trtcCloud?.stopLocalPreview()
                    val smallIndex = memberIds.indexOf(this.smallScreenId)
                    if (smallIndex != -1) memberIds.removeAt(smallIndex)
                }
                if (isCameraOn(this.bigScreenId)) {
                    if (this.bigScreenId != lastBigScreenUserId) trtcCloud?.startRemoteView(
                        this.bigScreenId, 0, binding!!.liveViewMain
                    )
                    VideoRenderUtil.shared.setVideoMute(
                        this.bigScreenId, isPortrait
                    )
                    binding!!.clCenterHead.visibility = View.GONE
                } else {
                    // This stops the view of whoever was last on the big screen, keyed by
                    // lastBigScreenUserId rather than the incoming id.
                    trtcCloud?.stopRemoteView(lastBigScreenUserId, 0)
                    binding!!.clCenterHead.visibility = View.VISIBLE
                }
            } else {
                binding!!.clCenterHead.visibility = if (cameraOn) View.GONE else View.VISIBLE
                if (cameraOn) {
                    if (this.bigScreenId != lastBigScreenUserId) {
                        trtcCloud?.startLocalPreview(isFrontCamera, binding!!.liveViewMain)
                    }
                    addMember(this.bigScreenId)
                } else {
                    trtcCloud?.stopLocalPreview()
                    val bigIndex = memberIds.indexOf(this.bigScreenId)
                    if (bigIndex != -1) memberIds.removeAt(bigIndex)
                }

                if (isCameraOn(smallScreenId)) {
                    if (smallScreenId != inviteCode) {
                        trtcCloud?.startRemoteView(
                            smallScreenId, 0, subVideoViews[0].videoView
                        )
                    }
                    VideoRenderUtil.shared.setVideoMute(smallScreenId, isPortrait)
                    subVideoViews[0].setMuteVideoVisiable(false)
                } else {
                    trtcCloud?.stopRemoteView(inviteCode, 0)
                    subVideoViews[0].setMuteVideoVisiable(true)
                }
            }
            subVideoViews[0].updateUserInfo(
                isCameraOn(smallScreenId),
                smallScreenId,
                findMemberById(smallScreenId)?.avatar ?: "",
                findMemberById(smallScreenId)?.attendeeName ?: "",
                joinMeetingBean?.hostId ?: ""
            )
            val bigUser = findMemberById(this.bigScreenId)
            binding!!.centerAvatar.setData(bigUser?.avatar, bigUser?.attendeeName ?: "")
            binding!!.ImgCenterMe.visibility =
                if (this.bigScreenId != currentUserId) View.GONE else View.VISIBLE
            binding!!.tvCenterUserName.text =
                findMemberById(this.bigScreenId)?.attendeeName ?: ""
            initTrtcCloud()
        } else {
            subVideoViews[0].visibility = View.VISIBLE
            // Neither screen shows the local user, so the local camera goes to the separate
            // lsvNotScrren view instead of the main or small view.
            if (this.bigScreenId != currentUserId && smallScreenId != currentUserId) {
                if (cameraOn) {
                    trtcCloud?.startLocalPreview(
                        isFrontCamera, binding!!.lsvNotScrren.videoView
                    )
                } else {
                    trtcCloud?.stopLocalPreview()
                }

                if (isCameraOn(this.bigScreenId)) {
                    if (this.bigScreenId != lastBigScreenUserId) trtcCloud?.startRemoteView(
                        this.bigScreenId, 0, binding!!.liveViewMain
                    )
                    VideoRenderUtil.shared.setVideoMute(
                        this.bigScreenId, isPortrait
                    )
                    binding!!.clCenterHead.visibility = View.GONE
                } else {
                    trtcCloud?.stopRemoteView(this.bigScreenId, 0)
                    binding!!.clCenterHead.visibility = View.VISIBLE
                }
                if (isCameraOn(smallScreenId)) {
                    if (smallScreenId != inviteCode) {
                        trtcCloud?.startRemoteView(
                            smallScreenId, 0, subVideoViews[0].videoView
                        )
                    }
                    VideoRenderUtil.shared.setVideoMute(smallScreenId, isPortrait)
                    subVideoViews[0].setMuteVideoVisiable(false)
                } else {
                    trtcCloud?.stopRemoteView(smallScreenId, 0)
                    subVideoViews[0].setMuteVideoVisiable(true)
                }
                subVideoViews[0].updateUserInfo(
                    isCameraOn(smallScreenId),
                    smallScreenId,
                    findMemberById(smallScreenId)?.avatar ?: "",
                    findMemberById(smallScreenId)?.attendeeName ?: "",
                    joinMeetingBean?.hostId ?: ""
                )
                val bigUser = findMemberById(this.bigScreenId)
                binding!!.centerAvatar.setData(bigUser?.avatar, bigUser?.attendeeName ?: "")
                binding!!.ImgCenterMe.visibility =
                    if (this.bigScreenId != currentUserId) View.GONE else View.VISIBLE
                binding!!.tvCenterUserName.text =
                    findMemberById(this.bigScreenId)?.attendeeName ?: ""
            } else {
                // Three or more members, with the local user on one of the two screens. The
                // handling mirrors the two-member case.
                if (this.bigScreenId == currentUserId) {
                    binding!!.clCenterHead.visibility = if (cameraOn) View.GONE else View.VISIBLE
                    if (cameraOn) {
                        if (this.bigScreenId != lastBigScreenUserId) {
                            trtcCloud?.startLocalPreview(isFrontCamera, binding!!.liveViewMain)
                        }
                        addMember(this.bigScreenId)
                    } else {
                        trtcCloud?.stopLocalPreview()
                        val bigIndex = memberIds.indexOf(this.bigScreenId)
                        if (bigIndex != -1) memberIds.removeAt(bigIndex)
                    }

                    if (isCameraOn(smallScreenId)) {
                        if (smallScreenId != inviteCode) {
                            trtcCloud?.startRemoteView(
                                smallScreenId, 0, subVideoViews[0].videoView
                            )
                        }
                        VideoRenderUtil.shared.setVideoMute(smallScreenId, isPortrait)
                        subVideoViews[0].setMuteVideoVisiable(false)
                    } else {
                        trtcCloud?.stopRemoteView(inviteCode, 0)
                        subVideoViews[0].setMuteVideoVisiable(true)
                    }
                } else {
                    subVideoViews[0].setMuteVideoVisiable(!cameraOn)
                    if (cameraOn) {
                        if (smallScreenId != inviteCode) {
                            trtcCloud?.startLocalPreview(
                                isFrontCamera, subVideoViews[0].videoView
                            )
                        }
                        addMember(this.smallScreenId)
                    } else {
                        trtcCloud?.stopLocalPreview()
                        val smallIndex = memberIds.indexOf(this.smallScreenId)
                        if (smallIndex != -1) memberIds.removeAt(smallIndex)
                    }

                    if (isCameraOn(this.bigScreenId)) {
                        if (this.bigScreenId != lastBigScreenUserId) trtcCloud?.startRemoteView(
                            this.bigScreenId, 0, binding!!.liveViewMain
                        )
                        VideoRenderUtil.shared.setVideoMute(
                            this.bigScreenId, isPortrait
                        )
                        binding!!.clCenterHead.visibility = View.GONE
                    } else {
                        trtcCloud?.stopRemoteView(lastBigScreenUserId, 0)
                        binding!!.clCenterHead.visibility = View.VISIBLE
                    }
                }
                subVideoViews[0].updateUserInfo(
                    isCameraOn(smallScreenId),
                    smallScreenId,
                    findMemberById(smallScreenId)?.avatar ?: "",
                    findMemberById(smallScreenId)?.attendeeName ?: "",
                    joinMeetingBean?.hostId ?: ""
                )
                val bigUser = findMemberById(this.bigScreenId)
                binding!!.centerAvatar.setData(bigUser?.avatar, bigUser?.attendeeName ?: "")
                binding!!.ImgCenterMe.visibility =
                    if (this.bigScreenId != currentUserId) View.GONE else View.VISIBLE
                binding!!.tvCenterUserName.text =
                    findMemberById(this.bigScreenId)?.attendeeName ?: ""
            }
            initTrtcCloud()
        }
        // These are recorded only after a layout runs. Either early return above leaves them at
        // their previous values.
        lastBigScreenUserId = this.bigScreenId
        // inviteCode is reused here as the "last small screen" marker that the start/skip checks
        // compare against.
        inviteCode = this.smallScreenId
    }

    /**
     * The null-safe calls on trtcCloud skip all preview and remote-view work until it is set.
     */
    var trtcCloud: TRTCCloud? = null

    // Drops the user from the sharing list, updates the share banner and re-lays out the screens.
    fun onScreenShareStopped(userId: String?) {
        // mutedUserIds is used here as the list of users sharing their screen. The banner names
        // its first entry.
        val shareIndex = mutedUserIds.indexOf(userId)
        if (shareIndex != -1) mutedUserIds.removeAt(shareIndex)
        // mutedUserIds is never null. The null check has no effect; only the size decides whether
        // the banner shows.
        if (mutedUserIds != null && mutedUserIds.size > 0) {
            binding!!.mLeftShareLayout.visibility = View.VISIBLE
            binding!!.mLeftShareLayout.findViewById<TextView>(R.id.tvLeftShareScrren).text = String.format(
                getString2(R.string.you_are_shareing_screen),
                displayName(mutedUserIds[0], joinMeetingBean?.speakerName ?: "")
            )
        } else {
            binding!!.mLeftShareLayout.visibility = View.GONE
        }
        setUserCameraState(false, userId)
        // Clearing the last big-screen id defeats the unchanged-layout check in swapScreens, so
        // the big view is started again even when the same user stays on it.
        lastBigScreenUserId = ""
        // The stored ids are reused, so the same users stay on the same screens. Only their views
        // are rebuilt.
        swapScreens(bigScreenId, smallScreenId)
    }
}
