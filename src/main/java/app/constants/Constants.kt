/*
 * Three integer mode constants, valued 0, 1 and 2.
 */
package app.constants

abstract class Constants {
    companion object {
        const val MODE_FIRST = 0
        const val MODE_SECOND = 1
        const val MODE_THIRD = 2
    }
}
