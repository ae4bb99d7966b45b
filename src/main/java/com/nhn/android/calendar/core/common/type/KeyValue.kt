/*
 * Mutable pair whose equality and hash depend only on the key, so pairs with equal keys match
 * whatever their values.
 */
package com.nhn.android.calendar.core.common.type

class KeyValue<K, V>(
    var key: K,
    var value: V
) {
    override fun equals(other: Any?): Boolean {
        if (other is KeyValue<*, *>) {
            return key?.equals(other.key) ?: return false
        }

        return false
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }
}
