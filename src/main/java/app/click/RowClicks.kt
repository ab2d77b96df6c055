package app.click

import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Clicks of list rows that are bound again and again: one collection per row view, and each bind only swaps the
 * action that collection runs, so rebinding starts no further collections. A plain listener set on a row replaces
 * the collection's, so forget drops it and the next bind starts a new one.
 */
class RowClicks {
    private val jobs = WeakHashMap<View, Job>()
    private val actions = WeakHashMap<View, (View) -> Unit>()

    fun bind(view: View, clicks: Flow<View>, scope: CoroutineScope, onClick: (View) -> Unit) {
        actions[view] = onClick
        if (jobs[view]?.isActive != true) {
            jobs[view] = clicks.onEach { actions[view]?.invoke(view) }.launchIn(scope)
        }
    }

    fun forget(view: View) {
        jobs.remove(view)
    }
}
