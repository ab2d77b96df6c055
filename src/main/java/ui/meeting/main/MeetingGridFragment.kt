/*
 * Shows meeting members as a wrapping grid of video tiles and keeps those tiles in step with
 * events posted on EventBus. The host passes the member list through setData, which refills the
 * members list and picks the grid alignment by count; setupRecyclerView, run from initView, must
 * already have installed the Flexbox layout manager and adapter. GridEventBean updates a member's
 * stored state and rebinds that tile, while GridVoiceEventBean paints mic level and camera state
 * straight onto the visible tile and shows or hides a speaking banner. The speaker button toggles
 * audioOpen and reports it to MeetingActivity, and updateViewState lets the host set that flag and
 * tile visibility from outside.
 */
package ui.meeting.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.velrobex.meeting.R
import app.adapter.MeetingGridAdapter
import app.base.BaseVmFragment
import app.binding.getString2
import app.meeting.viewmodel.MeetingViewModel
import com.velrobex.meeting.databinding.FragmentMeetingGridBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.GridEventBean
import com.velrobex.meeting.ui.meeting.bean.GridVoiceEventBean
import com.velrobex.meeting.util.wieght.LiveSubVideoMatchView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeetingGridFragment private constructor(_hostId: String) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingGridBinding>() {
    /**
     * Local copy of the speaker state: toggled by the button in initView, overwritten by
     * updateViewState, and sent to MeetingActivity on each click.
     */
    private var audioOpen = false;
    /**
     * Null until setupRecyclerView runs, so the notify calls in the event handlers and setters do
     * nothing before the view exists.
     */
    private var adapter: MeetingGridAdapter? = null
    var hostId = _hostId

    /** The fragment manager recreates the fragment through this; the host id comes back from the arguments. */
    constructor() : this("")

    init {
        // An empty id is not stored, so a fragment made through the no-argument constructor has no
        // hostId argument, and onCreate then reads back whatever the arguments hold.
        if (_hostId.isNotEmpty()) arguments = Bundle().apply { putString("hostId", _hostId) }
    }

    companion object {
        // justifyContent value that centers the items
        const val JUSTIFY_CENTER = 2

        /**
         * The constructor with a host id is private, so this is the only way to create the
         * fragment with one.
         */
        fun newInstance(_hostId: String) = MeetingGridFragment(_hostId)
    }
    /**
     * Computed once on first read; falls back to an empty string when the app view model has no
     * login info or no id.
     */
    val userId by lazy {
        getAppViewModel().loginInfo.value?.info?.id ?: ""
    }

    /**
     * Whether tiles show their sub view; updateViewState passes it on to the adapter.
     */
    var showView=false

    var justifyMode = JUSTIFY_CENTER


    // 获取 TRTC 实例
    private val trtcCloud by lazy {
        (activity as MeetingActivity).getTrtcCloud()
    }

    /**
     * Host id from the latest setData call, kept apart from hostId, which is the one given to the
     * adapter when it was created.
     */
    var currentHostId = ""
    /**
     * Cleared and refilled in place by setData, so the list object handed to MeetingGridAdapter
     * stays the same reference; both event handlers look members up here by attendeeId.
     */
    var members: MutableList<MeetingDetailsBean.Info.MeetingMembersVo> = mutableListOf()

    val memberCount: Int
        get() = members.size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the id after recreation, when the no-argument constructor left hostId empty.
        if (hostId.isEmpty()) hostId = arguments?.getString("hostId") ?: ""
        // Paired with unregister in onDestroy; both subscribers run on the main thread because
        // they touch views and the adapter.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEvent(event: GridEventBean) {
        var index = 0
        members.forEachIndexed { index1, it ->
            if (it.attendeeId == event.attendId) {
                // The event's camera, mic and volume are copied onto each matching member; a null
                // volume counts as 0, so volume 40 marks the member speaking and null marks them
                // silent.
                it.isOpenCamera = event.availableCamera
                it.isOpenMic = event.availableMic
                it.volume = event.volume ?: 0
                it.isSpaking = (event.volume ?: 0) > 0
                it.mIsFrontCamera = event.mIsFrontCamera

                index = index1
            }
        }
        // Rebinds only that tile from the updated member fields.
        adapter?.notifyItemChanged(index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceVolumeEvent(event: GridVoiceEventBean) {
        // Stays -1 when no member matches, and then nothing is drawn.
        var index = -1
        members.forEachIndexed { p, a ->
            if (a.attendeeId == event.attendId) {
                index = p
            }
        }
        if (index != -1) {
            // Returns early when the tile at that position has no laid-out view holder, such as
            // one scrolled off screen; this change is drawn straight onto the view and is not
            // stored in members.
            var baseViewHolder =
                mDataBind.rvGridView.findViewHolderForAdapterPosition(index) as? BaseViewHolder ?: return
            baseViewHolder.getView<LiveSubVideoMatchView>(R.id.liveSubView).let {
                // With the camera on, the mic level goes into the left overlay and the muted
                // placeholder is hidden; with it off, the placeholder shows and its own mic view
                // carries the level.
                if (event.availableCamera) {
                    it.getMuteVideoDefault().visibility = View.GONE
                    it.getLeftViewRoot().visibility = View.VISIBLE
                    if (event.availableMic) {
                        // The flag passed is false for an available mic and true for a muted one.
                        it.getLeftMicView().setBackgroundResource(false)
                    } else {
                        it.getLeftMicView().setBackgroundResource(true)
                    }
                    it.getLeftMicView().setProgress(event.volume ?: 0)
                    it.setBackGroundCheckStatus((event.volume ?: 0) > 0)
                } else {
                    it.getMuteVideoDefault().visibility = View.VISIBLE
                    it.getLeftViewRoot().visibility = View.GONE
                    if (event.availableMic) {
                        it.getMicView().setBackgroundResource(false)
                    } else {
                        it.getMicView().setBackgroundResource(true)
                    }
                    it.getMicView().setProgress(event.volume ?: 0)
                    it.setBackGroundCheckStatus((event.volume ?: 0) > 0)
                }
                // Volume above 0 shows the banner: volume 25 for the member at position 2 fills
                // who_spakering with that member's attendeeName, while 0 or null hides it.
                if ((event.volume ?: 0) > 0) {
                    mDataBind.rlSpakering.visibility = View.VISIBLE
                    mDataBind.tvSpakering.text =
                        java.lang.String.format(
                            getString2(R.string.who_spakering),
                            members[index].attendeeName
                        )
                } else {
                    mDataBind.rlSpakering.visibility = View.GONE
                }

            }

        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        val imgUserGridSpeek = mDataBind.imgUserGridSpeek
        // Each click flips audioOpen, swaps the icon, passes the new state to MeetingActivity and
        // hides the speaking banner.
        val onClick: (View) -> Unit = {
            audioOpen = !audioOpen
            mDataBind.imgUserGridSpeek.setImageResource(
                if (audioOpen) R.mipmap.icon_live_audio_white else R.mipmap.icon_live_audio_white_close
            )
            (activity as MeetingActivity).setAudioOpen(audioOpen)
            mDataBind.rlSpakering.visibility = View.GONE
        }
        // Clicks run through a flow bound to the view's lifecycle when it has one
        val scope = imgUserGridSpeek.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        // Without a lifecycle owner a plain listener is set, and it is not removed here.
        if (scope == null) {
            imgUserGridSpeek.setOnClickListener { onClick(it) }
        } else {
            try {
                callbackFlow<View> {
                    imgUserGridSpeek.setOnClickListener {
                        // Checking isClosedForSend first avoids sending after the collector has
                        // stopped; the send result is ignored, so a click that cannot be delivered
                        // is dropped.
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    // When the lifecycle scope is cancelled the flow closes and the listener is
                    // cleared, so the view stops holding this callback.
                    awaitClose { imgUserGridSpeek.setOnClickListener(null) }
                }.onEach { onClick(imgUserGridSpeek) }
                    .launchIn(imgUserGridSpeek.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }

    /**
     * Pushes both flags at once; every tile is rebound so the adapter's new showSubView takes
     * effect, and the icon is redrawn without notifying MeetingActivity.
     */
    fun updateViewState(_showView:Boolean,_audioOpen: Boolean) {
        showView=_showView
        audioOpen = _audioOpen
        adapter?.showSubView=_showView
        adapter?.notifyDataSetChanged()

        mDataBind.imgUserGridSpeek.setImageResource(
           if (audioOpen) R.mipmap.icon_live_audio_white else R.mipmap.icon_live_audio_white_close
        )
    }
    private fun setupRecyclerView() {
        // Rows wrap onto new lines; alignment is taken from members as they are now and is set
        // again by setData whenever the list changes.
        val layoutManager = FlexboxLayoutManager(mActivity).apply {
            flexDirection = FlexDirection.ROW  // 设置为水平方向
            flexWrap = FlexWrap.WRAP

            // Exactly 3 members are centred, while 2 or 4 are packed from the start of the row.
            if (members.size == 3) {
                justifyContent = JUSTIFY_CENTER
            } else {
                justifyContent = com.google.android.flexbox.JustifyContent.FLEX_START
            }
        }
        mDataBind.rvGridView.layoutManager = layoutManager
        // The adapter receives hostId as it is at this point; a later setData changes only
        // currentHostId.
        adapter = MeetingGridAdapter(members, trtcCloud, hostId)
        mDataBind.rvGridView.adapter = adapter
    }

    /**
     * Must run after initView, since it casts the layout manager installed by setupRecyclerView; a
     * null list empties the grid.
     */
    fun setData(hostId: String, list: List<MeetingDetailsBean.Info.MeetingMembersVo>?) {
        currentHostId = hostId
        members.clear()
        members.addAll(list ?: mutableListOf())
        if (members.size == 3) {
            (mDataBind.rvGridView.layoutManager as FlexboxLayoutManager).run {
                justifyContent = JUSTIFY_CENTER
            }

        } else {
            (mDataBind.rvGridView.layoutManager as FlexboxLayoutManager).run {
                justifyContent = com.google.android.flexbox.JustifyContent.FLEX_START
            }

        }
        justifyMode = JUSTIFY_CENTER
        // Full rebind, because the whole list may have changed.
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        super.initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
