/*
 * Sets up a RecyclerView in one call and returns it for chaining. Passing a null layout manager
 * keeps the current one.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView

/**
 * 设置 layoutManager（可为空）和 adapter
 */
fun RecyclerView.setup(layoutManger: RecyclerView.LayoutManager?, bindAdapter: RecyclerView.Adapter<*>, isScroll: Boolean = true): RecyclerView {
    layoutManger?.let {
        this.layoutManager = it
    }
    setHasFixedSize(true)
    adapter = bindAdapter
    this.isNestedScrollingEnabled = isScroll
    return this
}
