/*
 * Shows one meeting member's avatar and name in a side drawer panel and turns taps on its rows
 * into drawer closes, screen navigation, popups and callbacks. bindData stores the activity
 * reference, drawer, host id, member and callbacks, then rounds the corners, wires the click
 * handlers and fills the views, in that order. The handlers read those stored fields at tap time,
 * not at bind time, so a later bindData changes what an existing handler acts on. The speaker rows
 * are visible only when the host id matches the logged-in user's id.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.base.AppScope
import app.binding.getString2
import app.click.clickTrigger
import app.meeting.callback.CurrentUserCallback
import app.meeting.popup.showOnlySpeakerToOaPop
import app.meeting.popup.showMemberSetSpeakerPop
import util.DensityUtils
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.velrobex.meeting.ui.mine.PersonalHeadActivity
import com.ruffian.library.widget.RLinearLayout
import java.lang.ref.WeakReference

/**
 * 会议成员侧滑面板中的成员头像信息视图
 */
class MeetingMemberHeadInfoRightView(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * Both secondary constructors end in the primary one, with null attrs and a defStyleAttr of 0
     * where none is given.
     */
    constructor(context: Context?) : this(context!!, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context!!, attrs, 0)

    /**
     * Held weakly so the panel does not keep the activity alive; each handler reads it again when
     * tapped and skips its activity work once it has been cleared.
     */
    private var activityRef: WeakReference<ComponentActivity>? = null
    private var drawer: SwipeDrawer? = null
    /**
     * Set only by bindData; until then every handler sees null and only closes the drawer or shows
     * a popup.
     */
    internal var currentUser: MeetingDetailsBean.Info.MeetingMembersVo? = null
    private var listener: CurrentUserCallback? = null
    /**
     * Both lambdas are lateinit, so bindData must run before the remove row or the speaker row
     * with joinMethod 0 is tapped, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var callBack: () -> Unit
    private lateinit var changeHostBack: () -> Unit
    /**
     * Used only by findCachedView and clearViewCache; the lazy view fields do not go through it.
     */
    private var viewCache = mutableMapOf<Int, View>()

    // ====== 控件 ======
    private val mItemMemberHead: CircleTextView by lazy { findViewById(R.id.itemMemberHead) }
    private val itemMemberUserName: TextView by lazy { findViewById(R.id.itemMemberUserName) }
    private val imgRightClose: ImageView by lazy { findViewById(R.id.imgRightClose) }
    private val rlLookHead: RelativeLayout by lazy { findViewById(R.id.rlLookHead) }
    private val rlUpSpaker: RelativeLayout by lazy { findViewById(R.id.rlUpSpaker) }
    private val rlRemoveMeeting: RelativeLayout by lazy { findViewById(R.id.rlRemoveMeeting) }
    private val rlAllLookTA: RelativeLayout by lazy { findViewById(R.id.rlAllLookTA) }
    private val llSpaker1: LinearLayout by lazy { findViewById(R.id.llSpaker1) }
    private val llSpaker2: LinearLayout by lazy { findViewById(R.id.llSpaker2) }
    private val blRootView: RLinearLayout by lazy { findViewById(R.id.blRootView) }
    private val rlTop: RelativeLayout by lazy { findViewById(R.id.rlTop) }

    /**
     * Holds a user id, compared with both the member's attendeeId and the local user id; empty
     * until bindData.
     */
    private var isHost: String = ""
    internal var meetingId = ""
    /**
     * Read once, on first access; if no login info exists at that moment the empty string is kept
     * for the life of the view.
     */
    private val localUserId: String by lazy {
        AppScope.getAppViewModel().loginInfo.value?.info?.id ?: ""
    }

    init {

        // Inflating with this as the root attaches the layout's children here, which the lazy
        // findViewById fields depend on.
        LayoutInflater.from(context).inflate(R.layout.pop_meeting_member_head_info_right, this)
    }

    fun bindClickListeners() {
        // The activity is read once here and its scope passed to every clickTrigger, so listeners
        // bound while the reference is cleared fall back to the view's own lifecycle.
        val activity = activityRef?.get()

        imgRightClose.clickTrigger(
            lifecycle = activity?.lifecycleScope,
            onClick = {
                // SwipeDrawer.close
                drawer?.close()
            }
        )

        rlLookHead.clickTrigger(
            lifecycle = activity?.lifecycleScope,
            onClick = {
                // SwipeDrawer.close
                if (!TextUtils.isEmpty(currentUser?.avatar)) {
                    drawer?.close()
                    // Portrait is locked before the avatar screen is started.
                    activityRef?.get()?.let {
                        (it as MeetingActivity).lockPortrait()
                        PersonalHeadActivity.start(it, currentUser?.avatar ?: "")
                    }
                } else {
                    ToastUtils.showShort(getString2(R.string.no_profile_picture))
                }
            }
        )

        rlUpSpaker.clickTrigger(
            lifecycle = activity?.lifecycleScope,
            onClick = {
                if (currentUser?.joinMethod == 0) {
                    changeHostBack()
                } else {
                    activityRef?.get()?.showOnlySpeakerToOaPop()
                }


                // SwipeDrawer.close
                drawer?.close()
            }
        )

        // The callback runs before the drawer closes.
        rlRemoveMeeting.clickTrigger(
            lifecycle = activity?.lifecycleScope,
            onClick = {
                callBack()
                drawer?.close()
            }
        )

        rlAllLookTA.clickTrigger(
            lifecycle = activity?.lifecycleScope,
            onClick = {
                activityRef?.get()?.showMemberSetSpeakerPop(SetGroupNoticeAction(this@MeetingMemberHeadInfoRightView))
                // SwipeDrawer.close
                drawer?.close()
            }
        )
        rlTop.clickTrigger(
            lifecycle = activity?.lifecycleScope,
            onClick = {
                // SwipeDrawer.close
                if (isHost != currentUser?.attendeeId) {
                    currentUser?.let {
                        listener?.onCurrentUserChanged(it)
                    }
                }
                drawer?.close()
            }
        )


    }

    fun refreshMemberInfo() {
        // The host id must equal the local user id for both speaker rows to show; otherwise they
        // are GONE and take no space.
        if (isHost == localUserId) {
            llSpaker1.visibility = View.VISIBLE
            llSpaker2.visibility = View.VISIBLE
        } else {
            llSpaker1.visibility = View.GONE
            llSpaker2.visibility = View.GONE
        }
        itemMemberUserName.text = currentUser?.attendeeName
        // Null avatar and name fall back to empty strings.
        mItemMemberHead.setAvatarAndName(currentUser?.avatar ?: "", currentUser?.attendeeName ?: "")
    }

    /**
     * 铺数据（activity + drawer + 成员信息 + 回调）
     */
    fun bindData(
        activity: WeakReference<ComponentActivity>,
        mDrawer: SwipeDrawer,
        isHost: String,
        currentUser: MeetingDetailsBean.Info.MeetingMembersVo,
        meetingId: String,
        listener: CurrentUserCallback,
        callBack: () -> Unit,
        changeHostBack: () -> Unit,
    ) {
        activityRef = activity
        drawer = mDrawer
        this.isHost = isHost
        this.currentUser = currentUser
        this.meetingId = meetingId
        this.callBack = callBack
        this.listener = listener
        this.changeHostBack = changeHostBack
        // Corners are set first, then the handlers are bound, and only then are the member's
        // values written into the views.
        applyCornerRadius()

        bindClickListeners()
        refreshMemberInfo()
    }

    fun applyCornerRadius() {
        // The first and last radius arguments get 12dp converted to pixels; the middle two stay
        // square.
        blRootView.helper.setCornerRadius(
            DensityUtils.dpToPx( 12.0f),
            0f,
            0f,
            DensityUtils.dpToPx( 12.0f)
        )
    }

    /**
     * 清除 viewCache
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找并缓存 View
     */
    fun findCachedView(resId: Int): View? {
        // A resId is looked up only on its first request and served from the map afterwards, until
        // clearViewCache runs.
        return viewCache.getOrPut(resId) {
            // When the lookup finds nothing, the return leaves the whole function with null and
            // nothing is stored, so the next call searches again.
            findViewById(resId) ?: return null
        }
    }
}
