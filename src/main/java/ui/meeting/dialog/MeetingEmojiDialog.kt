package ui.meeting.dialog

/**
 * The in-meeting chat's emoji picker. Its grid is shown inline by MeetingChatHistoryView; what the
 * meeting screen keeps here is the one flag it sets.
 */
object MeetingEmojiDialog {

    /** Set when the chat panel is closed by a tap outside it (MeetingMainFragment's outView). */
    var clicekEmijo = false
}
