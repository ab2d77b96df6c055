/*
 * Adapts a Kotlin (View) -> Unit function to View.OnClickListener, passing each clicked View
 * straight to it.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * 点击事件适配器：把点击的 View 交给回调。
 */
class ClickHandler12(private val function: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        function.invoke(v)
    }
}
