/*
 * Declared suspend but never suspends; the callback runs immediately in the caller.
 */
package com.velrobex.meeting.ui.home

import android.view.View

/**
 * 将被点击的视图交给回调处理。
 */
suspend fun dispatchClick17(view: View, onClick: (View) -> Unit) {
    onClick(view)
}
