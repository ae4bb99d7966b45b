/*
 * Numbers the kinds of sync record from 1 to 7, and isEquals compares those numbers.
 */
package com.nhn.android.calendar.core.model.sync

enum class SyncModelType(val type: Int) {

    CALENDAR(1),

    EVENT(2),

    CATEGORY_COLOR(3),

    TODO_GROUP(4),

    TODO(5),

    TODO_MEMO(6),

    TODO_CALENDAR(7);

    fun isEquals(target: SyncModelType): Boolean {
        return type == target.type
    }
}
