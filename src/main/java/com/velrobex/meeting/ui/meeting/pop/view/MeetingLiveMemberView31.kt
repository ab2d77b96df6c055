/*
 * Turns clicks on the receiver into a cold callbackFlow, and awaitClose runs the given cleanup
 * when collection ends.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun View.clickFlown31() = callbackFlow<View> {
    setOnClickListener(ChannelClickListener(this))
    awaitClose(ClearClickListener31(this@clickFlown31))

}
