/*
 * Wraps the default MMKV instance behind typed getters and setters. Callers read and write by key
 * with no setup step, because the instance is fetched when the object is first used. Every call
 * goes through a nullable handle, so each accessor returns null or does nothing when there is no
 * instance. Reads of missing keys give type defaults such as false, 0 or an empty string.
 */
package app.solvalio

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

object KvStore {
    /** Callers written against the Java singleton reach the object through instance. */
    val instance: KvStore get() = this

    /**
     * Left nullable, so every method uses safe calls and returns null instead of failing when no
     * instance is set.
     */
    var mmkv:MMKV? = null

    /**
     * Runs on first access to KvStore, so MMKV must already be initialized before that access.
     */
    init {
        mmkv = MMKV.defaultMMKV()
    }

    /**
     * A missing key reads as false, so it cannot be told apart from a stored false; the same
     * applies to the zero defaults below.
     */
    fun getBoolean(key: String): Boolean? {
        return mmkv?.decodeBool(key, false)
    }

    fun getInt(key: String): Int? {
        return mmkv?.decodeInt(key, 0)
    }

    fun getIntOrDefault(key: String, default: Int): Int? {
        return mmkv?.decodeInt(key, default)
    }

    fun getLong(key: String): Long? {
        return mmkv?.decodeLong(key, 0L)
    }

    fun getFloat(key: String): Float? {
        return mmkv?.decodeFloat(key, 0f)
    }

    fun getDouble(key: String): Double? {
        return mmkv?.decodeDouble(key, 0.0)
    }

    fun getBytes(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun getString(key: String): String? {
        return mmkv?.decodeString(key, "")
    }

    fun getStringSet(key: String): Set<String>? {
        return mmkv?.decodeStringSet(key, Collections.emptySet())
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
       return  mmkv?.decodeParcelable(key, tClass)
    }

    /**
     * A null object writes nothing and returns false; otherwise null comes back only when there is
     * no MMKV instance.
     */
    fun <T : Parcelable> putParcelable(key: String, obj: T?): Boolean? {
        obj ?: return false
        return mmkv?.encode(key, obj)
    }

    /**
     * Checks types in this order and writes only String, Float, Boolean, Int, Long, Double or
     * ByteArray; any other value, including null, is dropped without error.
     */
    fun putValue(key: String, `object`: Any?) {
        if (`object` is String) {
            mmkv?.encode(key, `object` as String)
        } else if (`object` is Float) {
            mmkv?.encode(key, (`object` as Float).toFloat())
        } else if (`object` is Boolean) {
            mmkv?.encode(key, `object` as Boolean)
        } else if (`object` is Int) {
            mmkv?.encode(key, (`object` as Int).toInt())
        } else if (`object` is Long) {
            mmkv?.encode(key, (`object` as Long).toLong())
        } else if (`object` is Double) {
            mmkv?.encode(key, (`object` as Double).toDouble())
        } else if (`object` is ByteArray) {
            mmkv?.encode(key, `object` as ByteArray)
        } else if (`object` is Void) {
            // Void values are not stored
        }
    }

    /**
     * A null set leaves any value already stored under the key unchanged, rather than removing it.
     */
    fun putStringSet(key: String, set: Set<String>?) {
        if (null == set) {
            return
        }
        mmkv?.encode(key, set)
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clear() {
        mmkv?.clearAll()
    }
}
