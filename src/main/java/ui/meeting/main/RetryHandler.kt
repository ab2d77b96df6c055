/*
 * Ignores its argument and asks the fragment to request meeting details again.
 */
package ui.meeting.main

/**
 * 重新加载数据
 */
class RetryHandler(
    private val fragment: MeetingMainFragment
) : Function1<Any, Unit> {
    override fun invoke(it: Any) = fragment.requestMeetingDetails()
}
