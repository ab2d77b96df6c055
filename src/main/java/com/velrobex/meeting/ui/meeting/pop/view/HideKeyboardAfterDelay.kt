/*
 * Waits 500 ms, then hides the soft keyboard for the activity held by the chat view, on the main
 * dispatcher; a missing activity is passed on as null.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MeetingChatHistoryView.hideKeyboardAfterDelay() {
    delay(500)
    withContext(Dispatchers.Main) {
        KeyboardUtils.hideSoftInput(this@hideKeyboardAfterDelay.activityRef?.get() as ComponentActivity?)
    }
}
