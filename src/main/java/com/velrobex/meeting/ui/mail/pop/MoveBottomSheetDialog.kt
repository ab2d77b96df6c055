/*
 * Bottom sheet dialog showing the move-to layout, stretched to fill the whole window.
 */
package com.velrobex.meeting.ui.mail.pop

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrobex.meeting.R

class MoveBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_dialog_move_to)
        // Runs after setContentView inside onCreate; window may be null, hence the safe call.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
