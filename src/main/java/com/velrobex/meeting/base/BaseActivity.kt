/*
 * Shared base for the app's data-binding screens. It fixes portrait orientation and injects
 * BackgroundLibrary before the parent onCreate runs. It hides the soft keyboard when a press lands
 * outside the focused text field, and it offers ImmersionBar helpers for styling the status bar.
 * Two shared view models are fetched lazily from the application's provider and cached per
 * activity; reading one throws a NullPointerException if the application is not a BaseApplication.
 * Loading UI goes to the activity-level show and dismiss helpers.
 */
package com.velrobex.meeting.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.databinding.ViewDataBinding
import app.BaseApplication
import app.meeting.util.dismissActivityLoading
import app.meeting.util.showActivityLoading
import app.viewmodel.AppViewModel
import app.viewmodel.EventViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.velrobex.meeting.R
import com.noober.background.BackgroundLibrary
import marker.ActivityMarker
import me.hy.jetpackmvvm.base.activity.BaseVmDbActivity
import app.base.BaseViewModel

@ActivityMarker
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    /**
     * The lookup runs only on first read, so an activity that never touches these view models
     * never checks the application type.
     */
    private val commonViewModelLazy: Lazy<EventViewModel> = lazy { (getApplication().let { if (it is BaseApplication) it else null } ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")).getAppViewModelProvider().get(EventViewModel::class.java) }
    private val appViewModelLazy: Lazy<AppViewModel> = lazy { (getApplication().let { if (it is BaseApplication) it else null } ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")).getAppViewModelProvider().get(AppViewModel::class.java) }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press, the focused view is checked before normal dispatch. The v!! cannot fail,
        // because shouldHideInput returns false for null.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            var v = currentFocus
            if (shouldHideInput(v, ev)) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        } else {
            // Other actions skip super and go to the window first, then to onTouchEvent. This is
            // the same path Activity takes for events that are not a press.
            return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
        }
    }

    fun setSecure(hasSecure: Boolean) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if (hasSecure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection is done before super.onCreate so it is already in place while the parent's
        // onCreate runs.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
    }

    abstract override fun initData(savedInstanceState: Bundle?)

    /**
     * Left empty so subclasses override it only when they need it, while initData stays abstract
     * and must be implemented.
     */
    override fun initView() {

    }

    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init()
    }

    fun initImmersionBarFitWindow() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().fitsSystemWindows(true).init()
    }

    fun getCommonViewModel(): EventViewModel {
        return commonViewModelLazy.value
    }

    fun getAppViewModel(): AppViewModel {
        return appViewModelLazy.value
    }

    // The screens also read the two shared view models as properties.
    @get:JvmName("appViewModel")
    val appViewModel: AppViewModel get() = appViewModelLazy.value

    /**
     * Without JvmName, the property getters would compile to getAppViewModel() and
     * getCommonViewModel() and clash with the functions above. Both forms return the same lazy
     * instance.
     */
    @get:JvmName("commonViewModel")
    val commonViewModel: EventViewModel get() = commonViewModelLazy.value

    fun immersionBar(@ColorRes color: Int = R.color.white) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(color).statusBarDarkFont(true).init()
    }

    fun immersionBarForKeyBoard(@ColorRes color: Int = R.color.white) {
        // reset() clears earlier ImmersionBar settings so this call starts clean, unlike
        // immersionBar above. keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(color).statusBarDarkFont(true).keyboardEnable(true).init()
    }

    fun immersionBarHideStatusBar(@ColorRes color: Int = R.color.white) {
        ImmersionBar.with(this).reset().statusBarColor(color).statusBarDarkFont(true).keyboardEnable(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
    }

    fun setDarkFontForView(view: View, darkFont: Boolean) {
        if (darkFont) {
            // titleBar makes room above the given view for the status bar, and both branches set a
            // white status bar. Only this branch also turns on dark font, passing 0.2f with it.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .titleBar(view)
                .statusBarColor(R.color.white)
                .init()
        } else {
            ImmersionBar.with(this).titleBar(view).statusBarColor(R.color.white).init()
        }
    }


    override fun dismissLoading() {
        dismissActivityLoading()
    }

    override fun showLoading(message: String) {
        showActivityLoading()
    }

    /**
     * 判断是否是编辑框，如果是则不做处理
     */
    fun shouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Example: an EditText at window position (100, 200) that is 300 wide and 80 high gives x2
        // = 400 and y2 = 280. A touch at (150, 250) is inside, so the method returns false. A
        // touch at (50, 250), or exactly on x = 100, is not strictly inside, so it returns true.
        // Any focused view that is not an EditText returns false.
        if (v != null && (v is EditText)) {
            //v就是传递过来的EditText布局，location为一个int数组
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            //x1 和y1就是输入框左上角的坐标
            val x1 = location[0]
            val y1 = location[1]
            val x2 = x1 + v.width//x2就是右边界
            val y2 = y1 + v.height//y2就是下边界
            return !(event.x > x1 && event.x < x2 && event.y > y1 && event.y < y2)
        }
        return false
    }
}
