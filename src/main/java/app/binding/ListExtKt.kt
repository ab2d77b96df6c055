package app.binding

/**
 * 如果list非空 [notEmpty]执行，执行参数则为该list，否则[empty]执行
 * @param notEmpty (List<T>) -> Unit
 * @param empty () -> Unit
 */
fun <T> List<T>.ifNotEmpty(notEmpty: (List<T>) -> Unit, empty: () -> Unit) {
    if (isEmpty()) {
        empty()
    } else {
        notEmpty(this)
    }
}

/**
 * 如果list非空 [notEmpty]执行，执行参数则为该list，否则[empty]执行
 * @param notEmpty (List<T>) -> Unit
 * @param empty () -> Unit
 */
fun <T> List<T>.ifListNotEmpty(notEmpty: (List<T>) -> Unit = {}, empty: () -> Unit = {}) {
    // Both callbacks default to no-ops, so either can be omitted.
    if (isEmpty()) {
        empty()
    } else {
        notEmpty(this)
    }
}

/**
 * 如果list非null且非空 [notEmpty]执行，执行参数则为该list，否则[empty]执行
 */
fun <T> List<T>?.ifListNotEmptyOrNull(notEmpty: (List<T>) -> Unit, empty: () -> Unit = {}) {
    // Null and empty both run empty, and notEmpty always receives a non-null list.
    if (this.isNullOrEmpty()) {
        empty()
    } else {
        notEmpty(this)
    }
}
