/*
 * Shows a bottom-sheet dialog listing the selected invitees, where each row has a delete button
 * that passes that row's model to the caller's OnDeleteListener. onCreate inflates the layout,
 * stretches the window and binds the recycler to mSelectedData. updateSelected later swaps in a
 * new list, refreshes the rows and sets the count text and its color. The views are looked up
 * lazily with !!, so they must not be read before onCreate has set the content view.
 */
package com.velrobex.meeting.ui.home.pop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.binding.getString2
import app.click.RowClicks
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemRvInviteSelectedPersonBinding
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.meeting.pop.view.MaxHeight8RLinearLayout
import com.noober.background.view.BLView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import java.util.concurrent.CancellationException

class MeetingInviteMemberPop(
    val activity: ComponentActivity, var mSelectedData: List<InviteTreeBean>,
    var clickDelte: OnDeleteListener
) : BottomSheetDialog(activity) {
    private val bottomInviteView: MaxHeight8RLinearLayout by lazy {
        findViewById<MaxHeight8RLinearLayout>(R.id.clBottomInviteView)!!
    }
    private val invitedTextView: TextView by lazy {
        findViewById<TextView>(R.id.tvInvited)!!
    }

    private val memberRecycler: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.mMemberRecycler)!!
    }
    private val bgView: BLView by lazy {
        findViewById<BLView>(R.id.view)!!
    }

    private val rowClicks = RowClicks()

    fun interface OnDeleteListener {
        fun onDelete(model: InviteTreeBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            LayoutInflater.from(activity).inflate(
                R.layout.bottom_dialog_invite_member,
                null, false
            )
        )
        // Both -1 values are MATCH_PARENT, so the dialog window fills the screen in both
        // directions.
        window?.setLayout(-1, -1)
        setCanceledOnTouchOutside(true)
        initViews()
        initRecycler()
    }


    fun initViews() {
    }


    private fun initRecycler() {
        memberRecycler.linear(RecyclerView.VERTICAL).setup {
            addType<InviteTreeBean>(R.layout.item_rv_invite_selected_person)
            onBind {
                val model = getModel<InviteTreeBean>()
                getBinding<ItemRvInviteSelectedPersonBinding>().let {
                    it.avatar.setAvatarAndName("", model.name)
                    it.tvName.text = model.name
                    it.tvDepartmentName.text = model.departmentName
                    // The lambda captures the model bound at this moment, so when a recycled
                    // holder is bound again, it gets a new listener for its new row.
                    val onClick: (View) -> Unit = {
                        clickDelte.onDelete(model)
                    }
                    val deleteView: View = it.imgDelete
                    // 有生命周期时通过 Flow 分发点击，否则直接设置监听
                    val scope = deleteView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    if (scope == null) {
                        deleteView.setOnClickListener { clicked -> onClick(clicked) }
                        rowClicks.forget(deleteView)
                    } else {
                        try {
                            // The callbackFlow sets the click listener only while something
                            // collects it. The flow, the row's lifecycle scope and onClick are
                            // handed to rowClicks together.
                            rowClicks.bind(deleteView, callbackFlow<View> {
                                deleteView.setOnClickListener { clicked ->
                                    if (!isClosedForSend) {
                                        try {
                                            trySend(clicked).isSuccess
                                        } catch (e: CancellationException) {
                                        }
                                    }
                                }
                                // This suspends the producer until the collection is cancelled,
                                // then clears the listener so the view stops feeding a dead
                                // channel.
                                awaitClose { deleteView.setOnClickListener(null) }
                            }, deleteView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!, onClick)
                        } catch (e: Exception) {
                            // Reached if the repeated owner lookup finds none and !! throws, or if
                            // bind throws. The failure is only logged.
                            LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                            e.printStackTrace()
                        }
                    }
                }
            }
        }.models = mSelectedData
    }

    /**
     * This reads invitedTextView and memberRecycler, so it needs onCreate to have run first. The
     * count text is only set here, never in onCreate.
     */
    fun updateSelected(mSelectedData: List<InviteTreeBean>) {
        this.mSelectedData = mSelectedData
        // The text is filled with the list size and a fixed 20. For example, 3 selected gives
        // invited_number formatted with 3 and 20.
        invitedTextView.text =
            String.format(
                getString2(R.string.invited_number),
                mSelectedData.size,
                20
            )
        memberRecycler.models = mSelectedData

        // This redraws every row, including rows whose model has not changed.
        memberRecycler.adapter?.notifyDataSetChanged()

        // An empty list shows the count in text_color_n2, and any other size uses main_color.
        if (mSelectedData.isEmpty()) {
            invitedTextView.setTextColor(getColor(R.color.text_color_n2))
        } else {
            invitedTextView.setTextColor(getColor(R.color.main_color))
        }
    }
}
