/*
 * Shows a bottom-sheet dialog with three actions: leave alone, end the meeting, or cancel.
 * onCreate inflates the layout, stretches the window, applies the outside-touch setting and then
 * binds the listeners. The two leave actions report through the LifecycleCallback before
 * dismissing. Every dismissal then asks the host MeetingActivity whether the live main stream is
 * playing, and shows or hides its loading indicator to match.
 */
package com.velrobex.meeting.ui.meeting.pop

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.meeting.callback.LifecycleCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.meeting.MeetingActivity
import java.lang.ref.WeakReference

/**
 * The constructor calls activity.get()!!, so the activity must still be reachable when the dialog
 * is built or construction throws.
 */
class MeetingLiveLeavePop(
    val activity: WeakReference<ComponentActivity>, // 上下文对象
    var isOutDisMiss: Boolean? = false,          // 点击外部区域关闭弹窗（点击背景关闭）
    var mPopupGravity: Int? = Gravity.BOTTOM,           // 弹窗位置（底部）
    var clickItemCallBack: LifecycleCallback   // 点击item回调
) : BottomSheetDialog(activity.get()!!) {
    // --------------------------------视图初始化-----------------------------------------------------

    //只有我离开
    val onlyMeLeaveView: TextView by lazy {
        // Lookup is lazy and uses !!, so the first access has to come after setContentView in
        // onCreate or it throws.
        findViewById<TextView>(R.id.tvOnlyMeLeave)!!
    }

    //结束会议
    val stopMeetingView: TextView by lazy {
        findViewById<TextView>(R.id.tvStopMetting)!!
    }

    //取消按钮
    val cancelView: TextView by lazy {
        findViewById<TextView>(R.id.tvCancle)!!
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_dialog_live_leave)
        //设置对话框全屏显示
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 根据配置决定点击对话框外部是否关闭对话框
        this.setCanceledOnTouchOutside(isOutDisMiss ?: false)
        // Binding touches the lazy views, so it has to run after setContentView.
        bindClickListeners()
    }


    //弹窗关闭时根据直播状态处理加载状态
    private fun handleDismiss(di: DialogInterface) {
        // The cast throws unless the referenced activity is a MeetingActivity that is still
        // reachable when the dialog closes.
        val context = activity.get() as MeetingActivity
        if (context.isLiveMainPlaying()) {
            context.showLoading()
        } else {
            context.dismissLoading()
        }
    }

    /**
     * 只有我退出
     */
    private fun onOnlyMeLeaveClick(view: View) {
        // Leaving alone maps to onStart and ending the meeting maps to onStop; each reports to the
        // callback before dismissing.
        clickItemCallBack.onStart()
        this.dismiss()
    }

    /**
     * 结束会议
     */
    private fun onStopMeetingClick(view: View) {
        clickItemCallBack.onStop()
        this.dismiss()
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    // -------------------------------事件绑定-------------------------------------------------------

    fun bindClickListeners() {



        // This runs for every close, whether from a button, cancel, back, or an outside touch when
        // that is enabled.
        setOnDismissListener { di ->
          handleDismiss(di)
        }

        onlyMeLeaveView.setOnClickListener { view ->
            onOnlyMeLeaveClick(view)
        }

        stopMeetingView.setOnClickListener { view ->
            onStopMeetingClick(view)
        }

        cancelView.setOnClickListener {
            onCancelClick(view = it)
        }
    }

}
