// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor): keeps persistent cookies in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Each cookie is stored as its Set-Cookie text and parsed back against a URL of its own domain,
 * so expiry, path, domain and flags survive a restart.
 */
class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    internal fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { text ->
        (text as? String)?.let { parse(it) }
    }

    internal fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.putString(SetCookieCache.keyOf(it), "${urlOf(it)}\n$it") }
        editor.apply()
    }

    internal fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(SetCookieCache.keyOf(it)) }
        editor.apply()
    }

    private fun urlOf(cookie: Cookie): HttpUrl = HttpUrl.Builder()
        .scheme(if (cookie.secure) "https" else "http")
        .host(cookie.domain)
        .encodedPath(cookie.path)
        .build()

    private fun parse(stored: String): Cookie? {
        val url = stored.substringBefore('\n').toHttpUrlOrNull() ?: return null
        return Cookie.parse(url, stored.substringAfter('\n'))
    }
}
