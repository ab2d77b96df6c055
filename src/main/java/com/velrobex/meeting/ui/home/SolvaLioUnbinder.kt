/*
 * Detaches a view's click listener when a producer scope ends.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class SolvaLioUnbinder( val view: View) : () -> Unit {
    override fun invoke(){
        view.setOnClickListener(null)
    }
}
