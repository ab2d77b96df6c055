/*
 * Binds one row of a two-level drawer folder list; each top-level row builds a nested instance of
 * this adapter in child mode, fills it with copies of the row's children and shows it in an
 * embedded list while the folder is expanded. Top-level rows pick an icon from the mailbox value
 * and highlight the row whose layout position equals selectedPosition. Child rows are truncated,
 * and their highlight comes from each item's isClicked flag. A click on a child row reaches the
 * outer adapter's itemClickListener with both indexes. A payload refresh of 0 toggles only the
 * child list's visibility.
 */
package com.velrobex.meeting.ui.home.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getColor
import app.binding.getString2 as getString
import app.binding.tintWrappedDrawable
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.folder.bean.FolderListBean

/**
 * childMode is true only for the nested adapters created in convert, and selects the child-row
 * styling branch.
 */
class DrawerMenuAdapter(var childMode: Boolean = false) :
	BaseRecyclerAdapter<FolderListBean.FolderList, BaseViewHolder>(R.layout.item_drawer_menu) {

	/**
	 * -1 means no row is selected; it is compared with holder.layoutPosition, and each nested
	 * adapter starts at -1 because a new one is built on every bind.
	 */
	var selectedPosition = -1;

	/**
	 * parentIndex is the outer row's layout position captured at bind time, childIndex is the
	 * clicked position in the nested list, and adapter is that nested adapter.
	 */
	var itemClickListener: ((parentIndex: Int, childIndex: Int, bean: FolderListBean.FolderList, adapter: DrawerMenuAdapter) -> Unit)? =
		null

	@SuppressLint("UseCompatLoadingForDrawables")
	override fun convert(holder: BaseViewHolder, folderListBean: FolderListBean.FolderList) {
		val rootView: ConstraintLayout = holder.getView(R.id.ly_content_view)
		val iconView: ImageView = holder.getView(R.id.iv_icon)
		val textView: TextView = holder.getView(R.id.tv_name)
		val arrowView: ImageView = holder.getView(R.id.img_right_arrow)
		val childRecycler: RecyclerView = holder.getView(R.id.child_recycler)

		// Captured once, so the click lambda below reports the position the row had when it was
		// last bound.
		val position = holder.layoutPosition

		val childList = ArrayList<FolderListBean.FolderList>()
		if (!folderListBean.children.isNullOrEmpty()) {
			// Copies get an empty children list, so nested rows never carry a third level, and the
			// source's isClicked is passed as childClicked.
			folderListBean.children.forEach {
				childList.add(
					FolderListBean.FolderList(
						allow_del = it.allow_del, children = ArrayList(),
						mailbox = it.mailbox,
						name = it.name,
						nmsgs = it.nmsgs,
						unread = it.unread,
						childClicked = it.isClicked
					)
				)
			}
		}

		// A fresh child adapter is created on every bind and replaces the one previously attached
		// to the recycled view.
		val childAdapter = DrawerMenuAdapter(true)
		childAdapter.setNewData(childList)

		if (childMode) {
			// The new-folder entry is shown as is, without truncation or an unread count.
			if (folderListBean!!.name == getString(R.string.new_folder)) {
				textView.text = folderListBean.name;
			} else {
				// Example: "Projects2024" with 3 unread becomes "Projects20...(3)".
				val name = if (folderListBean.name.length > 10) {
					folderListBean.name.substring(0, 10) + "..."
				} else {
					folderListBean.name
				}
				textView.text = if (folderListBean.unread > 0) {
					"$name(${folderListBean.unread})"
				} else {
					name
				}
			}

			// INVISIBLE keeps the icon's space, so child text stays indented.
			iconView.visibility = View.INVISIBLE
			arrowView.visibility = View.GONE

			textView.paint.isFakeBoldText = selectedPosition == position

			// The child highlight follows the item's isClicked, while the bold text above follows
			// selectedPosition.
			if (folderListBean!!.isClicked) {
				rootView.setBackgroundColor(getColor(R.color.blue_F0F4))
				textView.setTextColor(getColor(R.color.blue_2877))
				iconView.tintWrappedDrawable(R.color.blue_2877)
			} else {
				rootView.setBackgroundColor(getColor(R.color.white))
				if (folderListBean.mailbox == getString(R.string.new_folder)) {
					textView.setTextColor(getColor(R.color.blue_2877))
				} else {
					textView.setTextColor(getColor(R.color.text_color_n1))
					iconView.tintWrappedDrawable(R.color.text_color_n1)
				}
			}
		} else {
			textView.text =
				if (folderListBean!!.unread > 0) "${folderListBean.name}(${folderListBean.unread})" else folderListBean.name

			iconView.visibility = View.VISIBLE

			// The arrow image reflects the expanded state, but the arrow is shown only for the
			// "other" mailbox below.
			arrowView.background =
				if (folderListBean.isShowChild) context.getDrawable(R.drawable.ic_arrow_top)
				else context.getDrawable(R.drawable.ic_arrow_down)

			childRecycler.visibility = if (folderListBean.isShowChild
			) View.VISIBLE
			else View.GONE

			// Vertical scrolling is disabled so the nested list lays out inside the outer list's
			// scrolling.
			childRecycler.layoutManager =
				object : LinearLayoutManager(context) {
					override fun canScrollVertically(): Boolean {
						return false
					}
				}

			arrowView.visibility = View.GONE


			when (folderListBean!!.mailbox) {
				"INBOX" -> iconView.setImageResource(R.drawable.ic_slide_inbox)
				"unRead" -> iconView.setImageResource(R.drawable.ic_unread)
				"Sent" -> iconView.setImageResource(R.drawable.ic_slide_sent)
				"Drafts" -> iconView.setImageResource(R.drawable.ic_slide_drafts)
				"Junk" -> iconView.setImageResource(R.drawable.ic_slide_dustbin)
				"Trash" -> iconView.setImageResource(R.drawable.ic_slide_delete)
				"other" -> {
					iconView.setImageResource(R.drawable.ic_slide_file)
					arrowView.visibility = View.VISIBLE
				}
				else -> {
				}
			}

			textView.paint.isFakeBoldText = selectedPosition == position

			// A selected "other" row keeps blue text and icon but ends with a white background.
			if (selectedPosition == position) {
				rootView.setBackgroundColor(getColor(R.color.blue_F0F4))
				textView.setTextColor(getColor(R.color.blue_2877))
				iconView.tintWrappedDrawable(R.color.blue_2877)
				if (folderListBean.mailbox == "other") {
					rootView.setBackgroundColor(getColor(R.color.white))
				} else {
					rootView.setBackgroundColor(getColor(R.color.blue_F0F4))
				}
			} else {
				rootView.setBackgroundColor(getColor(R.color.white))
				textView.setTextColor(getColor(R.color.text_color_n1))
				iconView.tintWrappedDrawable(R.color.text_color_n1)

				// Only unselected rows refresh their child list here.
				childAdapter.notifyDataSetChanged()
			}
		}

		// flag is the child's position in the nested adapter.
		childAdapter.setOnItemClickListener { adapter, view, flag ->

			val childBean = adapter.getItem(flag) as FolderListBean.FolderList

			itemClickListener?.invoke(position, flag, childBean, adapter as DrawerMenuAdapter)

		}

		childRecycler.adapter = childAdapter
	}

	override fun convert(
		helper: BaseViewHolder,
		folderListBean: FolderListBean.FolderList,
		payloads: List<Any>
	) {

		super.convert(helper, folderListBean, payloads)

		if (payloads.isNotEmpty()) {
			// The first payload must be an Int; 0 updates only the child list's visibility from
			// isShowChild.
			when(payloads[0] as Int){
				0 -> {
					val mFirstLayout: RecyclerView = helper.getView(R.id.child_recycler)

					mFirstLayout.visibility = if (folderListBean.isShowChild) View.VISIBLE else View.GONE
				}
			}
		}

	}
}
