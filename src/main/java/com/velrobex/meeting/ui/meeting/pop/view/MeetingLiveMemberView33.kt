package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

// Always reports the receiver view, not the emitted one.
fun View.solvaLioToast31(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick.invoke(this@solvaLioToast31)
}
