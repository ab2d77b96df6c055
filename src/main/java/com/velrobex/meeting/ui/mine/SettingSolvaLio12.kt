/*
 * Bridges clicks on one view into a producer scope: collect installs a listener that sends each
 * clicked view into the scope's channel, then suspends until the channel closes and afterwards
 * removes the listener.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("UNUSED_LOCAL_VARIABLE", "UNUSED_VARIABLE", "UNUSED", "UNUSED_ANONYMOUS_PARAMETER", "DEPRECATION", "NAME_SHADOWING", "UNCHECKED_CAST", "OPT_IN_USAGE", "OPT_IN_IS_NOT_ENABLED", "USELESS_CAST", "LocalVariableName", "ObjectLiteralToLambda", "ClassName", "RemoveRedundantQualifierName", "ReplaceJavaStaticMethodWithKotlinAnalog", "SpellCheckingInspection", "SpellCheckingInspection")
internal class SettingSolvaLio12(
    private val solvaLio: View,
) {

    suspend fun collect(scope: ProducerScope<View>) {
        val onClick = SettingClickSendListener12(scope)
        // This replaces any click listener that was already set on the view.
        solvaLio.setOnClickListener(onClick)
        // awaitClose suspends until the channel is closed or the scope is cancelled, then runs the
        // clear task so the view no longer holds the listener.
        scope.awaitClose(SettingClickClearTask12(solvaLio))
    }
}
