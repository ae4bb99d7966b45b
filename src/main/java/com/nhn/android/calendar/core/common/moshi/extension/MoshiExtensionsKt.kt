/*
 * Moshi helpers that build adapters from reified types, so callers can write or parse lists
 * without spelling out the parameterized type.
 */
package com.nhn.android.calendar.core.common.moshi.extension

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal inline fun <reified T> Moshi.toJsonList(list: List<T>): String {
    // The List<T> type is built at runtime because erasure would otherwise hide the element type
    // from Moshi.
    val newType = Types.newParameterizedType(List::class.java, T::class.java)
    val moshiAdapter = adapter<List<T>>(newType)
    return moshiAdapter.toJson(list)
}

internal inline fun <reified T> Moshi.toJson3(any: T): String {
    val type = T::class.java
    val moshiAdapter = adapter(type)
    return moshiAdapter.toJson(any)
}

internal inline fun <reified T> Moshi.fromJsonList(json: String): List<T> {
    val newType = Types.newParameterizedType(List::class.java, T::class.java)
    val moshiAdapter = adapter<List<T>>(newType)
    // A JSON literal null makes the adapter return null, and this non-null cast then throws.
    return moshiAdapter.fromJson(json) as List<T>
}
