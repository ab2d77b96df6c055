/*
 * A FrameLayout tile that shows one participant in a live session: a Tencent cloud video view, a
 * placeholder for muted video, an avatar, name labels and mic indicators. Outside code drives
 * these children through the getters. The tile takes every touch inside its bounds and turns two
 * quick taps into one onClick call on the registered listener, at most once per second.
 * setUserInfo fills both name labels and shows the self and role badges only when the tile belongs
 * to the logged-in user.
 */
package com.velrobex.meeting.util.wieght

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.AudioImageView
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.ruffian.library.widget.RRelativeLayout
import com.tencent.rtmp.ui.TXCloudVideoView

import app.base.AppScope
import app.binding.getString2
import unnamed.hostIdentifyLabel

class LiveSubVideoMatchView : FrameLayout{
    private lateinit var mSubVideoView: TXCloudVideoView
    private lateinit var muteVideoDefault : RelativeLayout
    private lateinit var mHeadImage: CircleTextView
    private lateinit var mTvHeadName : TextView
    private lateinit var imgMic: AudioImageView
    private lateinit var imgLeftUserMic: AudioImageView
    private lateinit var rlLeftCurrentUser : RelativeLayout
    private lateinit var tvLeftCurrentUser : TextView
    private lateinit var rrSubViewRoot : RRelativeLayout
    private lateinit var imgHeadMeLeft : ImageView//自己的头像标识
    private lateinit var  img_head_role : ImageView//角色

    /**
     * Read once, on first access, from the app view model; a missing login bean or id gives an
     * empty string, and later login changes are not picked up.
     */
    private val localUserId : String by lazy {
        val value = AppScope.getAppViewModel().eventViewModel.value as LoginInfoBean?
        value?.info?.id ?: ""
    }
    /**
     * Posts only the delayed reset of tap state; the second tap removes any pending reset so it
     * cannot wipe a double tap in progress.
     */
    private val handler = Handler()

    companion object {
        const val DOUBLE_TAP_INTERVAL = 500 // 双击间隔阈值(毫秒)
        const val CLICK_INTERVAL = 1000  //防止误触时间间隔触发
        const val RESET_DELAY = 250L // 清除状态的延迟时间
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Hits are cached by id, but a lookup that finds nothing is not cached and is searched again
     * on the next call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear() // 清理缓存
    }

    /**
     * Tap state shared by onTouchEvent and the delayed reset: the number of downs seen, when the
     * pair started, when the second tap landed, and when onClick last fired.
     */
    private var clickCount = 0
    private var firstClickTime: Long = 0
    private var lastClickTime : Long = 0
    private var lastTriggerTime : Long = 0


    /**
     * Set only through setLiveSubViewListener; while it is null, double taps are detected but
     * notify no one.
     */
    var listener: LiveSubView.LiveSubViewListener? = null
        private set

