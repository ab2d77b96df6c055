/*
 * Callback contract with four parameterless state notifications.
 */
package app.listener

interface StatusListener {

    fun onStateOne()
    fun onStateTwo()
    fun onStateThree()
    fun onStateFour()
}
