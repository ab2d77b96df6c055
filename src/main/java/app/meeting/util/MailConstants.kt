/*
 * Holds mail folder names, mail action names and language codes as compile-time string constants
 * in nested abstract classes, read by qualified name such as MailConstants.MailFolders.inbox.
 */
package app.meeting.util

abstract class MailConstants {

    abstract class MailFolders {
        companion object {
            const val inbox = "INBOX"
            const val sent = "Sent"
            const val drafts = "Drafts"
            const val junk = "Junk"
            const val trash = "Trash"
            const val unread = "unRead"
        }
    }

    abstract class MailActions {
        companion object {
            const val replay = "replay"
            const val forwarding = "forwarding"
            const val edit = "edit"
        }
    }

    /**
     * Two codes are bare language tags and two carry a region in the BCP 47 form, as in "ja-JP".
     */
    abstract class LanguageCodes {
        companion object {
            const val chinese = "zh"
            const val english = "en"
            const val japanese = "ja-JP"
            const val korean = "ko-KR"
        }
    }
}
