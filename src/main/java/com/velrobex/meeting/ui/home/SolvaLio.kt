package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits the view on every click; the listener is removed when the flow is closed
fun View.solvaLio(): Flow<View> = callbackFlow {
    // trySend never suspends, so the click callback returns at once and a failed send is dropped.
    setOnClickListener { view ->
        if (!isClosedForSend) {
            try {
                trySend(view).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    awaitClose { setOnClickListener(null) }
}
