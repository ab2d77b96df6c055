/*
 * Binds one row of the live meeting member list from a member record: a status hint, name,
 * department, avatar, and mic and camera icons. Tapping the name area closes the owning view's
 * drawer and reports the member through its clickItemCallback. That click comes through a
 * callbackFlow that a shared RowClicks ties to the row's lifecycle scope. When the row has no
 * lifecycle owner, a plain listener is used instead.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.base.AppScope
import app.binding.color
import app.binding.t
import app.click.RowClicks
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemMeetingLiveMemberViewBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import kotlinx.coroutines.flow.callbackFlow
import com.drake.brv.BindingAdapter as RecyclerSetup

class LiveMemberBinder(private val meetingView: MeetingLiveMemberView) :
    (RecyclerSetup.BindingViewHolder) -> Unit {
    /**
     * One instance per binder, so the click tracking it holds spans every row this binder binds.
     */
    private val rowClicks = RowClicks()

    override fun invoke(holder: RecyclerSetup.BindingViewHolder) {
        val vo = (holder.getModel<MeetingDetailsBean.Info.MeetingMembersVo>())
        val binding = (holder.getBinding<ItemMeetingLiveMemberViewBinding>())
        val view = meetingView
        binding.apply binding_member@{
            // Only the row at adapter position 0 shows the line; INVISIBLE keeps the space in
            // other rows.
            viewMemberLineRoot.visibility = if (holder.adapterPosition == 0) View.VISIBLE else View.INVISIBLE
            // isHost == 1 takes precedence, so a host who is also the current user gets the
            // speaker label, not the me label.
            when (vo.isHost) {
                1 -> {
                    tvMemberHint.isVisible = true
                    tvMemberHint.text = "(${R.string.speaker.t})"
                    // The speaker hint is grey when inRoom is 0 and green otherwise.
                    if (vo.inRoom == 0) {
                        tvMemberHint.setTextColor(R.color.text_color_n3.color)
                    } else {
                        tvMemberHint.setTextColor(R.color.fuc_success.color)
                    }
                }

                else -> {
                    // A null event value or info makes the right side null, so the member counts
                    // as not self unless attendeeId is null too.
                    if (vo.attendeeId == AppScope.appViewModel.eventViewModel.value?.info?.id) {
                        tvMemberHint.isVisible = true
                        tvMemberHint.text = "(${R.string.me.t})"
                        tvMemberHint.setTextColor(R.color.fuc_success.color)
                    } else {
                        // Other members get a grey hint only when inRoom is 0; members in the room
                        // show no hint.
                        if (vo.inRoom == 0) {
                            tvMemberHint.isVisible = true
                            tvMemberHint.text = "(${R.string.not_line.t})"
                            tvMemberHint.setTextColor(R.color.text_color_n3.color)
                        } else {
                            tvMemberHint.isVisible = false
                        }
                    }

                }
            }
            tvMemberName.text = vo.attendeeName
            tvDepartment.text = vo.departmentName
            imgMemberHead.setAvatarAndName(vo.avatar, vo.attendeeName)
            imgItemAudio.setImageResource(
                if (vo.isOpenMic) R.mipmap.icon_live_audio else R.mipmap.icon_live_member_audio_close
            )
            imgItemCamera.setImageResource(
                if (vo.isOpenCamera) R.mipmap.icon_live_open_camre else R.mipmap.icon_live_close_camre
            )

            // Built on each bind so the action captures this row's current member; the drawer
            // closes before the callback fires.
            val function: View.() -> Unit = {
                view.drawer?.close()
                view.clickItemCallback?.onPositionUserChanged(vo)
            }
            llNameRoot.run {
                // Null when the row is not attached to a view tree that has a lifecycle owner.
                val scope = this.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                // Without a lifecycle scope, a plain listener is set and flow setup is skipped.
                // The return leaves only the apply block. The plain listener replaced any flow's,
                // so that flow is forgotten and a later bind starts a new one.
                scope ?: setOnClickListener(FunctionClickListener(function)).let {
                    rowClicks.forget(this)
                    return@binding_member
                }
                // The owner is looked up again and force-unwrapped; if it is gone by now, the
                // exception fires before bind is called.
                try {
                    // Collection is cancelled with the lifecycle, and awaitClose then clears the
                    // listener.
                    // One collection per row view; a rebind only swaps the action it runs.
                    rowClicks.bind(this, callbackFlow<View> { solvaLio(this@run) },
                        this.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!, function)

                } catch (e2: Exception) {
                    // Only logged, so the row keeps whatever listener it already had.
                    LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                    e2.printStackTrace()
                }

            }
        }
    }
}
