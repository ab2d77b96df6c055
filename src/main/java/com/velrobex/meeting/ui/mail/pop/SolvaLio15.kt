package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.CancellationException

/**
 * Emits this view on each click; the click listener is removed when the flow closes.
 */
internal fun View.solvaLio15(): Flow<View> = callbackFlow {
    setOnClickListener { v ->
        if (!isClosedForSend) {
            try {
                // Non-suspending; a click is dropped while the buffer is full.
                trySend(v)
            } catch (_: CancellationException) {
            }
        }
    }
    // Required by callbackFlow; clearing the listener ends clicks once collection stops.
    awaitClose { setOnClickListener(null) }
}
