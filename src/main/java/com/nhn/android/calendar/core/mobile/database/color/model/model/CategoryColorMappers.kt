/*
 * Converts between the domain CategoryColor and the database CategoryColorEntity by copying id,
 * name and order one field at a time. The JvmName makes Java callers find both functions on
 * CategoryColorEntityKt.
 */
@file:JvmName("CategoryColorEntityKt")

package com.nhn.android.calendar.core.mobile.database.color.model.model

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor

fun CategoryColor.toEntity(): CategoryColorEntity {
    return CategoryColorEntity(
        colorId = colorId,
        colorName = colorName,
        colorOrder = colorOrder,
    )
}

fun CategoryColorEntity.toCategoryColor(): CategoryColor {
    return CategoryColor(
        colorId = colorId,
        colorName = colorName,
        colorOrder = colorOrder,
    )
}
