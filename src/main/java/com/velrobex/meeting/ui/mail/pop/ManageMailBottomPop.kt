/*
 * Shows a bottom toolbar popup for acting on selected mail, with read-all, star, delete and move
 * actions whose clicks are forwarded to the supplied StatusListener. The init block sets the
 * content view before binding clicks, because the lazy view lookups first run inside
 * bindClickListeners. Star, delete and move start disabled, and callers drive them through
 * setSelectionState, which switches their colors and enabled state together. Read-all is never
 * disabled by this class.
 */
package com.velrobex.meeting.ui.mail.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import app.binding.createBottomSlideIn
import app.binding.getColor
import app.binding.tintWrappedDrawable
import app.listener.StatusListener
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

/**
 * 邮件管理底部弹窗（支持多选状态）
 * - 支持全读、星标、删除、移动操作
 * - 多选状态控制（启用/禁用按钮、图标色值更新）
 */
class ManageMailBottomPop(
    context: Context,
    val mCallBack: StatusListener
) : BasePopupWindow(context) {

    // 工具栏点击区域
    val mClReadAll by lazy { findViewById<View>(R.id.cl_read_all) } // 全读
    val mClStar by lazy { findViewById<View>(R.id.cl_star) }         // 星标
    val mClDelete by lazy { findViewById<View>(R.id.cl_delete) }     // 删除
    val mClMove by lazy { findViewById<View>(R.id.cl_move) }         // 移动

    // 工具栏图标与文字
    val mIvStar by lazy { findViewById<ImageView>(R.id.iv_star) }
    val mTvStar by lazy { findViewById<TextView>(R.id.tv_star) }
    val mIvDelete by lazy { findViewById<ImageView>(R.id.iv_delete) }
    val mTvDelete by lazy { findViewById<TextView>(R.id.tv_delete) }
    val mIvMove by lazy { findViewById<ImageView>(R.id.iv_move) }
    val mTvMove by lazy { findViewById<TextView>(R.id.tv_move) }

    init {
        // 初始化弹窗样式
        setContentView(createPopupById(R.layout.pop_main_chooose)) // 内容布局
        popupGravity = Gravity.BOTTOM                             // 底部弹出
        setOutSideTouchable(true)                                 // 外部可触摸
        setOutSideDismiss(false)                                // 点击外部不消失
        popupBackground.alpha = 0                               // 无背景遮罩
        bindClickListeners()                                    // 绑定点击事件
    }

    // 底部滑出动画
    override fun onCreateShowAnimation(): Animation = createBottomSlideIn()

    // 绑定点击回调，并将按钮初始化为禁用状态
    fun bindClickListeners() {
        // Mapping: read-all to onStateFour, star to onStateThree, delete to onStateTwo, move to
        // onStateOne.
        mClReadAll.setOnClickListener { mCallBack.onStateFour() }  // 全读
        mClStar.setOnClickListener { mCallBack.onStateThree() }    // 星标
        mClDelete.setOnClickListener { mCallBack.onStateTwo() }    // 删除
        mClMove.setOnClickListener { mCallBack.onStateOne() }      // 移动
        // Read-all is left out on purpose of this and every later toggle, so it stays clickable
        // with nothing selected.
        mClStar.isEnabled = false
        mClDelete.isEnabled = false
        mClMove.isEnabled = false
    }

    /**
     * 更新按钮选中状态（多选逻辑）
     * @param isFlag 是否有选中项
     * @param yesOrNo 星标图标选中状态（已选/未选）
     */
    fun setSelectionState(isFlag: Boolean, yesOrNo: Boolean) {
        // isFlag true means at least one item is selected: show white, clickable buttons.
        if (isFlag) {
            // 启用按钮（白色）
            // 星标图标状态
            when (yesOrNo) {
                true -> {
                    mIvStar.setImageResource(R.drawable.ic_choose_star)
                }
                false -> {
                    mIvStar.setImageResource(R.drawable.ic_choose_nostar)
                }
            }
            // 星标文字/图标着色
            mTvStar.setTextColor(getColor(R.color.white))
            // Tinting comes after setImageResource so the newly set drawable is the one recolored.
            mIvStar.tintWrappedDrawable(R.color.white)
            // 其他按钮
            mTvDelete.setTextColor(getColor(R.color.white))
            mIvDelete.tintWrappedDrawable(R.color.white)
            mTvMove.setTextColor(getColor(R.color.white))
            mIvMove.tintWrappedDrawable(R.color.white)
            // 启用点击
            mClStar.isEnabled = true
            mClDelete.isEnabled = true
            mClMove.isEnabled = true
        } else {
            // 禁用按钮（灰色）
            val grayColor = getColor(R.color.gray_9697)
            // 星标
            mTvStar.setTextColor(grayColor)
            // With no selection the icon resets to the filled star whatever yesOrNo says, then is
            // grayed.
            mIvStar.setImageResource(R.drawable.ic_choose_star)
            mIvStar.tintWrappedDrawable(R.color.gray_9697)
            // 删除
            mTvDelete.setTextColor(grayColor)
            mIvDelete.tintWrappedDrawable(R.color.gray_9697)
            // 移动
            mTvMove.setTextColor(grayColor)
            mIvMove.tintWrappedDrawable(R.color.gray_9697)
            // 禁用点击
            mClStar.isEnabled = false
            mClDelete.isEnabled = false
            mClMove.isEnabled = false
        }
    }

    /**
     * 设置星标按钮文字
     */
    fun setStarText(text: String) {
        // setSelectionState never changes this label, so callers update it separately.
        mTvStar.text = text
    }
}
