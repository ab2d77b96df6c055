/*
 * Sets up a shared title bar in an Activity's layout by looking up its views by fixed ids
 * (head_root, head_center_title, head_left_back, iv_head_right, head_left_value, head_right_value,
 * top_line) and setting text, colors, drawables or visibility on them. Each click binding in the
 * helpers follows one pattern. If the clicked view can reach a LifecycleOwner through its view
 * tree, its clicks become a callbackFlow collected in that owner's lifecycle coroutine scope, and
 * the listener is removed when the scope ends. Otherwise a plain click listener calls the action
 * directly. The actions are wrapper objects built from the Activity or from a caller's lambda, and
 * each is invoked with the clicked View. The helpers keep no state of their own, but they need the
 * layout to be set and to contain these ids with matching view types before any call.
 */
package app.solvalio

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.binding.getString2
import app.binding.loadResourceCropped
import app.click.fadeInQuick
import app.click.gone
import app.click.visible
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes as ResIdRef

/**
 * Holds no fields. The member extensions below also need this object as a dispatch receiver, so
 * callers reach them inside with(TitleBarHelper) or from code where the object is in scope.
 */
object TitleBarHelper {

    // 隐藏右侧图标并禁止点击
    fun hideLeftBack(activity: Activity) {
        // Works on iv_head_right, the right-hand icon, not on the back view. Clearing isClickable
        // after gone() stops the view from taking taps even if a listener is still attached. A
        // later setOnClickListener on the same view makes it clickable again.
        activity.findViewById<ImageView>(R.id.iv_head_right).apply {
            gone()
            isClickable = false
        }
    }

