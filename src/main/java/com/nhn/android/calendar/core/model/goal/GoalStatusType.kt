/*
 * Converts goal status codes stored in the database into enum values, falling back to NOT_YET for
 * unknown codes.
 */
package com.nhn.android.calendar.core.model.goal

enum class GoalStatusType(val dbCode: Int) {
    NOT_YET(0),
    SUCCESS(1),
    FAIL(2);

    companion object {
        @JvmStatic
        fun get(dbCode: Int): GoalStatusType {
            return values().firstOrNull { it.dbCode == dbCode } ?: NOT_YET
        }
    }
}
