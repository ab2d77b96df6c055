// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache.SetCookieCache): the in-memory cookie set of the jar.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/** A newer cookie replaces an older one with the same name, domain, path, secure and host-only flags. */
class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    internal fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[keyOf(it)] = it }
    }

    internal fun all(): List<Cookie> = cookies.values.toList()

    internal fun removeAll(old: Collection<Cookie>) {
        old.forEach { cookies.remove(keyOf(it)) }
    }

    companion object {
        internal fun keyOf(cookie: Cookie): String =
            "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}|${cookie.hostOnly}"
    }
}
