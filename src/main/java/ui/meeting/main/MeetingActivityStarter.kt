/*
 * Callable that stops screen capture through the host activity, which must be a MeetingActivity.
 */
package ui.meeting.main

import com.velrobex.meeting.ui.meeting.MeetingActivity

class MeetingActivityStarter(
    private val fragment: MeetingMainFragment
) : () -> Unit {
    /**
     * If the fragment is detached, the cast throws.
     */
    override fun invoke() {
        (fragment.activity as MeetingActivity).stopScreenCapture()
    }
}
