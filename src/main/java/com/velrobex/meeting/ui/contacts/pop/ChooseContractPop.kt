/*
 * Shows a bottom popup listing the selected contacts or groups, with a title and a count label
 * that both read the chosen string, the current item count and a group or people word. Tapping a
 * row hands that item to callBack, removes it and rewrites both labels; emptying the list closes
 * the popup. The confirm button only runs sureCallBack, while the drop arrow and the count label
 * close the popup.
 */
package com.velrobex.meeting.ui.contacts.pop

import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import app.binding.getString2
import ui.contacts.adapter.ChooseGroupAdapter
import com.velrobex.meeting.ui.contacts.bean.ContactsListBean.ContactsListBeanItem
import razerdp.basepopup.BasePopupWindow

/**
 * isGroup picks the unit word in the labels and is also passed to the adapter; datas fills the
 * list once in init.
 */
class ChooseContractPop(
    val activity: ComponentActivity,
    private var isGroup: Boolean,
    datas: ArrayList<ContactsListBeanItem>,
    var callBack: ((t: ContactsListBeanItem, position: Int) -> Unit),
    var sureCallBack: () -> Unit
) : BasePopupWindow(activity) {

    private val mTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val mChooseNum by lazy { findViewById<TextView>(R.id.tv_choose_num) }
    private val mImgDrop by lazy { findViewById<ImageView>(R.id.img_drop) }
    private val mBtnSure by lazy { findViewById<TextView>(R.id.btn_sure) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerview) }

    private val adapter by lazy { ChooseGroupAdapter(isGroup) }

    init {
        // The lazy findViewById lookups below search inside this content, so the layout is set
        // before any of them is first used.
        setContentView(createPopupById(R.layout.pop_choose_contract))
        mRecyclerView.setAdapter(adapter)
        if (isGroup) {
            // No separator is added, so with 3 items the text is the chosen string, then "3", then
            // the group string.
            mTitle.setText("${getString2(R.string.chosen)}${datas.size}${getString2(R.string.group)}")
            mChooseNum.setText("${getString2(R.string.chosen)}${datas.size}${getString2(R.string.group)}")
        } else {
            mTitle.setText("${getString2(R.string.chosen)}${datas.size}${getString2(R.string.people)}")
            mChooseNum.setText("${getString2(R.string.chosen)}${datas.size}${getString2(R.string.people)}")
        }
        adapter.setList(datas)
        setOutSideTouchable(false)
        // A tap outside the popup dismisses it.
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        initListener()
    }

    private fun initListener() {
        // callBack runs before removeAt, so it gets the item and index as they were; the labels
        // then show the smaller count, e.g. 3 becomes 2.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            callBack(item, i)
            adapter.removeAt(i)
            if (isGroup) {
                mTitle.setText("${getString2(R.string.chosen)}${adapter.data.size}${getString2(R.string.group)}")
                mChooseNum.setText("${getString2(R.string.chosen)}${adapter.data.size}${getString2(R.string.group)}")
            } else {
                mTitle.setText("${getString2(R.string.chosen)}${adapter.data.size}${getString2(R.string.people)}")
                mChooseNum.setText("${getString2(R.string.chosen)}${adapter.data.size}${getString2(R.string.people)}")
            }
            // Removing the last row closes the popup instead of leaving an empty list.
            if (adapter.data.size == 0) {
                dismiss()
            }
        }
        mBtnSure.setOnClickListener {
            sureCallBack.invoke()
        }

        mImgDrop.setOnClickListener {
            dismiss()
        }
        // The count label closes the popup, the same as the drop arrow.
        mChooseNum.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }

    override fun onCreateDismissAnimation(): Animation {
        // The exit animation is built with getOffsetY() as its offset.
        return createBottomSlideInWithOffset(getOffsetY())
    }


}
