/*
 * Maps the integer sync change codes 0 to 4 to enum entries and back, through two lookups with
 * different fallbacks.
 */
package com.nhn.android.calendar.core.model.sync

enum class ChangeStatus(val value: Int) {
    NOTSET(0),
    CREATE(1),
    MOIDFY(2),
    REMOVE(3),
    FETCH(4);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): ChangeStatus {
            return when (value) {
                CREATE.value -> CREATE
                MOIDFY.value -> MOIDFY
                REMOVE.value -> REMOVE
                else -> NOTSET
            }
        }

        @JvmStatic
        fun get(value: Int): ChangeStatus {
            // Searches every entry, so get(4) gives FETCH, while a number with no entry gives
            // REMOVE.
            return ChangeStatus.entries.find {
                it.value == value
            } ?: REMOVE
        }
    }

    fun `is`(changeStatus: ChangeStatus): Boolean {
        return value == changeStatus.value
    }


}
