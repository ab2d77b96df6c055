/*
 * Configures ViewPager2. The overscroll setters act on the internal RecyclerView that ViewPager2
 * holds as its first child. The adapter builders wrap a caller-owned fragment list in a
 * FragmentStateAdapter whose positions index directly into that list.
 */
package app.click

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Does nothing if the first child is not a RecyclerView.
 */
fun ViewPager2.setOverScrollNever() {
    if (getChildAt(0) is RecyclerView) {
        (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
    }
}

fun ViewPager2.setOverScrollIfContentScrolls() {
    if (getChildAt(0) is RecyclerView) {
        (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
    }
}

fun ViewPager2.setOverScrollAlways() {
    if (getChildAt(0) is RecyclerView) {
        (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_ALWAYS
    }
}

/**
 * Returns the pager itself through apply, so calls can be chained.
 */
fun ViewPager2.setFragmentsAdapter(
    activity: AppCompatActivity,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true,
) = apply {
    setUserInputEnabled(isUserInputEnabled)
    // The limit equals the page count so every page stays alive. An empty list keeps
    // ViewPager2's default limit, since 0 is rejected with IllegalArgumentException.
    offscreenPageLimit =
        if (fragments.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else fragments.size
    // Scoped to the activity's fragment manager and lifecycle; createFragment returns the existing
    // instance at that position in the list.
    adapter = object : FragmentStateAdapter(
        activity.supportFragmentManager, activity.lifecycle
    ) {
        override fun createFragment(position: Int) = fragments.get(position)
        override fun getItemCount() = fragments.size
    }
}

/**
 * Uses the fragment's child fragment manager and lifecycle and leaves offscreenPageLimit
 * unchanged, so off-screen pages follow ViewPager2's default.
 */
fun ViewPager2.setChildFragmentsAdapter(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true,
) = apply {
    setUserInputEnabled(isUserInputEnabled)
    adapter = object : FragmentStateAdapter(
        fragment
    ) {
        override fun createFragment(position: Int) = fragments.get(position)
        override fun getItemCount() = fragments.size
    }
}

/**
 * Same setup as setFragmentsAdapter, but it accepts any read-only List.
 */
fun ViewPager2.setFragmentListAdapter(
    activity: AppCompatActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true,
) = apply {
    setUserInputEnabled(isUserInputEnabled)
    offscreenPageLimit =
        if (fragments.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else fragments.size
    adapter = object : FragmentStateAdapter(
        activity.supportFragmentManager, activity.lifecycle
    ) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
}
