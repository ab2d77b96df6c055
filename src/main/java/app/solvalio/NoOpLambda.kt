/*
 * Function object with no arguments that does nothing and returns Unit when invoked.
 */
package app.solvalio

object NoOpLambda : () -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    override inline operator fun invoke(): Unit {
        return
    }
}
