package com.nhn.android.calendar.core.model.todo

enum class TodoCompleteType(val code: Int) {

    TODO(1),
    DOING(2),
    DONE(3),
    CANCEL(4);

    /**
     * Decimal form of the code, e.g. "3" for DONE.
     */
    fun getValue(): String {
        return code.toString()
    }

    companion object {

        @JvmStatic
        operator fun get(value: Int): TodoCompleteType {
            return TodoCompleteType.entries.find {
                it.code == value
            } ?: TODO
        }
    }

}
