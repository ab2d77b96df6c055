package app.binding

import android.view.animation.Animation
import anim.AnimationBuilder
import anim.Direction
import anim.ScaleConfig
import anim.TranslationConfig
import interpolator.AnimInterpolator

    /**
     * Duration is in milliseconds and defaults to 300. It is widened to Long for
     * TranslationConfig.
     */
    fun createBottomSlideIn(duration: Int=300): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig().direction(Direction.BOTTOM).interpolator(AnimInterpolator()).duration(duration.toLong())).toShow()

    fun createTopSlideIn(duration: Int=300): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig().direction(Direction.TOP).interpolator(AnimInterpolator()).duration(duration.toLong())).toShow()

    /**
     * The offset variants take no duration and always run for 300 ms.
     */
    fun createBottomSlideInWithOffset(offSetY: Int): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig()
            .offsetY(offSetY).offsetDirection(Direction.BOTTOM)
            .interpolator(AnimInterpolator()).duration(300)).toShow()

    fun createTopSlideInWithOffset(offSetY: Int): Animation =AnimationBuilder.asAnimation()
        .withTranslation(TranslationConfig()
            .offsetY(offSetY).offsetDirection(Direction.TOP)
            .interpolator(AnimInterpolator()).duration(300)).toShow()

    fun createScaleIn(): Animation =AnimationBuilder.asAnimation().withScale(ScaleConfig().duration(300)).toShow()
    /**
     * Differs from createScaleIn only by scale(1f, 0f). Both run 300 ms and both end with
     * toShow().
     */
    fun createScaleOut(): Animation =AnimationBuilder.asAnimation().withScale(
        ScaleConfig().scale(1f,0f).duration(300)).toShow()
