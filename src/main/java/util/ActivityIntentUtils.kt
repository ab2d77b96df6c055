package util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Intent extras helpers for starting and reading activities.
 */
object ActivityIntentUtils {

    /**
     * Puts each (key, value) pair into the intent as an extra and returns the intent; with no
     * pairs the intent is returned as it is.
     */
    fun fillIntentArguments(intent: Intent, vararg params: Pair<String, Any?>): Intent {
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has type ${value.javaClass.name}")
            }
        }
        return intent
    }

    /**
     * The String extra under key, or defaultValue when the intent has none.
     */
    fun getString(intent: Intent?, key: String, defaultValue: String?): String? =
        intent?.getStringExtra(key) ?: defaultValue
}
