/*
 * Shows a centered loading popup with the login_loading image over a fully transparent backdrop,
 * slid in from the bottom.
 */
package com.velrobex.meeting.ui.login.pop

import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import app.base.AppScope as AppContext
import app.binding.createBottomSlideIn
import app.binding.loadResourceCropped
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

/**
 * Built on the app-wide context from AppScope, not on an activity.
 */
class SafeLoadingPop :

    BasePopupWindow(AppContext.context) {
    init {
        contentView = createPopupById(R.layout.pop_safe_loading)
        popupGravity = Gravity.CENTER
        isOutSideTouchable = false
        // Outside taps do not close it, so it stays up until code dismisses it.
        setOutSideDismiss(false)
        popupBackground.alpha = 0
        loadLoadingIcon()
    }

    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }

    fun loadLoadingIcon() {
        findViewById<ImageView>(R.id.iv_safe).loadResourceCropped(R.drawable.login_loading)
    }
}
