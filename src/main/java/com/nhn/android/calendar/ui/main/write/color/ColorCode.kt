/*
 * Value type holding a color code id, its ColorInt value, a display name and a list position.
 */
package com.nhn.android.calendar.ui.main.write.color

import androidx.annotation.ColorInt

data class ColorCode(
        val colorCodeId: Int,
        @ColorInt val colorCodeValue: Int,
        val colorCodeName: String,
        val listOrder: Int)
