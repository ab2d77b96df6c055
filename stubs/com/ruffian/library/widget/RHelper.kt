// Stand-in for RWidgetHelper (com.ruffian.library.widget): the helper behind getHelper() of the R* views, painting their background shape.
package com.ruffian.library.widget

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Works on the view's own background: a shape from the layout is mutated, so other views that
 * share the same drawable keep their colour, and a plain colour becomes a shape of that colour.
 */
class RHelper internal constructor(private val view: View) {

    private fun shape(): GradientDrawable {
        val background = view.background
        if (background is GradientDrawable) {
            return (background.mutate() as GradientDrawable).also { view.background = it }
        }
        val shape = GradientDrawable()
        if (background is ColorDrawable) shape.setColor(background.color)
        view.background = shape
        return shape
    }

    /** Background colour in the normal state. */
    fun setBackgroundColorNormal(color: Int) {
        shape().setColor(color)
    }

    /** Corner radii in px, clockwise from the top left. */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        shape().cornerRadii = floatArrayOf(
            topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        )
    }
}
