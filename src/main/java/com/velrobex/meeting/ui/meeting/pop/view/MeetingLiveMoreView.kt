/*
 * Inflates a bottom-sheet layout and shows a three-column grid of meeting actions in a
 * RecyclerView built with the BRV helpers. setUpView must run first: it stores the host id, member
 * count, activity reference, drawer and click callback, adjusts the sheet for orientation, and
 * then builds the grid. A click on an item closes the drawer and passes that item's id to the
 * PositionCallback. The click goes either through a plain listener or through a lifecycle-bound
 * flow registered with RowClicks. Later calls to setHasShowNineGrid swap the icon of the third
 * item and refresh the adapter.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.AppScope
import app.binding.loadResourceCropped
import app.meeting.callback.PositionCallback
import app.click.RowClicks
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import util.DensityUtils
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemMeetingLiveMoreViewBinding
import com.velrobex.meeting.ui.meeting.bean.MeetingLiveMoreBean
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.noober.background.view.BLView
import com.ruffian.library.widget.RRelativeLayout
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class MeetingLiveMoreView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context!!, attrs, defStyleAttr) {
    /**
     * Compared with the logged-in user's id in createMoreItems to choose the enabled or disabled
     * settings icon.
     */
    private var hostId = ""
    /**
     * A value above 2 selects the enabled nine-grid icon when the items are built.
     */
    private var roomMemberSize = 0

    /**
     * createMoreItems reads string resources through this reference, and the `!!` there throws if
     * it is unset or the activity has been collected.
     */
    private var activityRef: WeakReference<ComponentActivity>? = null

    private var drawer: SwipeDrawer? = null

    private var clickCallback: PositionCallback? = null

    private val rowClicks = RowClicks()


    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_dialog_live_more, this)
    }


    /**
     * These lazy lookups resolve on first access, after init has inflated the layout into this
     * view.
     */
    private val moreRecyclerView: RecyclerView by lazy {
        findViewById(R.id.rv_more)
    }

    private val blTopView: BLView by lazy {
        findViewById(R.id.view)
    }

    private val rrRootLiveMore: RRelativeLayout by lazy {
        findViewById(R.id.rrRootLiveMore)
    }

    private val lyView: LinearLayout by lazy {
        findViewById(R.id.ly_view)
    }

    /**
     * Portrait passes a 12dp radius to the first two corner arguments and shows the top bar.
     * Landscape passes it to the first and fourth arguments, hides the bar and adds a 30dp top
     * margin. Fresh params are built on each call, so switching back to portrait drops that
     * margin.
     */
    private fun setRrRootLive(isPortrait: Boolean) {
        val layoutParams = LinearLayout.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        if (isPortrait) {
            rrRootLiveMore.helper.setCornerRadius(
                DensityUtils.dpToPxF(12f), DensityUtils.dpToPxF(12f), 0f, 0f
            )
            blTopView.visibility = View.VISIBLE
        } else {
            rrRootLiveMore.helper.setCornerRadius(
                DensityUtils.dpToPxF(12f), 0f, 0f, DensityUtils.dpToPxF(12f)
            )
            blTopView.visibility = View.GONE
            layoutParams.topMargin = DensityUtils.dpToPx(30)
        }

        moreRecyclerView.layoutParams = layoutParams

    }

    /**
     * Index 2 is the nine-grid entry (id 4) because of the order used in createMoreItems. If no
     * models are set yet, only the adapter refresh runs.
     */
    fun setHasShowNineGrid(isShow:Boolean) {
        val list = moreRecyclerView.models
        if (list != null) {
            val data = list[2] as MeetingLiveMoreBean
            data.imgUrl = if (isShow) {
                R.mipmap.icon_live_more_nine
            } else {
                R.mipmap.icon_live_more_nine_close
            }
        }
        moreRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * The fields are assigned before setupRecyclerView because createMoreItems and the bind
     * callback read them.
     */
    fun setUpView(
        hostId: String,
        inRoomMemberSize: Int,
        activity: WeakReference<ComponentActivity>,
        mDrawer: SwipeDrawer,
        isPortrait: Boolean,
        clickItemCallBack: PositionCallback
    ) {
        this.hostId = hostId
        roomMemberSize = inRoomMemberSize
        activityRef = activity
        this.drawer = mDrawer
        clickCallback = clickItemCallBack
        setRrRootLive(isPortrait)
        setupRecyclerView()
    }


    /**
     * Builds five entries with ids 1, 2, 4, 5 and 6, and the callback receives these ids. For
     * example, roomMemberSize 3 gives the enabled nine-grid icon, while 2 gives the closed one.
     */
    fun createMoreItems(): List<MeetingLiveMoreBean> {
        val items = ArrayList<MeetingLiveMoreBean>()
        items.add(
            MeetingLiveMoreBean(
                activityRef?.get()?.resources!!.getString(R.string.invite_share),
                1,
                R.mipmap.icon_live_more_invite_share
            )
        )
        items.add(
            MeetingLiveMoreBean(
                activityRef?.get()?.resources!!.getString(R.string.chat_histroy),
                2,
                R.mipmap.icon_live_more_message_histroy
            )
        )
        items.add(
            MeetingLiveMoreBean(
                activityRef?.get()?.resources!!.getString(R.string.nine_float),
                4,
                if (roomMemberSize > 2) {
                    R.mipmap.icon_live_more_nine
                } else {
                    R.mipmap.icon_live_more_nine_close
                }
            )
        )
        items.add(
            MeetingLiveMoreBean(
                activityRef?.get()?.resources!!.getString(R.string.screen_image),
                5,
                R.mipmap.icon_live_more_retote
            )
        )
        // Falls back to an empty id when no login info is present.
        val userId = AppScope.getAppViewModel().loginInfo.value?.info?.id ?: ""
        items.add(
            MeetingLiveMoreBean(
                activityRef?.get()?.resources!!.getString(R.string.meeting_setting),
                6,
                if (hostId == userId) {
                    R.mipmap.icon_live_more_setting
                } else {
                    R.mipmap.icon_live_more_setting_close
                }
            )
        )
        return items
    }

    /**
     * Each call sets up a new three-column grid adapter and replaces its models.
     */
    fun setupRecyclerView() {
        val moreAdapter = moreRecyclerView.grid(3)
            .setup {
                addType<MeetingLiveMoreBean>(R.layout.item_meeting_live_more_view)
                onBind {
                    val model = getModel<MeetingLiveMoreBean>()
                    getBinding<ItemMeetingLiveMoreViewBinding>().apply {
                        imgMoreButton.loadResourceCropped(model.imgUrl)
                        tvMoreContent.text = model.buttonText
                        // Closes the drawer before reporting the selected id.
                        val onClick = { _: View ->
                            drawer?.close()
                            clickCallback?.onPositionSelected(model.id)
                        }
                        // Without a lifecycle owner clicks go to a plain listener, otherwise through a lifecycle-bound flow
                        val coroutineScope = ccMoreRoot.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                        // With no lifecycle owner found, a direct listener is set and any earlier
                        // RowClicks binding for this possibly recycled view is dropped.
                        if (coroutineScope == null) {
                            ccMoreRoot.setOnClickListener { onClick(it) }
                            rowClicks.forget(ccMoreRoot)
                        } else {
                            try {
                                // The flow installs a listener that forwards clicks while the
                                // channel is open and ignores the send result. awaitClose removes
                                // the listener once collection in the lifecycle scope ends.
                                rowClicks.bind(ccMoreRoot, callbackFlow {
                                    ccMoreRoot.setOnClickListener { view ->
                                        if (!isClosedForSend) {
                                            try {
                                                trySend(view).isSuccess
                                            } catch (e: CancellationException) {
                                            }
                                        }
                                    }
                                    awaitClose { ccMoreRoot.setOnClickListener(null) }
                                }, ccMoreRoot.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!) { onClick(it) }
                            } catch (e: Exception) {
                                // Reached if binding throws, for example when the owner is no
                                // longer found at the second lookup and the `!!` fails. The row is
                                // then left without a new flow binding.
                                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        // Models are assigned after setup, so the items are built from the fields stored by
        // setUpView.
        moreAdapter.models = createMoreItems() // 设置数据
    }
}
