/*
 * Returns the item at a chip's position in a parallel list, or null when missing.
 */
@file:JvmName("ChipTypeKt")

package com.nhn.android.calendar.core.mobile.ui.component.chip

inline fun <reified T> List<ChipType>.findGenericType(
    chipType: ChipType,
    genericTypes: List<T>,
): T? {
    val index = indexOf(chipType)
    return try {
        genericTypes[index]
    } catch (e: Exception) {
        null
    }
}
