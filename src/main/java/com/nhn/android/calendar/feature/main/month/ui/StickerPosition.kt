/*
 * Three sticker positions inside a day cell; fromCode maps codes 1–3 and returns null otherwise.
 */
package com.nhn.android.calendar.feature.main.month.ui

enum class StickerPosition {
    TOP_START,
    TOP_CENTER,
    BOTTOM,
    ;

    companion object {
        fun fromCode(code: Int) =
            when (code) {
                1 -> BOTTOM
                2 -> TOP_START
                3 -> TOP_CENTER
                else -> null
            }
    }
}
