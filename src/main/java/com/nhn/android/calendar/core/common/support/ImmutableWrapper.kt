/*
 * Builds ImmutableList and ImmutableMap instances by wrapping each element or map value in
 * ImmutableData. It also reads list entries back by index.
 */
package com.nhn.android.calendar.core.common.support

fun <K, V> emptyImmutableMap(): ImmutableMap<K, V> {
    return ImmutableMap(emptyMap())
}

fun <T> ImmutableList<T>.getDataAtOrNull(index: Int): ImmutableData<T>? {
    return getOrNull(index)
}

/**
 * Returns null for an out-of-range index and also when the stored value is itself null, so these
 * two cases look the same.
 */
fun <T> ImmutableList<T>.getValueAtOrNull(index: Int): T? {
    return getOrNull(index)?.value
}

fun <T> immutableDataOf(value: T): ImmutableData<T> {
    return ImmutableData(value)
}

fun <T> immutableListOf(vararg elements: T): ImmutableList<T> {
    return ImmutableList(
        elements.map { immutableDataOf(it) }
    )
}

fun <T> emptyImmutableList(): ImmutableList<T> {
    return ImmutableList(emptyList())
}

fun <T> List<T>.toImmutableList(): ImmutableList<T> {
    return ImmutableList(
        map { immutableDataOf(it) }
    )
}

/**
 * Keys are kept as they are. Only the values are wrapped, in a new map produced by mapValues.
 */
fun <K, V> Map<K, V>.toImmutableMap(): ImmutableMap<K, V> {
    return ImmutableMap(
        mapValues { immutableDataOf(it.value) }
    )
}
