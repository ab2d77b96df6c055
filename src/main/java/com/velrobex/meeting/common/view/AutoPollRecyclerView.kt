/*
 * Scrolls the list by 2 px on each axis every 16 ms, using a Runnable that posts itself again
 * while both polling and active are true. Pressing down stops the chain. Lifting or cancelling
 * restarts it if startAutoPoll was called earlier, because stopAutoPoll clears only polling and
 * leaves active set.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * 带有自动轮询功能的 RecyclerView
 * 通过 postDelayed 循环滚动实现自动播放，支持用户触摸时暂停，松手后恢复。
 */
class AutoPollRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    // 是否激活自动轮询（即是否允许恢复轮询）
    private var active: Boolean = false

    // 是否正在轮询
    private var polling: Boolean = false

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // 用户按下时暂停自动轮询
                if (polling) stopAutoPoll()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                // 用户松手或取消后尝试恢复轮询
                if (active) startAutoPoll()
            }
        }
        // Normal touch handling still runs, so the user can scroll by hand during a pause.
        return super.onTouchEvent(e)
    }

    /**
     * 启动自动轮询
     */
    fun startAutoPoll() {
        // Removing any pending task first keeps a single chain posted, so repeated calls don't
        // speed up the scroll.
        if (polling) stopAutoPoll()
        active = true
        polling = true
        postDelayed(autoPollTask, pollIntervalMs)
    }

    /**
     * 停止自动轮询
     */
    fun stopAutoPoll() {
        polling = false
        removeCallbacks(autoPollTask)
    }

    // 自动轮询任务调度
    var autoPollTask = AutoPollTask(this)

    /**
     * 自动轮询任务（使用弱引用避免内存泄漏）
     */
    class AutoPollTask(view: AutoPollRecyclerView) : Runnable {
        private val viewRef: WeakReference<AutoPollRecyclerView> = WeakReference(view)

        override fun run() {
            val view = viewRef.get()
            if (view != null && view.polling && view.active) {
                view.scrollBy(2, 2) // 滚动幅度可调整
                view.postDelayed(view.autoPollTask, pollIntervalMs)
            }
        }
    }

    companion object {
        /**
         * 2 px every 16 ms gives about 125 px per second on each axis.
         */
        const val pollIntervalMs = 16L // 每次轮询间隔（毫秒）
    }


    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
