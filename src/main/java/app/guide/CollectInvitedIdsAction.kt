package app.guide

/**
 * A new lambda per access; set is read when it runs.
 */
val HistoryFragment.collectInvitedIds: () -> Unit
    get() = {
        val ids = set.map { invited -> invited.id }
        viewModel.deleteMeetings(meetingId, ids)
    }
