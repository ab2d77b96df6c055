package com.velrobex.meeting.common.pop

import android.view.View

/**
 * Accepts any clicked view and does nothing with it.
 */
val EMPTY_CLICK_HANDLER37 = { it: View -> }
