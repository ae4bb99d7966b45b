/*
 * Defines three importance levels with codes 0 to 2. It looks up a level by code or by boolean,
 * and steps cyclically through the levels.
 */
package com.nhn.android.calendar.core.model.todo

enum class TodoImportant(val code: Int) {
    NORMAL(0),
    IMPORTANT(1),
    VERY_IMPORTANT(2),
    ;

    /**
     * Steps by ordinal: NORMAL to IMPORTANT to VERY_IMPORTANT, then back to NORMAL.
     */
    fun next(): TodoImportant = if (ordinal < values().size - 1) {
        values()[ordinal + 1]
    } else {
        NORMAL
    }

    companion object {
        /**
         * Unknown codes give NORMAL.
         */
        fun fromCode(code: Int) =
            values().firstOrNull { it.code == code } ?: NORMAL

        /**
         * true skips IMPORTANT and gives VERY_IMPORTANT.
         */
        fun fromFlag(flag: Boolean) =
            if (flag) VERY_IMPORTANT else NORMAL
    }
}
