package testing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.test.platform.app.InstrumentationRegistry
import app.click.lastRepeatTime
import app.net.Injector
import app.solvalio.KvStore
import com.velrobex.meeting.base.App
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/**
 * Starts each test on an empty store and click throttle, and closes, after it, what it opened: the app's gateway
 * requests in flight are let end, the dialogs still shown are dismissed, every screen still open is taken through
 * pause, stop and destroy (which cancels its scopes and timers), and every window left (the screens' and their pops)
 * is removed as Android removes a finished screen's windows. Robolectric keeps none of these from one test to the
 * next, but their threads and posts would run on into the next test, and the app keeps some of them (its loading
 * dialog) in static fields.
 */
open class ScreensRule : ExternalResource() {
    private val started = mutableSetOf<Activity>()
    private val resumed = mutableSetOf<Activity>()
    private val open = mutableListOf<Activity>()

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { open += activity }
        override fun onActivityStarted(activity: Activity) { started += activity }
        override fun onActivityResumed(activity: Activity) { resumed += activity }
        override fun onActivityPaused(activity: Activity) { resumed -= activity }
        override fun onActivityStopped(activity: Activity) { started -= activity }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { open -= activity }
    }

    override fun before() {
        // a fresh install's store, as Robolectric gives each test a fresh data dir: the store keeps the first test's
        // preferences for the JVM. A test on a bare application has no store.
        if (RuntimeEnvironment.getApplication() is App) KvStore.clear()
        // and a fresh process's click throttle: one time for every view, which the clock of an earlier test left ahead
        lastRepeatTime = 0
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
    }

    override fun after() {
        // answers first: a screen's loading dialog closes with its request's answer
        settle()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val looper = shadowOf(Looper.getMainLooper())
        // the newest screen first, as the back stack unwinds
        open.reversed().forEach { activity ->
            looper.runPaused {
                if (activity in resumed) instrumentation.callActivityOnPause(activity)
                if (activity in started) instrumentation.callActivityOnStop(activity)
                instrumentation.callActivityOnDestroy(activity)
            }
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        WindowManagerGlobal.getInstance().closeAll(null, null, null)
        settle()
    }
}

/**
 * Lets the main looper run until no gateway request of the app is in flight and their answers are delivered (10 s at
 * most), so that what a screen shows next no longer depends on which of its requests is answered first.
 */
fun settle() {
    // a test that made no request leaves the service unmade: made here, it would keep the default gateway URL
    val service = Injector::class.java.getDeclaredField("serviceLazy").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!service.isInitialized()) return
    val handler = Proxy.getInvocationHandler(service.value)
    val retrofit = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
        .apply { isAccessible = true }.get(handler) as Retrofit
    val dispatcher = (retrofit.callFactory() as OkHttpClient).dispatcher
    idleUntil { dispatcher.runningCallsCount() == 0 }
}
