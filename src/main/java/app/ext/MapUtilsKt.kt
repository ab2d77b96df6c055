/*
 * Runs notNull with the map when it has entries, otherwise itsNull; notNull's result is discarded.
 */
package app.ext

// Map不为空时执行notNull, 为空时执行itsNull
fun <K, V, R> Map<K, V>.ifNotEmptyOrElse(
    notNull: (Map<K, V>) -> R,
    itsNull: () -> Unit = {}
) {
    if (isNotEmpty()) {
        notNull(this)
    } else {
        itsNull()
    }
}
