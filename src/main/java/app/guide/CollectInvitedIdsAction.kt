package app.guide

/**
 * A new lambda per access; selectedInvites is read when it runs.
 */
val HistoryFragment.collectInvitedIds: () -> Unit
    get() = {
        val ids = selectedInvites.mapTo(ArrayList()) { invited -> invited.id }
        mViewModel.deleteMeetings(userId, ids)
    }
