/*
 * Debounces clicks on quick-adapter items and item children by installing a listener that wraps
 * the caller's action. Each listener checks the current time against a file-level timestamp and
 * runs the action only after the interval has passed.
 */
package app.binding

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

/**
 * 设置点击事件，实施防抖.
 */

// 存储上次点击时间
var lastItemClickTime: Long = 0L

/**
 * Shared by every adapter using throttleItemChildClicks, so a child click in one list blocks child
 * clicks in every other list too.
 */
var lastChildClickTime: Long = 0L

/**
 * 如果快速点击多个itemchild引发误触发不像修改库，可用该方法修改
 * 设置点击事件，防抖
 * @param interval 防抖间隔（毫秒），默认1000ms
 * @param action 点击事件回调，回调参数：adapter, view, position
 */
fun BaseRecyclerAdapter<*, *>.throttleItemChildClicks(
    interval: Long = 1000L,
    action: (adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemChildClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        // With interval 1000, a click at 5000 runs and is stored; one at 5400 is dropped without
        // updating the stamp; 6000 runs.
        if (lastChildClickTime == 0L || (now - lastChildClickTime >= interval)) {
            lastChildClickTime = now
            action(adapter, view, position)
        }
    }
}

/**
 * 如果快速点击多个item引发误触发不像修改库，可用该方法修改
 * 设置点击事件，防抖
 * @param interval 防抖间隔（毫秒），默认1000ms
 * @param action 点击事件回调，回调参数：adapter, view, position
 */
fun BaseRecyclerAdapter<*, *>.throttleItemClicks(
    interval: Long = 1000L,
    action: (adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (lastItemClickTime == 0L || (now - lastItemClickTime >= interval)) {
            lastItemClickTime = now
            action(adapter, view, position)
        }
    }
}
