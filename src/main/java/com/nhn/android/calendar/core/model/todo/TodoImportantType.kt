package com.nhn.android.calendar.core.model.todo

enum class TodoImportantType(val code: Int) {
    NORMAL(0),
    IMPORTANT(1),
    VERY_IMPORTANT(2);

    /**
     * Decimal form of the code, e.g. "2" for VERY_IMPORTANT.
     */
    fun getValue(): String {
        return code.toString()
    }

    /**
     * VERY_IMPORTANT is the last entry, so its next level is NORMAL, which closes the cycle.
     */
    fun next(): TodoImportantType {
        return if (ordinal < TodoImportantType.entries.size - 1) {
            TodoImportantType.entries[ordinal + 1]
        } else {
            NORMAL
        }
    }

    companion object {
        @JvmStatic
        operator fun get(value: Int): TodoImportantType {
            return TodoImportantType.entries.find {
                it.code == value
            } ?: NORMAL
        }

        @JvmStatic
        fun of(important: Boolean): TodoImportantType {
            return when (important) {
                true -> VERY_IMPORTANT
                else -> NORMAL
            }
        }
    }
}
