package com.velrobex.meeting.ui.meeting.pop

import android.view.View

/**
 * 点击流的回调，每次点击时以视图本身调用 onClick
 */
private fun View.click(onClick: (View) -> Unit): suspend (View) -> Unit = { onClick(this@click) }