    /**
     * 设置标题栏背景颜色，并默认展示返回按钮和点击事件
     */
    fun setBackgroundColorWithBack(activity: Activity, @ColorRes color: Int) {
        // The bar's root must be a ConstraintLayout, because the lookup is cast to that type where
        // it is used.
        val headRoot = activity.findViewById<ConstraintLayout>(R.id.head_root)
        // The color resource id is resolved to an ARGB color int for setBackgroundColor.
        headRoot.setBackgroundColor(ColorUtils.getColor(color))
        // The back view is looked up as a plain View here, so any view type with this id works for
        // the binding.
        val headLeftBack = activity.findViewById<View>(R.id.head_left_back)
        // One action object is built before the branch below, so the fallback listener and the
        // flow collector both call the same instance with the clicked view.
        val onFinishActivityClick = ActivityFinisher3(activity)
        // findViewTreeLifecycleOwner checks this view and then each parent for a stored owner.
        // ComponentActivity stores one on its decor view when content is set, so a plain Activity
        // or a detached view yields null.
        var lifecycleOwner = headLeftBack.findViewTreeLifecycleOwner();
        // The elvis branch runs only when there is no owner. It binds a direct listener and yields
        // null, so the flow block is skipped. For example, an owner that is found gives a non-null
        // scope and the flow path; a null owner sets the listener here and leaves the scope null.
        var lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                headLeftBack.setOnClickListener { onFinishActivityClick(headLeftBack) }
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            // The owner is looked up a second time for launchIn and asserted non-null. Anything
            // thrown while launching is caught and logged. In that case no listener is set,
            // because the flow's builder only runs once collection starts.
            try {
                // callbackFlow is cold: the listener inside is registered only when launchIn
                // starts collecting. trySend never suspends. Once the default buffer (64 by
                // default) is full, further clicks are dropped rather than blocking the UI thread.
                callbackFlow<View> {
                    headLeftBack.setOnClickListener { trySend(headLeftBack) };
                    // awaitClose keeps the producer alive until the collecting job is cancelled. A
                    // lifecycle scope is cancelled when its lifecycle reaches DESTROYED, which
                    // runs this block and clears the listener.
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack.setOnClickListener(null)
                    };
                }.onEach {
                    // Collection runs on the lifecycle scope's main dispatcher for the owner's
                    // whole life, not only while it is started. A click while the activity is in
                    // the background is still handled.
                    onFinishActivityClick(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()

            }
        }
        // findViewById returns the first view in the hierarchy with this id, so this is the same
        // view that was bound above. fadeInQuick runs only after the click binding is in place.
        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)
        headLeftBack2.fadeInQuick()
    }

    /**
     * 设置标题栏背景颜色和标题内容
     */
    fun setTitleAndBackgroundColor(
        activity: Activity,
        @ColorRes color: Int,
        title: String,
    ) {
        // Changes only the title text and the background. No click binding happens here, so the
        // back and right views keep whatever listeners and visibility they already had.
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headRoot = activity.findViewById<ConstraintLayout>(R.id.head_root)
        // ColorUtils.getColor turns the color resource id into an ARGB int. A raw color value
        // passed here would be treated as a resource id.
        headRoot.setBackgroundColor(ColorUtils.getColor(color))
    }

    /**
     * Unlike the other helpers, the drawable resource id comes first and the activity second.
     */
    fun setTitleWithRightImage(
        @ResIdRef rightImage: Int,
        activity: Activity,
        title: String,
        rightClickListener: () -> Unit,
    ) {
        // 1、先显示返回，绑定返回点击事件
        val headLeftBack = activity.findViewById<View>(R.id.head_left_back)
        // The back view is faded in before its click is bound. setBackgroundColorWithBack uses the
        // reverse order.
        headLeftBack.fadeInQuick()
        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)
        // This action wraps the activity and is called with the clicked view on either path below.
        val finishActivity = FinishActivityOnClick(activity)

        // These are declared as var because they are reassigned later for the right icon. Nothing
        // from the back button carries over, since both values are overwritten before they are
        // read.
        var lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        var lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // This fallback runs only without a view-tree owner. The click then calls the
                // action directly and is never removed by this helper.
                headLeftBack2.setOnClickListener { finishActivity(headLeftBack2) }
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                // Same flow bridge as above. The listener exists only while the lifecycle scope's
                // job is active, and the scope's cancellation runs awaitClose.
                callbackFlow<View> {
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // Runs once per emitted click, in the order the clicks were sent.
                    finishActivity(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()

            }
        }


        // 2、设置标题
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        // Plain assignment: an empty string clears the title, and there is no trimming or length
        // check.
        headCenterTitle.text = title
        // 3、设置右边图标并绑定点击事件
        val headRight = activity.findViewById<ImageView>(R.id.iv_head_right)
        // The right icon must be an ImageView for setImageResource. Its visibility is not changed
        // here, so a hidden icon stays hidden.
        headRight.setImageResource(rightImage)
        val headRight2 = activity.findViewById<View>(R.id.iv_head_right)
        // The caller's lambda is wrapped once, and the wrapper is invoked with the icon view on
        // each click.
        val rightClickHandler = RightClickHandler(rightClickListener)

        // The owner is looked up again for the right icon. It normally matches the back view's
        // owner, but each view's own result decides which path that view takes.
        lifecycleOwner = headRight2.findViewTreeLifecycleOwner();
        lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Without an owner, the icon gets a direct listener, the same way the back view
                // does.
                headRight2.setOnClickListener { rightClickHandler(headRight2) }
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // A view holds one click listener, so this replaces any listener set before.
                    // If this helper is called again, it replaces the earlier one too, while the
                    // earlier collector stays in the scope until it is cancelled.
                    headRight2.setOnClickListener { trySend(headRight2) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headRight2.setOnClickListener(null)
                    };
                }.onEach {
                    // The wrapped caller lambda runs here on the main thread, so work inside it
                    // must not block.
                    rightClickHandler(it)// 处理点击事件流
                }.launchIn(
                    headRight2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置标题栏背景颜色、标题内容以及 返回按钮显示和点击事件
     */
    fun Activity.setTitleBackgroundAndBack(
        activity: Activity,
        title: String,
        @ColorRes backgroundColor: Int,
    ) {
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headRoot = activity.findViewById<ConstraintLayout>(R.id.head_root)
        // The background color goes through the same resource-id lookup as
        // setBackgroundColorWithBack, before the back view is bound.
        headRoot.setBackgroundColor(ColorUtils.getColor(backgroundColor))
        val headLeftBack = activity.findViewById<View>(R.id.head_left_back)
        // Built from the activity argument, not from the receiver.
        val finishActivity = FinishActivityOnClickFourth(activity)
        var lifecycleOwner = headLeftBack.findViewTreeLifecycleOwner();
        var lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // This direct listener is the only binding when the back view has no view-tree
                // owner.
                headLeftBack.setOnClickListener { finishActivity(headLeftBack) }
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {

                callbackFlow<View> {
                    // Emits the back view itself on each click. The collector passes that view to
                    // the action.
                    headLeftBack.setOnClickListener { trySend(headLeftBack) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack.setOnClickListener(null)
                    };
                }.onEach {
                    // Each emitted view reaches the action in click order.
                    finishActivity(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }

        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)
        // The back view is faded in after binding, as in setBackgroundColorWithBack.
        headLeftBack2.fadeInQuick()

    }

    /**
     * 在指定根布局中设置标题内容,可选显示返回按钮和点击事件
     */
    fun Activity.setTitleOnRootView(root: View, title: String, back: Boolean = true) {
        val headCenterTitle = root.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        if (back) {
            val headLeftBack = root.findViewById<View>(R.id.head_left_back)
            headLeftBack.fadeInQuick()
            // this is the receiver Activity, so the action targets the activity the function was
            // called on, whatever root was passed.
            val finishActivityClickAction = FinishActivityClickAction(this)
            var lifecycleOwner = headLeftBack.findViewTreeLifecycleOwner();
            var lifecycleCoroutineScope =
                lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                    // The method reference is converted to an OnClickListener, so the action's
                    // invoke must take a single View.
                    headLeftBack.setOnClickListener(
                        finishActivityClickAction::invoke
                    )

                    return@run null;
                }

            if (lifecycleCoroutineScope != null) {
                try {

                    callbackFlow<View> {
                        // A root that is not yet attached to a window still finds an owner only if
                        // a tagged parent already exists above it.
                        headLeftBack.setOnClickListener { trySend(headLeftBack) };
                        awaitClose {
                            // 移除事件监听，避免泄漏
                            headLeftBack.setOnClickListener(null)
                        };
                    }.onEach {
                        finishActivityClickAction(it)// 处理点击事件流
                    }.launchIn(
                        headLeftBack.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                    )// 使用 ViewTree 的 LifecycleCoroutineScope()

                } catch (e: Exception) {
                    LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 设置标题栏内容以及 返回按钮显示和点击事件
     */
    fun setTitleAndBack(activity: Activity, title: String = ""): Unit = with(activity) {
        val headCenterTitle = findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headLeftBack = findViewById<View>(R.id.head_left_back)
        headLeftBack.fadeInQuick()
        // Same view as headLeftBack. The second reference is what the binding below uses.
        val headLeftBack2 = findViewById<View>(R.id.head_left_back)
        // this inside with is the activity, so the action wraps it.
        val finishActivityHandler = FinishActivityHandler(this)
        var lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        var lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Fallback when no owner is found; the listener is never removed by this helper.
                headLeftBack2.setOnClickListener { finishActivityHandler(headLeftBack2) }
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {

                callbackFlow<View> {
                    // The listener is registered only when collection starts in the lifecycle
                    // scope.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // Clicks reach the action one at a time on the main dispatcher.
                    finishActivityHandler(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }

    }

    /**
     * 设置标题栏内容以及 返回按钮左侧图标显示和点击事件
     */
    fun Activity.setTitleAndLeftImage(title: String = "", @ResIdRef leftImage: Int) {
        val headCenterTitle = findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headLeftBack = findViewById<View>(R.id.head_left_back)
        headLeftBack.fadeInQuick()
        // Here head_left_back must be an ImageView, since setImageResource is called on the cast
        // result. The other helpers only need a View.
        val leftIcon = findViewById<ImageView>(R.id.head_left_back)
        // The drawable changes before the click is bound, so the new icon is already in place when
        // the view becomes tappable.
        leftIcon.setImageResource(leftImage)//设置左侧图标
        val headLeftBack2 = findViewById<View>(R.id.head_left_back)
        // The action wraps the receiver Activity. It is called with the back view on either path.
        val finishActivityHandler = ActivityFinisher28(this)

        var lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        var lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Without an owner, taps call the action straight from this listener.
                headLeftBack2.setOnClickListener { finishActivityHandler(headLeftBack2) }
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {

                callbackFlow<View> {
                    // Replaces any click listener the back view already had.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // Runs for every click that fit in the flow's buffer.
                    finishActivityHandler(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置标题栏内容、返回按钮点击事件以及分割线显示
     */
    fun setTitleAndBottomLine(activity: Activity, title: String = "", bottomLineVisible: Boolean): Unit = with(activity) {
        val headCenterTitle = findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headLeftBack = findViewById<View>(R.id.head_left_back)
        headLeftBack.fadeInQuick()
        val headLeftBack2 = findViewById<View>(R.id.head_left_back)
        // Despite its name, this object is the back view's click action. It is built from the
        // activity and called with the clicked view.
        val bottomLineAction = ActivityFinisher32(this)
        var lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        var lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Method reference to invoke, converted to an OnClickListener for the fallback
                // path.
                headLeftBack2.setOnClickListener(
                    bottomLineAction::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {

                callbackFlow<View> {
                    // A tap emits the view. The collector forwards it to the action until the
                    // lifecycle scope is cancelled.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // Click handling for the back view only; the line's visibility was fixed
                    // before any click.
                    bottomLineAction(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
        val topLine = findViewById<View>(R.id.top_line)
        // GONE also removes the line's space from layout. For example, false hides it and
        // collapses its height, and true shows it.
        topLine.visibility = if (bottomLineVisible) View.VISIBLE else View.GONE
    }

    /**
     * 设置标题栏内容与右边图标, 左边允许点击
     */
    fun setTitleWithRightImageClick(
        activity: Activity,
        title: String,
        @ColorRes backgroundColor: Int,
        image: Int?,
        rightClickListener: () -> Unit,
    ) {
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        // The color resource id is resolved to a color int for setBackgroundColor.
        activity.findViewById<ConstraintLayout>(R.id.head_root).setBackgroundColor(ColorUtils.getColor(backgroundColor))

        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)
        // Action built from the activity for the back view. The back view is bound here but faded
        // in only at the end.
        val finishActivityAction = FinishActivityHandlerSecond(activity)
        val lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Fallback listener when neither the back view nor its parents carry a lifecycle
                // owner.
                headLeftBack2.setOnClickListener(
                    finishActivityAction::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // Emits the back view on each tap for the collector below.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // Called in the lifecycle scope for each emitted click.
                    finishActivityAction(it)
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }

        // Same view as headLeftBack2. It is faded in only after its click binding.
        val headLeftBack3 = activity.findViewById<View>(R.id.head_left_back)
        headLeftBack3.fadeInQuick()
        // let runs only for a non-null image, so null skips the drawable change and nothing else.
        image?.let {
            val rightIcon = activity.findViewById<ImageView>(R.id.iv_head_right)
            rightIcon.loadResourceCropped(it)//设置右侧图标
        }
        // The right icon is faded in whether or not a new image was loaded.
        val ivHeadRight = activity.findViewById<ImageView>(R.id.iv_head_right)
        ivHeadRight.fadeInQuick()
        // The caller's lambda is wrapped and called with the icon view on each click.
        val onRightClick = RightClickLambda(rightClickListener)
        val ivHeadRight2 = activity.findViewById<ImageView>(R.id.iv_head_right)

        // The right icon gets its own owner lookup, independent of the back view's result.
        val lifecycleOwner2 = ivHeadRight2.findViewTreeLifecycleOwner()


        val lifecycleCoroutineScope2 =
            lifecycleOwner2?.lifecycle?.coroutineScope ?: run {
                // Without an owner the icon gets a direct listener, and this helper never clears
                // it.
                ivHeadRight2.setOnClickListener(
                    onRightClick::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope2 != null) {
            try {
                callbackFlow<View> {
                    // Replaces any earlier listener on the icon.
                    ivHeadRight2.setOnClickListener { trySend(ivHeadRight2) };
                    awaitClose {
                        // 移除时清理监听器
                        ivHeadRight2.setOnClickListener(null)
                    };
                }.onEach {
                    // The wrapper runs on the main dispatcher, so the caller's lambda must not
                    // block.
                    onRightClick(it)
                }.launchIn(
                    ivHeadRight2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置标题栏背景颜色、内容,左边允许点击
     */
    fun setTitleWithLeftClick(
        activity: Activity,
        title: String,
        @ColorRes backgroundColor: Int,
        leftClickListener: () -> Unit = {},
    ) {
        // Sets the title and background. The back view then calls the caller's action instead of
        // an action built from the activity.
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        activity.findViewById<ConstraintLayout>(R.id.head_root).setBackgroundColor(ColorUtils.getColor(backgroundColor))
        val headLeftBack5 = activity.findViewById<View>(R.id.head_left_back)
        // With the default empty lambda, taps still reach the wrapper, and it receives a lambda
        // that does nothing.
        val onLeftClick = LeftClickLambda(leftClickListener)
        val lifecycleOwner4 = headLeftBack5.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope4 =
            lifecycleOwner4?.lifecycle?.coroutineScope ?: run {
                // Direct binding, used only when no view-tree owner is found.
                headLeftBack5.setOnClickListener(onLeftClick::invoke)
                return@run null;
            }

        if (lifecycleCoroutineScope4 != null) {
            try {
                callbackFlow<View> {
                    // Each tap is offered to the flow without suspending.
                    headLeftBack5.setOnClickListener { trySend(headLeftBack5) };
                    awaitClose {
                        // 移除时清理监听器
                        headLeftBack5.setOnClickListener(null)
                    };
                }.onEach {
                    // Per-click call to the wrapper, in click order.
                    onLeftClick(it)
                }.launchIn(
                    headLeftBack5.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
        val headLeftBack6 = activity.findViewById<View>(R.id.head_left_back)
        // Faded in only after both the background change and the binding.
        headLeftBack6.fadeInQuick()

    }

    /**
     * 设置标题栏内容以及左边文本与右边文本,左边文本默认可点击取消,右边文本点击,并改变颜色
     */
    fun setTitleWithRightText(activity: Activity,
                              title: String,
                              rightValue: String,
                              rightColor: Int,
                              rightClickListener: () -> Unit
    ) {
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        // The back icon is hidden and made unclickable, and the left text view takes over the left
        // click. head_left_back must be an ImageView for this cast.
        activity.findViewById<ImageView>(R.id.head_left_back).apply {
            gone()
            isClickable = false
        }
        // The left text shows the cancel string in text_color_n1, whatever the caller passes.
        activity.findViewById<TextView>(R.id.head_left_value).apply {
            visible()
            text = R.string.cancel.getString2()
            setTextColor(ColorUtils.getColor(R.color.text_color_n1))
        }
        val headLeftValue2 = activity.findViewById<View>(R.id.head_left_value)
        // The left text's action wraps the activity and is called with the text view on each
        // click.
        val finishActivityClickHandler = FinishActivityClickHandler(activity)

        val lifecycleOwner = headLeftValue2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Fallback listener on the left text when there is no owner.
                headLeftValue2.setOnClickListener(
                    finishActivityClickHandler::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // Emits the left text view on each tap.
                    headLeftValue2.setOnClickListener { trySend(headLeftValue2) };
                    awaitClose {
                        // 移除监听器
                        headLeftValue2.setOnClickListener(null)
                    };
                }.onEach {
                    // The action receives the left text view, not the hidden back icon.
                    finishActivityClickHandler(it)
                }.launchIn(
                    headLeftValue2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
        val headLeftValue3 = activity.findViewById<View>(R.id.head_left_value)
        // The left text is faded in after its binding.
        headLeftValue3.fadeInQuick()
        // The right icon is hidden the same way the back icon was, so only the right text remains
        // tappable on that side.
        activity.findViewById<ImageView>(R.id.iv_head_right).apply {
            gone()
            isClickable = false
        }
        activity.findViewById<TextView>(R.id.head_right_value).apply {
            visible()
            text = rightValue
            // The color lookup uses rightColor as a resource id. For example,
            // R.color.text_color_n1 resolves, while a raw ARGB int is looked up as an id.
            setTextColor(ColorUtils.getColor(rightColor))
        }
        val headRightValue = activity.findViewById<View>(R.id.head_right_value)
        headRightValue.fadeInQuick()
        // Wraps the caller's lambda for the right text. The wrapper is invoked with the text view.
        val onRightClick = RightClickAction(rightClickListener)
        val headRightValue2 = activity.findViewById<View>(R.id.head_right_value)
        // Owner lookup for the right text, separate from the left text's result.
        val lifecycleOwner2 = headRightValue2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope2 =
            lifecycleOwner2?.lifecycle?.coroutineScope ?: run {
                // Direct listener on the right text when no owner is found.
                headRightValue2.setOnClickListener(
                    onRightClick::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope2 != null) {
            try {
                callbackFlow<View> {
                    // Replaces any earlier listener on the right text.
                    headRightValue2.setOnClickListener { trySend(headRightValue2) };
                    awaitClose {
                        // 移除监听器
                        headRightValue2.setOnClickListener(null)
                    };
                }.onEach {
                    // Runs in the lifecycle scope for each right-text click.
                    onRightClick(it)
                }.launchIn(
                    headRightValue2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置标题栏内容以及左边文本与右边文本,左边文本默认可点击取消,右边文本点击,并改变颜色
     */
    fun setTitleWithRightTextAndLine(activity: Activity,
                                     title: String,
                                     rightValue: String,
                                     rightColor: Int,
                                     showTopLine: Boolean,
                                     rightClickListener: () -> Unit
    ) {
        // Same steps as setTitleWithRightText, plus showTopLine, which sets the visibility of
        // top_line before the right text is bound.
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        activity.findViewById<ImageView>(R.id.head_left_back).apply {
            gone()
            isClickable = false
        }
        // Fixed cancel string and text_color_n1 color, so the left label cannot be customized
        // through this helper.
        activity.findViewById<TextView>(R.id.head_left_value).apply {
            visible()
            text = R.string.cancel.getString2()
            setTextColor(ColorUtils.getColor(R.color.text_color_n1))
        }
        val headLeftValue2 = activity.findViewById<View>(R.id.head_left_value)
        // Action built from the activity for the left text. It is called with the clicked view.
        val finishActivityLambda = FinishActivityLambda(activity)

        val lifecycleOwner = headLeftValue2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Fallback listener used only when the left text has no view-tree owner.
                headLeftValue2.setOnClickListener(
                    finishActivityLambda::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // The listener is registered once collection starts and cleared when the scope
                    // ends.
                    headLeftValue2.setOnClickListener { trySend(headLeftValue2) };
                    awaitClose {
                        // 移除监听器
                        headLeftValue2.setOnClickListener(null)
                    };
                }.onEach {
                    // Receives the left text view for each click.
                    finishActivityLambda(it)
                }.launchIn(
                    headLeftValue2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
        val headLeftValue3 = activity.findViewById<View>(R.id.head_left_value)
        headLeftValue3.fadeInQuick()
        // The right icon is hidden and unclickable, so the right text handles that side.
        activity.findViewById<ImageView>(R.id.iv_head_right).apply {
            gone()
            isClickable = false
        }
        activity.findViewById<TextView>(R.id.head_right_value).apply {
            visible()
            text = rightValue
            // rightColor goes through the resource-id lookup, as in setTitleWithRightText.
            setTextColor(ColorUtils.getColor(rightColor))
        }
        val topLine = activity.findViewById<View>(R.id.top_line)
        // false maps to GONE, so the line also gives up its layout space, and true maps to
        // VISIBLE.
        topLine.visibility = if (showTopLine) View.VISIBLE else View.GONE
        val headRightValue = activity.findViewById<View>(R.id.head_right_value)
        headRightValue.fadeInQuick()
        // Wraps the caller's lambda for the right text's clicks.
        val onRightClick = RightClickLambda2(rightClickListener)
        val headRightValue2 = activity.findViewById<View>(R.id.head_right_value)
        val lifecycleOwner2 = headRightValue2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope2 =
            lifecycleOwner2?.lifecycle?.coroutineScope ?: run {
                // Direct binding on the right text when no owner is found.
                headRightValue2.setOnClickListener(
                    onRightClick::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope2 != null) {
            try {
                callbackFlow<View> {
                    // Emits the right text view on each tap.
                    headRightValue2.setOnClickListener { trySend(headRightValue2) };
                    awaitClose {
                        // 移除监听器
                        headRightValue2.setOnClickListener(null)
                    };
                }.onEach {
                    // Calls the wrapper on the main dispatcher for each click.
                    onRightClick(it)
                }.launchIn(
                    headRightValue2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }


    /**
     * 设置标题栏内容，左边可以点击返回和执行指定任务
     */
    fun setTitleWithLeftClickOnly(
        activity: Activity,
        title: String = "",
        leftClickListener: () -> Unit = {},
    ) {
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headLeftBack = activity.findViewById<View>(R.id.head_left_back)
        headLeftBack.fadeInQuick()
        // With the default empty lambda, the wrapper still receives each click with a lambda that
        // does nothing.
        val onLeftClick = LeftClickHandler(leftClickListener)
        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)

        val lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Method reference converted to an OnClickListener, used only without an owner.
                headLeftBack2.setOnClickListener(
                    onLeftClick::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // Replaces any listener an earlier title-bar call left on the back view.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 当协程取消或完成时，移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // 处理点击事件流
                    onLeftClick(it)
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置标题栏内容和下划线
     */
    fun setTitleBottomLineWithLeftClick(
        activity: Activity,
        title: String = "",
        bottomLineVisible: Boolean,
        leftClickListener: () -> Unit = {},
    ) {
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headLeftBack = activity.findViewById<View>(R.id.head_left_back)
        headLeftBack.fadeInQuick()
        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)
        // Wraps the caller's lambda. The wrapper is called with the back view on each click.
        val onLeftClick = LeftClickHandlerSecond(leftClickListener)

        val lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner();
        val lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Fallback binding when no lifecycle owner is reachable from the back view.
                headLeftBack2.setOnClickListener(
                    onLeftClick::invoke
                )
                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // Emits the back view on each tap for the lifecycle-scoped collector.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 当协程取消或完成时，移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // 处理点击事件流
                    onLeftClick(it)
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }

        val topLine = activity.findViewById<View>(R.id.top_line)
        // The line's visibility is set after binding and does not depend on which binding path was
        // taken.
        topLine.visibility = if (bottomLineVisible) View.VISIBLE else View.GONE
    }

    /**
     * 设置标题栏内容和返回点击事件
     */
    fun setTitleOnly(activity: Activity, title: String) {
        val headCenterTitle = activity.findViewById<TextView>(R.id.head_center_title)
        headCenterTitle.text = title
        val headLeftBack = activity.findViewById<View>(R.id.head_left_back)
        headLeftBack.fadeInQuick()
        // Built before the second lookup. Both lookups return the same back view.
        val onFinishActivityClick = FinishActivityHandlerThird(activity)
        val headLeftBack2 = activity.findViewById<View>(R.id.head_left_back)

        val lifecycleOwner = headLeftBack2.findViewTreeLifecycleOwner()


        val lifecycleCoroutineScope =
            lifecycleOwner?.lifecycle?.coroutineScope ?: run {
                // Direct listener used only when the back view has no view-tree owner.
                headLeftBack2.setOnClickListener(
                    onFinishActivityClick::invoke
                )

                return@run null;
            }

        if (lifecycleCoroutineScope != null) {
            try {
                callbackFlow<View> {
                    // Replaces any earlier listener on the back view until the lifecycle scope is
                    // cancelled.
                    headLeftBack2.setOnClickListener { trySend(headLeftBack2) };
                    awaitClose {
                        // 移除事件监听，避免泄漏
                        headLeftBack2.setOnClickListener(null)
                    };
                }.onEach {
                    // Called with the back view for each click, in the order the clicks were sent.
                    onFinishActivityClick(it)// 处理点击事件流
                }.launchIn(
                    headLeftBack2.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                )// 使用 ViewTree 的 LifecycleCoroutineScope()

            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach");
                e.printStackTrace()
            }
        }
    }
}
