// Stand-in shims for SmartRefreshLayout (served library): the obfuscated member names App.kt calls, as extensions in the caller's package.
package com.velrobex.meeting.base

import androidx.annotation.ColorRes
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** setEnableLoadMoreWhenContentNotFull(Boolean). */
internal fun RefreshLayout.ʻﹳ(enabled: Boolean): RefreshLayout = setEnableLoadMoreWhenContentNotFull(enabled)

/** setEnableFooterFollowWhenNoMoreData(Boolean). */
internal fun RefreshLayout.ᴵᴵ(enabled: Boolean): RefreshLayout = setEnableFooterFollowWhenNoMoreData(enabled)

/** setFooterHeight(Float), in dp. */
internal fun RefreshLayout.ʻʻ(heightDp: Float): RefreshLayout = setFooterHeight(heightDp)

/** setFooterTriggerRate(Float). */
internal fun RefreshLayout.ﾞ(rate: Float): RefreshLayout = setFooterTriggerRate(rate)

/** setColorSchemeResources(vararg Int). */
internal fun MaterialHeader.ˏ(@ColorRes vararg colorIds: Int): MaterialHeader = setColorSchemeResources(*colorIds)
