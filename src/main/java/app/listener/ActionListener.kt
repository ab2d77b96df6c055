/*
 * Callback contract with eight parameterless event methods.
 */
package app.listener

interface ActionListener {

    fun onEventOne()
    fun onEventTwo()
    fun onEventThree()
    fun onEventFour()
    fun onEventFive()
    fun onEventSix()
    fun onEventSeven()
    fun onEventEight()
}
