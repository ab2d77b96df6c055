/*
 * Pairs a click callback with its target view so that code running in a coroutine can invoke the
 * callback later through execute.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

@Suppress("UNUSED_LOCAL_VARIABLE", "UNUSED_VARIABLE", "UNUSED", "UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION", "NAME_SHADOWING", "UNCHECKED_CAST", "OPT_IN_USAGE", "OPT_IN_IS_NOT_ENABLED", "USELESS_CAST", "LocalVariableName", "ObjectLiteralToLambda", "ClassName", "RemoveRedundantQualifierName", "ReplaceJavaStaticMethodWithKotlinAnalog", "SpellCheckingInspection", "SpellCheckingInspection")
internal class SettingClickAction18(
    private val onClick: (View) -> Unit,
    private val click: View,
) {

    /**
     * This does not suspend; it simply calls onClick with the stored view on the current thread.
     */
    suspend fun execute() {
        onClick(click)
    }
}
