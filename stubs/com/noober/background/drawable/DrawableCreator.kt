// Stand-in for BackgroundLibrary (com.noober.background.drawable.DrawableCreator): builds a rounded solid-colour background in code.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a rectangle GradientDrawable with cornersRadius, coloured only after setSolidColor.
 */
class DrawableCreator {

    class Builder {
        private var cornersRadius = 0f
        private var solidColor: Int? = null

        fun setCornersRadius(radius: Float): Builder = apply { cornersRadius = radius }

        fun setSolidColor(color: Int): Builder = apply { solidColor = color }

        fun build(): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornersRadius
            solidColor?.let { setColor(it) }
        }
    }
}
