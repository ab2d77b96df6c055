/*
 * Builds a member panel for a live meeting: a title with the member count, a member list that can
 * be searched, and buttons for invite, close and mute actions, all inside a drawer. bindData is
 * the entry point. It stores the host id, the member list, the callback and the drawer, then sets
 * button labels by host status, wires the clicks, sets up the list and drawer listener, and shapes
 * the panel for the screen orientation. The members field holds the full list. A search shows a
 * filtered copy of it, and an empty query or a drawer switch shows the full list again.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.AppScope
import app.binding.getString2
import app.meeting.callback.MeetingControlCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.noober.background.view.BLView
import com.ruffian.library.widget.RRelativeLayout
import ui.drawer.DrawerSwitchListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.DensityUtils

class MeetingLiveMemberView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * The lazy lookups resolve on first use. That happens after init has inflated the layout into
     * this view, so findViewById can find the children.
     */
    private val mMemberRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_member) }

    private val mMemberTitle: TextView by lazy { findViewById(R.id.tv_member_title) }
    private val mTvInvitePeople: TextView by lazy { findViewById(R.id.tv_invite_people) }
    private val mTvAllMute: TextView by lazy { findViewById(R.id.tv_all_mute) }
    private val mUnLocakTvAllMute: TextView by lazy { findViewById(R.id.tv_unlock_all_mute) }

    private val rrRootLive: RRelativeLayout by lazy { findViewById(R.id.rrRootLiveMember) }
    private val blTopview: BLView by lazy { findViewById(R.id.view) }
    private val mEtSearch: EditText by lazy { findViewById(R.id.et_search) }
    private val mIvSearch: ImageView by lazy { findViewById(R.id.iv_search) }

    private val imgRightClose: ImageView by lazy { findViewById(R.id.imgRightClose) }
    private val imgDell: ImageView by lazy { findViewById(R.id.img_dell) }

    private val llBottomMemberRoot: MaxHeightRLinearLayout by lazy { findViewById(R.id.llBottomMemberRoot) }


    /**
     * Compared with the logged-in user's id when the unlock/mute button is pressed.
     */
    private var hostId: String = ""
    /**
     * The full, unfiltered member list. It is null until bindData or setMemberList sets it, and
     * every search filters this list and never changes it.
     */
    private var members: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = null
    internal var drawer: SwipeDrawer? = null
    internal var clickItemCallback: MeetingControlCallback? = null

    /**
     * Inflating with this as the root attaches the layout's children directly to this FrameLayout.
     */
    init {
        LayoutInflater.from(this.context).inflate(R.layout.bottom_dialog_live_member, this)
    }


    /**
     * Null until setupDrawerAndList has installed the BRV adapter.
     */
    val memberRecyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
        get() = mMemberRecyclerView.adapter

    /**
     * 根据横竖屏设置圆角及顶部横条
     * @param isPortrait 是否竖屏
     */
    private fun setRrRootLive(isPortrait: Boolean) {
        // Portrait and landscape round a different pair of corners by 12dp. The top bar view is
        // shown only in portrait.
        if (isPortrait) {
            rrRootLive.helper.setCornerRadius(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f), 0f, 0f)

            blTopview.visibility = VISIBLE
        } else {
            rrRootLive.helper.setCornerRadius(DensityUtils.dpToPx(12f), 0f, 0f, DensityUtils.dpToPx(12f))

            blTopview.visibility = GONE
        }

        // The list container is allowed to take the full maximum height only in landscape.
        llBottomMemberRoot.setMaxHeightIsFull(!isPortrait)
    }

    fun setIsSpaker(hostId: String) {
        //根据是否主持人显示
        var appUserId =
            (AppScope.appViewModel.eventViewModel.value as LoginInfoBean?)?.info?.id ?: ""
        // The current user's id comes from the app-wide event view model, or "" when no
        // LoginInfoBean is there. A host sees the all-mute button and an unlock-all label; anyone
        // else gets no all-mute button and a plain mute label.
        if (hostId == appUserId) {
            mTvAllMute.visibility = VISIBLE
            mUnLocakTvAllMute.text = getString2(R.string.member_unlock_all_mute)
        } else {
            mTvAllMute.visibility = GONE
            mUnLocakTvAllMute.text = getString2(R.string.member_mute)
        }
    }

    /**
     * Replaces the full list and updates the title count. The count always shows the full size,
     * even while a filter hides some rows.
     */
    fun setMemberList(mMemberVoList: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>){
        this.members = mMemberVoList
        mMemberTitle.text = String.format(getString2(R.string.live_member), mMemberVoList.size)
        // A search still shown in the box stays applied to the new list.
        val text = mEtSearch.text.trim().toString()
        // Rows are replaced only once an adapter exists, which means after setupDrawerAndList. The
        // filter is a case-sensitive substring match. For example, "An" over Anna, Brian and Dan
        // keeps only Anna, while the title still reads 3.
        mMemberRecyclerView.adapter?.let {
            mMemberRecyclerView.models =
                if (TextUtils.isEmpty(text)) mMemberVoList else mMemberVoList.filter { it.attendeeName.contains(text) }
        }
        mMemberRecyclerView?.adapter?.notifyDataSetChanged()
    }

    fun setupDrawerAndList() {
        // --- Drawer Setup ---
        drawer?.setOnDrawerSwitch(object : DrawerSwitchListener {
            override fun onDrawerSwitching(view: SwipeDrawer?) {}
            // Runs each time the drawer finishes switching, whether it opened or closed. Clearing
            // the box also makes the text watcher hide the clear icon, and the full list is shown
            // again.
            override fun onDrawerSwitched(view: SwipeDrawer?) {
                mEtSearch.setText("")
                mEtSearch.clearFocus()
                mMemberRecyclerView.adapter?.let { mMemberRecyclerView.models = members }
                mMemberRecyclerView?.adapter?.notifyDataSetChanged()
            }
        })

        // --- RecyclerView Setup ---
        var str = String.format(getString2(R.string.live_member), members?.size ?: 0)
        mMemberTitle.text = str

        // linear() gives the list a vertical linear layout manager. setup builds a BRV adapter
        // with one item type whose rows are bound by LiveMemberBinder, and that binder is handed
        // this view.
        mMemberRecyclerView.linear().setup {
            addType<MeetingDetailsBean.Info.MeetingMembersVo>(R.layout.item_meeting_live_member_view)
            onBind(LiveMemberBinder(this@MeetingLiveMemberView))
        }.models = members
    }


    fun bindClickListeners() {

        // --- Click Listeners ---
        val handleInvite: (View) -> Unit =
            {
                drawer?.closeDrawer()
                clickItemCallback?.onRefresh()
            }
        // Each button uses the same pattern. A callbackFlow sends Unit on every click, onEach runs
        // the handler, and launchIn ties collection to the lifecycle scope of the view's tree
        // owner. When that scope is cancelled, awaitClose removes the listener. The run fallback,
        // a plain listener, applies only when no owner is found, because the let block always
        // yields a non-null value, even after a caught exception.
        mTvInvitePeople.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let {
            try {
                callbackFlow {
                    mTvInvitePeople.setOnClickListener { trySend(Unit) }
                    awaitClose { mTvInvitePeople.setOnClickListener(null) }
                }
                    .onEach { handleInvite(mTvInvitePeople) }
                    .launchIn(it)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        } ?: run {
            //这里没办法，倘若出现的位置与coroutineScope获取不适配，此为兜底方案
            mTvInvitePeople.setOnClickListener(handleInvite)
        }


        // Only closes the drawer; no callback is made.
        val handleCloseDrawer: (View) -> Unit = {
            drawer?.closeDrawer()
        }

        imgRightClose.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let {
            try {
                callbackFlow {
                    imgRightClose.setOnClickListener { trySend(Unit) }
                    awaitClose { imgRightClose.setOnClickListener(null) }
                }
                    .onEach { handleCloseDrawer(imgRightClose) }
                    .launchIn(it)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        } ?: run {
            //这里没办法，倘若出现的位置与coroutineScope获取不适配，此为兜底方案
            imgRightClose.setOnClickListener(handleCloseDrawer)
        }

        // Closes the drawer and then reports the action through onDismiss.
        val handleAllMute: (View) -> Unit = {
            drawer?.closeDrawer()
            clickItemCallback?.onDismiss()
        }

        mTvAllMute.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let {
            try {
                callbackFlow {
                    mTvAllMute.setOnClickListener { trySend(Unit) }
                    awaitClose { mTvAllMute.setOnClickListener(null) }
                }
                    .onEach { handleAllMute(mTvAllMute) }
                    .launchIn(it)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        } ?: run {
            //这里没办法，倘若出现的位置与coroutineScope获取不适配，此为兜底方案
            mTvAllMute.setOnClickListener(handleAllMute)
        }

        // Passes true to onAllMuteChanged only when the stored hostId equals the current user's
        // id, which is looked up again at click time.
        val handleUnLockAllMute: (View) -> Unit = {
            drawer?.closeDrawer()

            clickItemCallback?.onAllMuteChanged(
                hostId == ((AppScope.appViewModel.eventViewModel.value as LoginInfoBean?)?.info?.id ?: "")
            )
        }

        mUnLocakTvAllMute.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let {
            try {
                callbackFlow {
                    mUnLocakTvAllMute.setOnClickListener { trySend(Unit) }
                    awaitClose { mUnLocakTvAllMute.setOnClickListener(null) }
                }
                    .onEach { handleUnLockAllMute(mUnLocakTvAllMute) }
                    .launchIn(it)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        } ?: run {
            //这里没办法，倘若出现的位置与coroutineScope获取不适配，此为兜底方案
            mUnLocakTvAllMute.setOnClickListener(handleUnLockAllMute)
        }



        // A query that is empty after trimming shows the full members list again. Any other query
        // shows a new filtered list with a case-sensitive substring match on attendeeName. Either
        // way, focus leaves the box and the keyboard is hidden.
        val handleSearch: (View) -> Unit = {
            //根据text进行查询
            val text = mEtSearch.text.trim().toString()
            if (TextUtils.isEmpty(text)) {
                //如果查询内容为空
                //重置为刚进来时的数据
                mMemberRecyclerView?.models = members
                mMemberRecyclerView?.adapter?.notifyDataSetChanged()
                mEtSearch.clearFocus()
                KeyboardUtils.hideSoftInput(mEtSearch)
            } else {
                //根据查询内容，进行筛选
                var newList = members?.filter { it.attendeeName.contains(text) }

                mEtSearch.clearFocus()
                KeyboardUtils.hideSoftInput(mEtSearch)
                mMemberRecyclerView?.models = newList
                mMemberRecyclerView?.adapter?.notifyDataSetChanged()
            }

        }

        mIvSearch.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let {
            try {
                callbackFlow {
                    mIvSearch.setOnClickListener { trySend(Unit) }
                    awaitClose { mIvSearch.setOnClickListener(null) }
                }
                    .onEach { handleSearch(mIvSearch) }
                    .launchIn(it)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        } ?: run {
            //这里没办法，倘若出现的位置与coroutineScope获取不适配，此为兜底方案
            mIvSearch.setOnClickListener(handleSearch)
        }

        // The box is emptied first, so the trimmed text checked next is empty and the full list
        // returns. Emptying the box also fires the watcher that hides this icon.
        val handleClearSearch: (View) -> Unit = {
            //清空文本后再进行对比
            mEtSearch.setText("")
            val text = mEtSearch.text.trim().toString()
            if (TextUtils.isEmpty(text)) {
                //如果查询内容为空
                //重置为刚进来时的数据
                mMemberRecyclerView?.models = members
                mMemberRecyclerView?.adapter?.notifyDataSetChanged()
                mEtSearch.clearFocus()
                KeyboardUtils.hideSoftInput(mEtSearch)
            } else {
                //根据查询内容，进行筛选
                var newList = members?.filter { it.attendeeName.contains(text) }

                mEtSearch.clearFocus()
                KeyboardUtils.hideSoftInput(mEtSearch)
                mMemberRecyclerView?.models = newList
                mMemberRecyclerView?.adapter?.notifyDataSetChanged()
            }

        }

        imgDell.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.let {
            try {
                callbackFlow {
                    imgDell.setOnClickListener { trySend(Unit) }
                    awaitClose { imgDell.setOnClickListener(null) }
                }
                    .onEach { handleClearSearch(imgDell) }
                    .launchIn(it)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        } ?: run {
            //这里没办法，倘若出现的位置与coroutineScope获取不适配，此为兜底方案
            imgDell.setOnClickListener(handleClearSearch)
        }




        // Only the keyboard's search action is handled here, using the same rules as the search
        // icon. Returning false leaves the action unconsumed, so the editor's default handling
        // still runs.
        mEtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索操作
                //根据text进行查询
                val text = mEtSearch.text.trim().toString()
                if (TextUtils.isEmpty(text)) {
                    //如果查询内容为空
                    //重置为刚进来时的数据
                    mMemberRecyclerView?.models = members
                    mMemberRecyclerView?.adapter?.notifyDataSetChanged()
                    mEtSearch.clearFocus()
                    KeyboardUtils.hideSoftInput(mEtSearch)
                } else {
                    //根据查询内容，进行筛选
                    var newList = members?.filter { it.attendeeName.contains(text) }

                    mEtSearch.clearFocus()
                    KeyboardUtils.hideSoftInput(mEtSearch)
                    mMemberRecyclerView?.models = newList
                    mMemberRecyclerView?.adapter?.notifyDataSetChanged()
                }
            }
            false
        }

        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the box holds at least one character, whitespace
            // included.
            override fun afterTextChanged(s: Editable?) {

                if (s.isNullOrEmpty()) {
                    imgDell.visibility = GONE
                } else {
                    imgDell.visibility = VISIBLE
                }
            }
        })

    }


    /**
     * 初始化
     */
    fun bindData(
        hostId: String,
        meetingMembersVoList: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>?,
        clickItemCallBack: MeetingControlCallback,
        mDrawer: SwipeDrawer,
        isPortrait: Boolean, //是否竖屏
        fatherview: ViewGroup
    ) {

        // These fields must be set before the calls below, because setIsSpaker, setupDrawerAndList
        // and the click handlers read them.
        this.hostId = hostId
        this.members = meetingMembersVoList
        this.clickItemCallback = clickItemCallBack
        this.drawer = mDrawer

        setIsSpaker(hostId)
        bindClickListeners()
        setupDrawerAndList()

        // The list's minimum height is 200dp in portrait and 320dp in landscape.
        mMemberRecyclerView.minimumHeight = DensityUtils.dpToPxInt(if (isPortrait) 200 else 320)

        if (isPortrait) {
            // Only in portrait is the list given to the drawer as its bottomScroll view.
            mDrawer.bottomScroll = mMemberRecyclerView
        }


        // Corner shape, top bar visibility and the height limit all follow the orientation passed
        // in here.
        setRrRootLive(isPortrait)
    }


}
