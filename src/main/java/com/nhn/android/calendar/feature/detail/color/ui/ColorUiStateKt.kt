/*
 * Builds the color row state from schedule data, returning null when the current refresh does not
 * cover the category color.
 */
package com.nhn.android.calendar.feature.detail.color.ui

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal fun ScheduleUiData.toColorUiState(): ColorUiState? {
    // A null refreshFields counts as refreshing everything, since null != false is true.
    val isRefreshCategory = refreshFields?.contains(RefreshField.CategoryColor) != false
    return if (!isRefreshCategory) {
        null
    } else {
        // A null color gives null == false, so the row is hidden, just as it is for an invalid
        // color.
        val isColorVisible = categoryColor?.isInvalidColor == false
        // A default CategoryColor stands in, so the color, name and description still get values.
        val color = categoryColor ?: CategoryColor()
        ColorUiState(
            colorInt = CategoryColorUtils.getColorIntByColorId(color.colorId),
            colorName = color.colorName,
            contentDescription = ResourceUtils.getString(
                R.string.accessibility_color_group,
                color.colorName
            ),
            isVisible = isColorVisible,
            isEnabled = !authority.isDetailsEditRestricted
        )
    }
}
