/*
 * Suspend helper that passes the clicked view to the given callback.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * 处理事件 onClick invoke调用
 */
suspend fun clickInvokeLambda(onClick: (View) -> Unit, clickView: View) {
    onClick.invoke(clickView)
}
