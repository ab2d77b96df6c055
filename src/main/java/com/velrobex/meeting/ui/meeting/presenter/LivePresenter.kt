package com.velrobex.meeting.ui.meeting.presenter

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Shows the meeting's chat messages as danmu (bullet comments) over the video: each message is a
 * line added to the bound container and taken away after a few seconds, the oldest first when
 * more than [MAX_LINES] stand.
 */
class LivePresenter {

    companion object {
        const val MAX_LINES = 4
        const val SHOW_MILLIS = 5000L
    }

    private var danmuView: LinearLayout? = null
    private val handler = Handler(Looper.getMainLooper())

    fun bindView(view: LinearLayout) {
        danmuView = view
    }

    /**
     * [isInMeetingScreen] tells whether video shows behind the line. The text is white either way,
     * as item_meeting_danmu_view has it: without video the room behind is black.
     */
    fun showDanmu(activityRef: WeakReference<out Activity?>, text: String, isInMeetingScreen: Boolean) {
        val activity = activityRef.get() ?: return
        val container = danmuView ?: return
        if (activity.isFinishing) return
        val line = TextView(activity).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.WHITE)
            maxLines = 2
        }
        while (container.childCount >= MAX_LINES) container.removeViewAt(0)
        container.addView(line)
        handler.postDelayed({ container.removeView(line) }, SHOW_MILLIS)
    }

    /** Drops the pending removals and the bound view; the meeting is over. */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        danmuView?.removeAllViews()
        danmuView = null
    }
}
