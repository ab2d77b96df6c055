/*
 * Builds a fresh MessageBarAnimator on each invoke call.
 */
package ui.meeting.main

import app.meeting.emoji.MessageBarAnimator

class DefaultStateFactory : () -> MessageBarAnimator {
    override fun invoke(): MessageBarAnimator {
        return MessageBarAnimator()
    }
}
