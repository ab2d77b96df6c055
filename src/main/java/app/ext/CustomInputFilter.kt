package app.ext

import app.click.CharDropFilter

/**
 * Keeps emoji out of the field: surrogate pairs (most emoji) and the other-symbol characters
 * (such as ☺) are dropped.
 */
class CustomInputFilter : CharDropFilter({
    Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt()
})
