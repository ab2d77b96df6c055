package com.velrobex.meeting.util.wieght

/**
 * Callbacks of the live sub video tiles (LiveSubVideoView, LiveSubVideoMatchView).
 */
object LiveSubView {
    interface LiveSubViewListener {
        // A double tap on the tile; its owner swaps or picks the big screen.
        fun onClick()
    }
}
