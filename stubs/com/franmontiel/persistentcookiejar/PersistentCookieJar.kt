// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.PersistentCookieJar): an OkHttp CookieJar over a memory cache and SharedPreferences.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Session cookies live only in the cache; persistent ones are also written to the persistor, so
 * a restarted app still sends them until they expire.
 */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val (expired, valid) = cache.all().partition { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        return valid.filter { it.matches(url) }
    }
}
