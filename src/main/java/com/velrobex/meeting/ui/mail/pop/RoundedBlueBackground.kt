/*
 * Builds a new drawable on each call, filled with the blue_2877 colour and with every corner
 * rounded to 25 dp.
 */
package com.velrobex.meeting.ui.mail.pop

import android.graphics.drawable.Drawable
import app.binding.color
import util.dp
import com.velrobex.meeting.R
import com.noober.background.drawable.DrawableCreator

object RoundedBlueBackground : () -> Drawable {
    override fun invoke(): Drawable = DrawableCreator.Builder()
        .setCornersRadius(25.dp.toFloat())
        .setSolidColor(R.color.blue_2877.color)
        .build()
}
