/*
 * Shows one video tile: a video surface, an avatar placeholder shown while video is muted, and two
 * alternative name bars (centered and bottom-left), each with its own name text, mic icon and role
 * icon. The view takes every touch for itself and counts taps. A fast second press within the
 * timeout, outside the cooldown, calls the LiveSubView listener's onClick. updateUserInfo and
 * setMuteVideoVisiable decide which name bar is visible, and getMicView returns the mic icon
 * inside whichever bar is showing, so its result depends on which of those two was called last.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.AudioImageView
import com.velrobex.meeting.common.view.CircleTextView
import com.tencent.rtmp.ui.TXCloudVideoView

import app.base.AppScope
import app.binding.getString2
import unnamed.hostIdentifyLabel

class LiveSubVideoView : FrameLayout {
    constructor(context: Context?) : super(context!!)

    /**
     * Read once, on the first updateUserInfo call; falls back to an empty id when no login info is
     * available.
     */
    private val localUserId by lazy {
        AppScope.getAppViewModel().getLoginInfo().value?.info?.id ?: ""
    }
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view.
     */
    private val handler = Handler()
    /**
     * Tap state shared between onTouchEvent and resetTapState; it survives between gestures until
     * a reset.
     */
    var tapCount = 0
    var firstTapTime = 0L
    var lastTapTime = 0L
    var listener: DoubleTapListener? = null
    private var liveSubViewListener: LiveSubView.LiveSubViewListener? = null
    var lastDoubleTapTime = 0L// 上次处理双击事件的时间戳


    interface DoubleTapListener {
        fun onDoubleTap(view: View?)
        fun onSingleTap(view: View?)
    }

    lateinit var mSubVideoView: TXCloudVideoView
    lateinit var muteVideoDefault: LinearLayout
    lateinit var mHeadImage: CircleTextView
    lateinit var mTvHeadName: TextView
    lateinit var mTvHeadNameLeft: TextView
    lateinit var imgMic: AudioImageView
    lateinit var imgMicLeft: AudioImageView
    lateinit var mImageView: ImageView
    lateinit var mImageViewLeft: ImageView

    lateinit var rlBottomView: RelativeLayout
    lateinit var rlBottomLeftView: RelativeLayout

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(context).inflate(R.layout.live_sub_view_layout, this)
        mSubVideoView = findViewById<TXCloudVideoView>(R.id.live_cloud_view)
        muteVideoDefault = findViewById<LinearLayout>(R.id.ll_mute_video_default)
        mHeadImage = findViewById<CircleTextView>(R.id.head_people)
        mTvHeadName = findViewById<TextView>(R.id.tv_head_user)
        mTvHeadNameLeft = findViewById<TextView>(R.id.tv_head_user_bl)
        imgMic = findViewById<AudioImageView>(R.id.imgMic)
        imgMicLeft = findViewById<AudioImageView>(R.id.imgMic_bl)
        mImageView = findViewById<ImageView>(R.id.img_head_role)
        mImageViewLeft = findViewById<ImageView>(R.id.img_head_role_bl)

        rlBottomView = findViewById<RelativeLayout>(R.id.rlBottomView)
        rlBottomLeftView = findViewById<RelativeLayout>(R.id.rlBottomLeftView)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )


    /**
     * Example: down at t=0, up at t=100, down at t=300: 300-0 is under 500, so onClick fires if
     * the last double tap was more than 1000 ms ago, then the state resets.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            //按下
            MotionEvent.ACTION_DOWN -> {
                tapCount++
                // 记录第一次单击的时间戳
                if (tapCount == 1) {
                    firstTapTime = System.currentTimeMillis()
                }
                // 双击逻辑处理
                else if (tapCount == 2) {
                    // Cancels the delayed reset posted by the first tap's ACTION_UP, which would
                    // otherwise wipe the count mid-gesture.
                    handler.removeCallbacksAndMessages(null)
                    var lastTap = System.currentTimeMillis()
                    lastTapTime = lastTap
                    // 两次单击之间的时间阈值(毫秒)
                    if (lastTap - firstTapTime < DOUBLE_TAP_TIMEOUT) {
                        //限制连续双击的频率
                        if (lastTap - lastDoubleTapTime > DOUBLE_TAP_COOLDOWN) {
                            // Updated only when onClick fires. With a double tap at t=500, one at
                            // t=1300 is dropped (800 ms), while one at t=1600 fires (1100 ms).
                            lastDoubleTapTime = lastTap
                            liveSubViewListener?.let {
                                it.onClick()
                            }
                        }
                        //重置点击状态
                        resetTapState(this)
                    } else {
                        // 两次单击间隔过长，将本次作为新的第一次单击
                        firstTapTime = lastTap
                        // Example: first down at t=0, second at t=600; 600 is not under 500, so
                        // t=600 becomes the new first tap.
                        tapCount = 1
                    }
                }
            }
            // A reset is scheduled only if the press is released within 125 ms of the first down.
            // A longer press leaves tapCount at 1 with no reset, so the next press is judged by
            // the timeout branch.
            MotionEvent.ACTION_UP -> {
                // 检查是否是单击
                if (tapCount == 1 && System.currentTimeMillis() - firstTapTime < SINGLE_TAP_DELAY / 2) {
                    // 延迟重置点击状态
                    handler.postDelayed({ resetTapState(this) }, SINGLE_TAP_DELAY)
                }
            }

        }


        // Consuming every event, ACTION_DOWN included, keeps the later events of the gesture
        // coming to this view.
        return true


    }


    /**
     * Intercepting every event keeps touches from the child views and routes them to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }


    /**
     * true shows the centered bar and the muted-video placeholder and hides the bottom-left bar;
     * false does the opposite.
     */
    fun setMuteVideoVisiable(isShow: Boolean = false) {
        //true 背景图片
        rlBottomView.visibility = if (isShow) VISIBLE else GONE
        rlBottomLeftView.visibility = if (isShow) GONE else VISIBLE
        muteVideoDefault.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Both bars get the same text and the same local-user icon, so either can be shown later
     * without refreshing. An open camera selects the bottom-left bar.
     */
    fun updateUserInfo(isOpenCamera:Boolean, currentId: String, headUrl: String, nick: String, hostId: String) {
        mHeadImage.setAvatarAndName(headUrl, nick)
        mTvHeadName.text = String.format(getString2(R.string.current_user), nick, hostIdentifyLabel(hostId,currentId))
        mImageView.visibility =
            if (currentId == localUserId) VISIBLE else GONE //localId是在自己窗口 显示本地用户标识

        rlBottomView.visibility = if (isOpenCamera) GONE else VISIBLE
        rlBottomLeftView.visibility = if (isOpenCamera) VISIBLE else GONE

        mTvHeadNameLeft.text = String.format(getString2(R.string.current_user), nick, hostIdentifyLabel(hostId,currentId))
        mImageViewLeft.visibility =
            if (currentId == localUserId) VISIBLE else GONE
    }

    val videoView: TXCloudVideoView
        get() = mSubVideoView

    fun setLiveSubViewListener(listener: LiveSubView.LiveSubViewListener?) {
        liveSubViewListener = listener
    }

    /**
     * Follows the centered bar's visibility: the centered mic when that bar is VISIBLE, otherwise
     * the bottom-left one.
     */
    fun getMicView(): AudioImageView {
        return if (rlBottomView.visibility == VISIBLE) {
            return imgMic
        } else {
            return imgMicLeft
        }
    }

    companion object {

        const val DOUBLE_TAP_COOLDOWN: Int = 1000 // 双击冷却时间（毫秒）
        const val SINGLE_TAP_DELAY: Long = 250 // 单击延迟时间（毫秒）
        /**
         * Compared against Long time differences, so the Int value is widened in each check.
         */
        const val DOUBLE_TAP_TIMEOUT: Int = 500 // 双击响应时间戳（毫秒）

        /**
         * Leaves lastDoubleTapTime alone, so the cooldown still applies across resets.
         */
        private fun resetTapState(view: LiveSubVideoView) {
            view.tapCount = 0
            view.firstTapTime = 0
            view.lastTapTime = 0
        }
    }


}
