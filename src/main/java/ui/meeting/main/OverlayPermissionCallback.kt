/*
 * Callable that hides the fragment's chat history; OverlayPermissionRequest hands it to
 * showSharePermissionPop.
 */
package ui.meeting.main

class OverlayPermissionCallback(
    private val fragment: MeetingMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideChatHistory()
    }
}
