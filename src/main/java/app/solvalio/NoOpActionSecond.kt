/*
 * Stateless object whose invoke does nothing, usable as an empty () -> Unit callback.
 */
package app.solvalio

object NoOpActionSecond : () -> Unit {
    override fun invoke() {}
}
