/*
 * Adapts a Kotlin function to Android's View.OnClickListener, so a lambda can be passed to
 * setOnClickListener.
 */
package com.velrobex.meeting.ui.meeting.pop

import android.view.View

/**
 * OnClickListener：将点击的View转发给回调
 */
class ClickListener23(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick.invoke(v)
    }
}
