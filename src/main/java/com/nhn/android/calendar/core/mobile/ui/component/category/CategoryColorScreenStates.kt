@file:JvmName("CategoryColorScreenStateKt")

package com.nhn.android.calendar.core.mobile.ui.component.category

import com.nhn.android.calendar.core.mobile.designsystem.theme.categoryColors

/**
 * One state per palette colour; category colour ids start at 1, so three palette colours give the
 * ids 1, 2, 3.
 */
val colorStates: List<CategoryColorScreenState> = List(categoryColors.size) { CategoryColorScreenState(it + 1) }
