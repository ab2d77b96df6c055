/*
 * Shows a four-page guide in a ViewPager2 with a row of dot indicators under it. initData builds
 * the four GuideFragment pages, moves the dot row up when the navigation bar is tall, creates the
 * dots, attaches the adapter, and then registers a scroll callback that highlights the dot for the
 * current page. The fragment list, dotViews and currentPosition are shared between initData,
 * initDots and that callback. findViewById2 caches view lookups in viewCache5 until clearViews
 * empties it.
 */
package com.velrobex.meeting.ui.home

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.guide.GuideFragment
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import app.base.BaseViewModel
import com.velrobex.meeting.databinding.ActivityGuildBinding

class GuildActivity : BaseActivity<BaseViewModel, ActivityGuildBinding>() {

    /**
     * Null until initDots runs, and the scroll callback asserts it is non-null, so initDots must
     * run before paging starts.
     */
    private var dotViews: ArrayList<ImageView>? =null
    private var currentPosition= 0;
    private  val fragments:ArrayList<Fragment> = ArrayList<Fragment>()
    fun initDots(lyIndicator:LinearLayout ){
        dotViews = arrayListOf<ImageView>()
        // 0..3 makes four dots, matching the four pages built in initData, so changing the page
        // count means changing both loops.
        for (i in 0..3){
            val dotView = ImageView(this)
            if(currentPosition==i){
                dotView.setImageResource(R.drawable.dot_select_shape)
            }else{
                dotView.setImageResource(R.drawable.dot_normal_shape)
            }
            dotView.setPadding(8,8,8,8)
            lyIndicator.addView(dotView)
            lyIndicator.requestFocus()
            dotViews!!.add(dotView)
        }
    }

    /**
     * Returns the full display height minus the usable height. For example, 2400 real and 2280
     * usable gives 120, and the result is 0 if the lookup throws.
     */
    fun getNavigationBarHeight(context: Context): Int {
        val systemService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = systemService.defaultDisplay
        val metrics = DisplayMetrics()
        var navigationBarHeight = 0
        try {
            // getRealMetrics is called through reflection, and any exception is caught so the
            // method falls back to 0.
            val displayClass = Class.forName("android.view.Display")
            val method =
                displayClass.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(defaultDisplay, metrics)
            navigationBarHeight = metrics.heightPixels - systemService.defaultDisplay.height
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return navigationBarHeight
    }
    override fun initData(savedInstanceState: Bundle?) {
        initImmersionBarFitWindow()
        val navigationBarHeight = getNavigationBarHeight(this)
        val layoutParams = mDataBind.lyDots.layoutParams as ConstraintLayout.LayoutParams
        // A height of 240 gives a bottomMargin of 240/2+52 = 172. At 200 or less, the margin from
        // the layout is left unchanged.
        if(navigationBarHeight>200){
            layoutParams?.bottomMargin = navigationBarHeight/2+52
        }
        mDataBind.lyDots.layoutParams=layoutParams
        for (i in 0..3){
            val guideFragment = GuideFragment.newInstance(i)
            fragments.add(guideFragment)
        }
        initDots(mDataBind.lyDots)
        mDataBind.viewPager.adapter = GuildPagerAdapter(fragments,this)
        mDataBind.viewPager.setCurrentItem(0);
        mDataBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on every scroll frame and sets the selected drawable on the dot at position and
            // the normal drawable on all the others.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition=position;
                for (i in dotViews!!.indices) {
                    if (currentPosition == i) dotViews!![i].setImageResource(R.drawable.dot_select_shape)
                    else dotViews!![i].setImageResource(R.drawable.dot_normal_shape)
                }

            }
        })

    }

    /**
     * createFragment hands back the prebuilt instances from the list instead of creating new
     * fragments.
     */
    class  GuildPagerAdapter(mFragments:ArrayList<Fragment>,activity: AppCompatActivity) : FragmentStateAdapter(activity) {

        var mFragments = mFragments;
        var activity=activity
        override fun getItemCount(): Int {
            return mFragments.size;
        }

        override fun createFragment(position: Int): Fragment {
            return mFragments[position];
        }

    }
    private val viewCache5: MutableMap<Int, View> = LinkedHashMap()
    fun clearViews() {
        viewCache5.clear();
    }

    /**
     * A found view is stored in viewCache5, but a null result is not cached, so a missing id is
     * looked up again on every call.
     */
    fun  findViewById2(viewId: Int): View? {
        var view = viewCache5[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache5[viewId] = view
            }
        }
        return view
    }
}
