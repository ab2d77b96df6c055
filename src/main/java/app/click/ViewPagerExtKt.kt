/*
 * Backs a ViewPager with a fixed list of prebuilt views, using each view itself as the page key.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

fun ViewPager.setViewList(views: List<View>) = apply {
    // Keeps every page attached; an empty list gives 0, which ViewPager raises to 1.
    offscreenPageLimit = views.size
    adapter = object : PagerAdapter() {
        override fun getCount() = views.size
        override fun isViewFromObject(view: View, any: Any) = (view == any)
        override fun instantiateItem(container: ViewGroup, position: Int) = views[position].also {
            container.addView(it)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }
    }
}
