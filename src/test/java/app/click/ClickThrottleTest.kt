package app.click

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.DensityUtils
import util.dp
import testing.ScreensRule

/** The rules the screens' taps and sizes rest on: one click throttle for every view, and dp at the display density. */
@RunWith(RobolectricTestRunner::class)
class ClickThrottleTest {

    @get:Rule
    val screens = ScreensRule()

    @Test
    fun aTapWithinTheIntervalOfAnyAcceptedTapRepeatsAndOneAfterItRuns() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val runs = mutableListOf<String>()
        val repeats = mutableListOf<String>()
        val first = View(activity).apply { clickTrigger(activity.lifecycleScope, onRepeatClick = { repeats += "first" }) { runs += "first" } }
        val second = View(activity).apply { clickTrigger(activity.lifecycleScope, onRepeatClick = { repeats += "second" }) { runs += "second" } }
        lastRepeatTime = 0
        fun tap(view: View) = view.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

        tap(first)
        tap(second) // another view, within 500 ms of the accepted tap: shared throttle
        assertEquals(listOf("first"), runs)
        assertEquals(listOf("second"), repeats)

        lastRepeatTime -= 500 // the interval has passed
        tap(second)
        assertEquals(listOf("first", "second"), runs)

        // a view with no lifecycle yet (a row being bound) gets a plain listener under the same throttle
        val unattached = View(activity).apply { clickTrigger(onRepeatClick = { repeats += "plain" }) { runs += "plain" } }
        tap(unattached)
        assertEquals(listOf("second", "plain"), repeats)
        lastRepeatTime -= 500
        tap(unattached)
        assertEquals(listOf("first", "second", "plain"), runs)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dpConvertsAtTheDisplayDensityRoundingToTheNearestPixel() {
        assertEquals(15, 10.dp)
        assertEquals(2, DensityUtils.dp2px(1)) // 1.5 rounds up
        assertEquals(1.5f, DensityUtils.dpToPx(1f))
    }
}
