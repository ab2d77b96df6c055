/*
 * Callback that receives the selected position as a plain Int.
 */
package app.meeting.callback

interface PositionCallback {
    fun onPositionSelected(position: Int)
}
