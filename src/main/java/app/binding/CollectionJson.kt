/*
 * Wraps a collection in an org.json JSONArray, one element per entry.
 */
package app.binding

import org.json.JSONArray

fun Collection<Any>.toJsonArray(): JSONArray = JSONArray(this)
