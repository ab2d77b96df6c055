/*
 * Builds show animations for popups with the razerdp helper: slides from the top or bottom edge
 * with a decelerating curve, and scale animations.
 */
package app.binding

import android.view.animation.Animation
import razerdp.util.animation.AnimationHelper as AnimationBuilder
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig
import android.view.animation.DecelerateInterpolator as AnimInterpolator

    /**
     * Duration is in milliseconds, widened to Long for the config, and defaults to 300.
     */
    fun createBottomSlideIn(duration: Int=300): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig().from(Direction.BOTTOM).interpolator(AnimInterpolator()).duration(duration.toLong())).toShow()

    fun createTopSlideIn(duration: Int=300): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig().from(Direction.TOP).interpolator(AnimInterpolator()).duration(duration.toLong())).toShow()

    /**
     * Same bottom slide with a fixed 300 ms duration, plus a starting Y offset passed to fromY.
     */
    fun createBottomSlideInWithOffset(offSetY: Int): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig()
            .from(Direction.BOTTOM).fromY(offSetY)
            .interpolator(AnimInterpolator()).duration(300)).toShow()

    fun createTopSlideInWithOffset(offSetY: Int): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig()
            .from(Direction.TOP).fromY(offSetY)
            .interpolator(AnimInterpolator()).duration(300)).toShow()

    fun createScaleIn(): Animation =AnimationBuilder.asAnimation().withScale(ScaleConfig().duration(300)).toShow()
    /**
     * Scales from 1 down to 0 over 300 ms.
     */
    fun createScaleOut(): Animation =AnimationBuilder.asAnimation().withScale(
        ScaleConfig().scale(1f,0f).duration(300)).toShow()