    constructor(context: Context?) : super(context!!)
    /**
     * This is the constructor used when the view is inflated from XML, and it is the only one that
     * inflates the layout and binds the lateinit children.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(context).inflate(R.layout.live_match_sub_view_layout, this)
        mSubVideoView = findViewById(R.id.live_grid_cloud_view)
        muteVideoDefault = findViewById(R.id.rlGridCenterView)
        mHeadImage = findViewById(R.id.head_people)
        mTvHeadName = findViewById(R.id.tv_head_user)
        imgMic = findViewById(R.id.imgMic)

        imgLeftUserMic = findViewById(R.id.imgLeftUserMic)
        rlLeftCurrentUser = findViewById(R.id.rlLeftCurrentUser)
        tvLeftCurrentUser = findViewById(R.id.tvLeftCurrentUser)

        rrSubViewRoot = findViewById(R.id.rrSubViewRoot)
        imgHeadMeLeft = findViewById(R.id.imgHeadMeLeft)
        img_head_role = findViewById(R.id.img_head_role)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    fun getLeftMicView(): AudioImageView = imgLeftUserMic

    fun getLeftViewRoot(): RelativeLayout = rlLeftCurrentUser

    fun getMicView(): AudioImageView = imgMic

    fun getMuteVideoDefault(): RelativeLayout = muteVideoDefault

    fun getVideoView(): TXCloudVideoView = mSubVideoView

    /**
     * Example: a down at 0 ms sets the count to 1. An up at 80 ms, under 125 ms, schedules a reset
     * for 330 ms. A down at 200 ms cancels that reset, and since 200 is under 500 it fires onClick
     * if more than 1000 ms have passed since the last trigger.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> { // 按下事件
                clickCount++ // 增加点击计数
                when (clickCount) {
                    1 -> // 第一次点击
                        firstClickTime = System.currentTimeMillis()

                    2 -> { // 第二次点击
                        handler.removeCallbacksAndMessages(null) // 移除延迟任务
                        lastClickTime = System.currentTimeMillis() // 记录第二次点击时间

                        // 检查是否在双击时间阈值内
                        if (lastClickTime - firstClickTime < DOUBLE_TAP_INTERVAL) {
                            // Stops a burst of double taps from firing onClick more than once a
                            // second, although the tap state still resets.
                            if(lastClickTime - lastTriggerTime > CLICK_INTERVAL) {
                                lastTriggerTime = lastClickTime
                                listener?.onClick()
                            }
                            clickCount = 0
                            firstClickTime = 0
                            lastClickTime = 0
                        } else {
                            // 重置计数器并开始新的双击检测
                            firstClickTime = lastClickTime
                            clickCount = 1
                        }
                    }
                }
            }

            // A press held 125 ms or longer schedules no reset, so the count stays at 1 and the
            // next tap is timed from the old firstClickTime.
            MotionEvent.ACTION_UP -> {
                // 检查是否只点击一次则清除状态
                if (clickCount == 1 && (System.currentTimeMillis() - firstClickTime) < 125) {
                    // 延迟清除点击计数
                    handler.postDelayed({
                        clickCount = 0
                        firstClickTime = 0
                        lastClickTime = 0
                    },  RESET_DELAY)
                }
            }
        }
        // Returning true for every action keeps this view as the target of the rest of the
        // gesture, so the UP events reach it.
        return true // 消费事件
    }

    /**
     * Intercepting everything means no child ever receives touches; all input goes to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 捕获触摸事件
        return true // 返回true拦截事件
    }


    fun setBackGroundCheckStatus(isCheck : Boolean){
        rrSubViewRoot.setBackgroundResource(if(isCheck) R.drawable.shape_4dp_checked else R.drawable.shape_4dp_unchecked)
    }

    fun setLiveSubViewListener(onDoubleListener: LiveSubView.LiveSubViewListener?) {
        listener = onDoubleListener
    }

    /***
     * @param currentId 当前userId
     * @param headUrl 头像地址
     * @param nick 用户昵称
     * @param hostId 主讲人id
     */
    fun setUserInfo(currentId : String,headUrl : String,nick : String,hostId : String){
        mHeadImage.setAvatarAndName(headUrl,nick)
        if(currentId == hostId){
            getString2(R.string.speaker)
        }else{
            val userId = (AppScope.getAppViewModel().eventViewModel.value as LoginInfoBean?)?.info?.id
            if(currentId == userId){
                getString2(R.string.me)
            }
        }
        // Both labels use the same format: the nickname plus whatever hostIdentifyLabel returns
        // for this host and user pair.
        mTvHeadName.text = String.format(getString2(R.string.current_user),nick,hostIdentifyLabel(hostId,currentId))
        tvLeftCurrentUser.text = String.format(getString2(R.string.current_user),nick,hostIdentifyLabel(hostId,currentId))
        // Both badges use the same test against the cached local id, so they show or hide
        // together.
        imgHeadMeLeft.visibility = if(currentId == localUserId) View.VISIBLE else View.GONE
        img_head_role.visibility = if( currentId != localUserId)View.GONE else View.VISIBLE
    }

}
