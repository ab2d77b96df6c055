/*
 * Turns clicks on the receiver into a cold flow: collecting installs the channel listener, and
 * when collection ends the listener is removed.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

suspend fun View.clickFlown32() = callbackFlow<View> {
    setOnClickListener(ChannelClickListener35(this))
    awaitClose(ClearClickListener35(this@clickFlown32))
}
