/*
 * Maps a database code to the repeat composition kind, returning NONE for any code not listed.
 */
package com.nhn.android.calendar.core.model.repeat

enum class RepeatCompositionType(val dbCode: Int) {
    NONE(0),
    REPEAT(1),
    EXCEPT(2),
    ;

    companion object {
        @JvmStatic
        fun get(code: Int): RepeatCompositionType {
            entries.forEach {
                if (it.dbCode == code) {
                    return it
                }
            }
            return NONE
        }
    }
}
