package com.nhn.android.calendar.core.common.support.extension

/**
 * @receiver [Collection] Source Collection
 *
 * @return [List] tail 결과
 */
fun <T> Collection<T>.tail(): List<T> = if (isEmpty()) arrayListOf() else this.toList().subList(1, size)

/**
 * Keeps the first element for each key and preserves the original order; later elements with an
 * already seen key are dropped.
 */
inline fun <T, K> Iterable<T>.distinctBy(crossinline selector: (T) -> K): List<T> {
    val set = HashSet<K>()
    val list = ArrayList<T>()
    for (e in this) {
        val key = selector(e)
        if (set.add(key)) list.add(e)
    }
    return list
}

/**
 * @receiver [List] Source List
 *
 * @return [ArrayList] ArrayList로 변환 결과
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
