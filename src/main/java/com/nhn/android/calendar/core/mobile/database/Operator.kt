/*
 * Maps comparison operators to SQL text padded with spaces. mark gives the bind placeholder, and
 * for LIKE it wraps the argument in % wildcards to match substrings.
 */
package com.nhn.android.calendar.core.mobile.database

enum class Operator(private val rawOp: String) {
    EQUAL("="),
    LIKE("LIKE"),
    NOT_EQUAL("!="),
    GREATER_THAN_OR_EQUAL(">="),
    GREATER_THAN(">"),
    LESS_THAN_OR_EQUAL("<="),
    LESS_THAN("<");

    val op: String get() = BLANK + rawOp + BLANK
    val mark: String get() = if (this == LIKE) " '%'|| $MARK||'%' " else BLANK + MARK + BLANK

    companion object {
        private const val MARK = "?"
        private const val BLANK = " "
    }
}
