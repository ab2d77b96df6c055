/*
 * Single-method callback signalling that something has finished.
 */
package app.listener

interface Callback {

    fun onComplete()
}
