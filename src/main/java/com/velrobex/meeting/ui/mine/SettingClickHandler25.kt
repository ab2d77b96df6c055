/*
 * Passes the clicked view straight to the given handler from a coroutine.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

suspend fun settingClickHandler25(onClick: (View) -> Unit, click: View) {
    onClick.invoke(click)
}
