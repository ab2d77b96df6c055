/*
 * Converts between JSON strings and objects with Gson, using either a caller-supplied instance or
 * a default one built on each call. Parsing wraps the reified type in an anonymous TypeToken, so
 * generic targets like List<User> keep their element type.
 */
package app.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson解析json字符串为实体类, 用Kotlin的reified实化类型参数保留泛型类型, Gson实例由外界传入
 */
inline fun <reified T> Gson.fromJson2(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)


/**
 * 用默认的Gson实例将json字符串解析为实体类
 */
inline fun <reified T> String.fromJsonWithDefaultGson(): T {
    // A new builder is made on each call, so no custom adapters or naming policies apply.
    val gsonBuilder = GsonBuilder()
    val gson: Gson = gsonBuilder.create()
    val type: Type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}


/**
 * 对象转换为json字符串, 扩展函数接收者便是要转换的对象
 */
inline fun Any.toJson2(): String = GsonBuilder().create().toJson(this)

/**
 * 同上, 但serializeNulls为true时值为null的属性也会被转换
 */
inline fun Any.toJsonWithNulls(serializeNulls: Boolean): String =
    GsonBuilder().apply { if (serializeNulls) serializeNulls() }.create().toJson(this)

// 用外界传入的Gson实例将对象转换为json字符串
inline fun <T> Gson.toJsonWith(src: T): String = this.toJson(src)
