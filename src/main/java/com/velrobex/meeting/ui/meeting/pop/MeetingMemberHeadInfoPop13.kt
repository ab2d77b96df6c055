package com.velrobex.meeting.ui.meeting.pop

import android.view.View

/**
 * View.OnClickListener 对象，接收一个 Lambda 表达式或函数引用作为参数，
 * 并将其转换为 View 的 OnClickListener 接口的实现。当视图被点击时，这个 Lambda 表达式会被触发。
 */
private inline fun View.setDebouncedOnClickListener(crossinline action: (View) -> Unit) {
    val debouncedListener = View.OnClickListener {
        action(it)
    }
    // Replaces any click listener set earlier; action is called from inside this listener object.
    setOnClickListener(debouncedListener)
}
