/*
 * Decides whether the remove button shows. Blocked always hides it, and null uiData counts as not
 * removable.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

class RemoveButtonVisibilityLambda {

    suspend fun invoke(uiData: ScheduleUiData?, isBlocked: Boolean) =
        when {
            isBlocked -> false
            else -> uiData?.isRemovable ?: false
        }
}
