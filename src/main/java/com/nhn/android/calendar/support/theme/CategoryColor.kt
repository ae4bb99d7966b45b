package com.nhn.android.calendar.support.theme

import androidx.annotation.ColorInt

/**
 * Pairs a category id with its ARGB color int, both defaulting to zero.
 */
data class CategoryColor(val id: Int = 0, @ColorInt val color: Int = 0)
