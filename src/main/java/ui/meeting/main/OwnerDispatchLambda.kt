package ui.meeting.main

/**
 * Ignores its argument and asks the fragment to request meeting details.
 */
class OwnerDispatchLambda(
    private val fragment: MeetingMainFragment
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.requestMeetingDetails()
    }
}
