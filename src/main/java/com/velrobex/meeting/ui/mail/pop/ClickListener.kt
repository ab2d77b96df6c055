/*
 * Wraps a (View) -> Unit function as a View.OnClickListener that forwards each click.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * 注册点击事件监听器类
 */
class ClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
