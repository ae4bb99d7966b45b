/*
 * Turns a category color into the screen state that carries only its color id.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorScreenState

internal fun CategoryColor.toCategoryColorScreenState() = CategoryColorScreenState(colorId)
