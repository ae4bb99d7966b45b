/*
 * Pairs a category id with its color int, both defaulting to zero.
 */
package com.nhn.android.calendar.support.theme

import androidx.annotation.ColorInt

data class AppCategoryColor(val id: Int = 0, @ColorInt val color: Int = 0)
