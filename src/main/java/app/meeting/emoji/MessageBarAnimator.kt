/*
 * Switches a meeting screen between two layouts by animating five views together. In one direction
 * the message view fades out, the top and tips views slide up by 44.dp2px() and the bottom and
 * direction views slide down by 52.dp2px(); in the other direction all five come back. Each
 * animator sets its own busy flag when it starts and clears it when it ends, and toggleLayout
 * returns at once while any flag is set. The visible flag flips on every accepted call and is what
 * isShown reports. Both branches also call MeetingActivity.updateBottomBar and swap the visibility
 * of two icon views.
 */
package app.meeting.emoji

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.velrobex.meeting.ui.meeting.MeetingActivity
import util.dp2px

class MessageBarAnimator{
  /**
   * Starts false, and false selects the branch that fades the message view out and moves the bars
   * away. Each accepted toggle inverts it, so after the first toggle isShown() returns true while
   * the bars are moved away.
   */
  private  var visible = false

    /**
     * There is one flag per animator, and all five must be clear for toggleLayout to proceed. This
     * way, a call made during a run cannot start the reverse motion partway through.
     */
    private var isTopAnimating: Boolean = false
    private var isBottomAnimating: Boolean = false
    private var isMessageAnimating: Boolean = false
    private var isTipsAnimating: Boolean = false
    private var isDirectionAnimating: Boolean = false
    /**
     * All five animators share this duration, so they start and finish together. Changing it also
     * changes how long further toggles are refused.
     */
    private var animationDuration = 250L
    fun isShown() = visible

    fun toggleLayout(
        messageView: View,
        topview: View,
        bottomView: View,
        tipsView: View,
        activity: MeetingActivity,
        imgRotate: View,
        imgUserSpeek: View,
        rrDirection: View
    ) {
        // A call rejected here leaves visible unchanged, which keeps the flag in step with where
        // the views actually are.
        if (isTopAnimating || isBottomAnimating || isMessageAnimating || isTipsAnimating || isDirectionAnimating) return
        if (!visible) {
            // Fades from opaque to transparent. The alpha is left at 0 afterwards, so the message
            // view stays invisible until the other branch fades it back.
            val messageAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 1f, 0f)
            messageAnimator.duration = animationDuration
            messageAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isMessageAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isMessageAnimating = false
                    messageAnimator.cancel()
                    //隐藏掉底部菜单
                    activity.updateBottomBar(true)
                    imgRotate.visibility = View.GONE
                    imgUserSpeek.visibility = View.VISIBLE
                }
            })
            messageAnimator.start()

            // The animation starts from 0f, so any other translation the view had is discarded.
            // The tips view uses the same offset, so it moves as one block with the top view.
            val topAnimator =
                ObjectAnimator.ofFloat(topview, "translationY", 0f, -44.dp2px().toFloat())
            topAnimator.duration = animationDuration
            topAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isTopAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isTopAnimating = false
                    topAnimator.cancel()
                }
            })
            topAnimator.start()

            // Bottom and direction views go down by 52.dp2px(), while top and tips go up by
            // 44.dp2px(). The other branch must use these same two offsets to bring each view back
            // to 0.
            val bottomAnimator = ObjectAnimator.ofFloat(
                bottomView, "translationY", 0f, 52.dp2px().toFloat()
            )
            bottomAnimator.duration = animationDuration
            bottomAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isBottomAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isBottomAnimating = false
                    bottomAnimator.cancel()
                }
            })
            bottomAnimator.start()

            val directionAnimator = ObjectAnimator.ofFloat(
                rrDirection, "translationY", 0f, 52.dp2px().toFloat()
            )
            directionAnimator.duration = animationDuration
            directionAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isDirectionAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isDirectionAnimating = false
                    directionAnimator.cancel()
                }
            })
            directionAnimator.start()


            val tipsAnimator =
                ObjectAnimator.ofFloat(tipsView, "translationY", 0f, -44.dp2px().toFloat())
            tipsAnimator.duration = animationDuration
            tipsAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isTipsAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isTipsAnimating = false
                    tipsAnimator.cancel()
                }
            })
            tipsAnimator.start()
        } else {


            // Mirrors the hiding branch with swapped start and end values; for example, alpha goes
            // from 0f to 1f here.
            val messageAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 0f, 1f)
            messageAnimator.duration = animationDuration
            messageAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isMessageAnimating = true
                    // Unlike hiding, the bottom bar is updated as soon as the fade begins. The
                    // icon swap still waits for the end.
                    activity.updateBottomBar(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isMessageAnimating = false
                    messageAnimator.cancel()
                    imgRotate.visibility = View.VISIBLE
                    imgUserSpeek.visibility = View.GONE
                }
            })
            messageAnimator.start()

            // Starting from -44.dp2px() instead of the current position assumes the previous hide
            // ran to its end. The busy-flag check is what ensures this.
            val topAnimator = ObjectAnimator.ofFloat(
                topview, "translationY", -44.dp2px().toFloat(), 0f
            )
            topAnimator.duration = animationDuration
            topAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isTopAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isTopAnimating = false
                    topAnimator.cancel()
                }
            })
            topAnimator.start()

            val bottomAnimator = ObjectAnimator.ofFloat(
                bottomView, "translationY", 52.dp2px().toFloat(), 0f
            )
            bottomAnimator.duration = animationDuration
            bottomAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isBottomAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isBottomAnimating = false
                    bottomAnimator.cancel()
                }
            })
            bottomAnimator.start()



            val directionAnimator = ObjectAnimator.ofFloat(
                rrDirection, "translationY",  52.dp2px().toFloat(), 0f
            )
            directionAnimator.duration = animationDuration
            directionAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isDirectionAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isDirectionAnimating = false
                    directionAnimator.cancel()
                }
            })
            directionAnimator.start()



            val tipsAnimator =
                ObjectAnimator.ofFloat(tipsView, "translationY", -44.dp2px().toFloat(), 0f)
            tipsAnimator.duration = animationDuration
            tipsAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isTipsAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isTipsAnimating = false
                    tipsAnimator.cancel()
                }
            })
            tipsAnimator.start()
        }

        // Flipped right after the animators are started, not when they finish. During the 250 ms
        // run, isShown() therefore already reports the layout being moved to.
        visible = !visible
    }
}
