package com.velrobex.meeting.ui.mail.pop

import android.graphics.drawable.Drawable
import com.velrobex.meeting.R
import app.binding.getColor
import com.noober.background.drawable.DrawableCreator
import util.DensityUtils

/**
 * Each call runs the builder again instead of returning a cached drawable; corners are 25 dp,
 * converted to pixels.
 */
object SelectAttachSheetDialog3 : () -> Drawable by {
    DrawableCreator
        .Builder()
        .setCornersRadius(DensityUtils.dp(25).toFloat())
        .setSolidColor(R.color.gray_f2f2.getColor())
        .build()
}
