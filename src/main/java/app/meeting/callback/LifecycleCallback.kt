/*
 * Pair of argument-free start and stop notifications for implementers to handle.
 */
package app.meeting.callback

interface LifecycleCallback {
    fun onStart()
    fun onStop()
}
