package com.velrobex.meeting.ui.meeting.pop

import android.view.View

/**
 * View.OnClickListener 对象，接收一个 Lambda 表达式或函数引用作为参数，
 * 并将其转换为 View 的 OnClickListener 接口的实现。当视图被点击时，这个 Lambda 表达式会被触发。
 */
inline fun View.onClick(crossinline action: (view: View) -> Unit) {
    // crossinline is needed because action runs later, inside the listener object.
    val listener = View.OnClickListener { action(it) }
    setOnClickListener(listener)
}
