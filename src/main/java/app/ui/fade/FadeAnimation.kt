package app.ui.fade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.drake.statelayout.Status as LoadStatus
import com.drake.statelayout.StateChangedHandler as StateAnimation
import com.drake.statelayout.StateLayout

/**
 * Only a container's first fadeIn while it is LOADING is recorded here, so that first loading view
 * appears without animation and later changes fade.
 */
open class FadeAnimation(var fadeDuration: Long = 400) : StateAnimation {
    private var lastContainer: StateLayout? = null

    override fun fadeOut(container: StateLayout, state: View, status: LoadStatus, tag: Any?) {
        // A container not seen yet that is still loading is handled without animation
        if (container != lastContainer && container.status == LoadStatus.LOADING) {
            super.fadeOut(container, state, status, tag)
        } else {
            state.animate()
                .setDuration(fadeDuration)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The state is passed to the default fade-out only once alpha reaches 0,
                        // so it stays visible for the whole fade.
                        StateAnimation.fadeOut(container, state, status, tag)
                    }
                }).start()
        }
    }

    override fun fadeIn(container: StateLayout, state: View, status: LoadStatus, tag: Any?) {
        if (container != lastContainer && container.status == LoadStatus.LOADING) {
            // Once recorded, this container skips this branch, so later calls animate even while
            // loading.
            lastContainer = container
            super.fadeIn(container, state, status, tag)
        } else {
            // Alpha is zeroed before showing, so the view never flashes fully opaque before fading
            // in.
            state.alpha = 0f
            super.fadeIn(container, state, status, tag)
            state.animate().setDuration(fadeDuration).alpha(1f).start()
        }
    }
}
