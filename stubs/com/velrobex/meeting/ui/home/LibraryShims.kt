// Stand-in shims for BaseRecyclerViewAdapterHelper (served library): the obfuscated member names InvitePeopleActivity.kt calls, as extensions in the caller's package.
package com.velrobex.meeting.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** BaseQuickAdapter.setList(Collection). */
internal fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.ʾˎ(list: Collection<T>?) = setList(list)

/** BaseQuickAdapter.setAnimationEnable(Boolean). */
internal fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.ʽˊ(enabled: Boolean) {
    animationEnable = enabled
}

/** BaseQuickAdapter.setAdapterAnimation(BaseAnimation). */
internal fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.ʽˉ(animation: BaseAnimation) {
    adapterAnimation = animation
}
