package annotations

/**
 * Whether an activity wants a translucent status bar; MeetingActivity and InvitePeopleActivity
 * pass false. Nothing reads it yet.
 */
@Target(AnnotationTarget.CLASS)
annotation class SetTranslucentBar(val value: Boolean = true)
