package ui.meeting.main

import android.view.View

/**
 * SAM 适配器：将 lambda 适配为 View.OnClickListener。
 */
class ClickListenerAdapter(
    private val action: (View) -> Unit
) : View.OnClickListener {
    /**
     * Exceptions thrown by action propagate out of the view's click dispatch.
     */
    override fun onClick(view: View) {
        action(view)
    }
}
