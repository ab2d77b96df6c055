/*
 * Reformats a digit string into groups of three separated by single spaces, discarding other
 * spaces; separators are inserted only up to length twelve.
 */
package unnamed

/** 按 3 位分组，组间插入空格 */
fun String.formatCardNumber(): String {
    val result = StringBuilder()
    for (i in 0..this.length - 1) {
        // Spaces are kept only at indices 3, 7 and 11, where already formatted input has its
        // separators, so reformatting "123 456" leaves it unchanged.
        if (i == 3 || i == 7 || i == 11 || this[i] != ' ') {
            result.append(this[i])
            if (result.length == 4 || result.length == 8 || result.length == 12) {
                val c = result[result.length - 1]
                if (c != ' ') {
                    // For example, "1234" becomes "123 4".
                    result.insert(result.length - 1, ' ')
                }
            }
        }

    }
    return result.toString()
}
