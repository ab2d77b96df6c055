/*
 * Shows a popup anchored to the bottom of the screen with four problem categories and a cancel
 * row. Picking a category passes a code from "1" to "4" and that row's label to callBack, then
 * dismisses; cancel only dismisses.
 */
package com.velrobex.meeting.ui.mine.pop

import android.view.Gravity
import android.view.animation.Animation
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import app.click.click
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

class ChooseProblemTypePop(val activity: ComponentActivity,var callBack: (String, String) -> Unit)  :
    BasePopupWindow(activity) {
    /**
     * These lazy lookups work only after setContentView in init has run, so nothing may touch
     * these views earlier.
     */
    private val mFunctionalDefects: TextView by lazy { findViewById(R.id.tv_functional_defects) }
    private val mTvInteractionProblems: TextView by lazy { findViewById(R.id.tv_interaction_problems) }
    private val mTvBugProblem: TextView by lazy { findViewById(R.id.tv_bug_problem) }
    private val mTvOther: TextView by lazy { findViewById(R.id.tv_other) }
    private val mCancel: TextView by lazy { findViewById(R.id.cancel) }
    init {
        setContentView(createPopupById(R.layout.pop_problem_type_album))
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        popupGravity = Gravity.BOTTOM
        // Must follow setContentView, because binding forces the lazy findViewById calls.
        bindClickListeners()
    }
    override fun onCreateDismissAnimation(): Animation {
        // The dismiss animation is built from the popup's offsetY.
        return createBottomSlideInWithOffset(offsetY)
    }
    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }

    fun bindClickListeners() {
        // The label is read from the TextView when clicked, and callBack runs before dismiss is
        // called.
        mFunctionalDefects.click(activity.lifecycleScope) {
            callBack.invoke("1",mFunctionalDefects.text.toString())
            dismiss()
        }
        mTvInteractionProblems.click(activity.lifecycleScope) {
            callBack.invoke("2",mTvInteractionProblems.text.toString())
            dismiss()
        }
        mTvBugProblem.click(activity.lifecycleScope) {
            callBack.invoke("3",mTvBugProblem.text.toString())
            dismiss()
        }
        mTvOther.click(activity.lifecycleScope) {
            callBack.invoke("4",mTvOther.text.toString())
            dismiss()
        }
        // Unlike the category rows, cancel is bound without the activity's lifecycleScope and
        // never calls callBack.
        mCancel.click {
            dismiss()
        }
    }
}
