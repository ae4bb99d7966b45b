/*
 * Maps schedule data to memo UI state from the memo text and the edit restriction, and asks
 * GetClearVisibleUseCase whether the clear control shows.
 */
package com.nhn.android.calendar.feature.detail.memo.ui

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.memo.GetClearVisibleUseCase
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

internal fun ScheduleUiData.toMemoUiState() = GetClearVisibleUseCase().run {
    // Missing event data gives an empty memo.
    val memoContent = eventDataRef?.eventDetail?.memoContent.orEmpty()
    val isEnabled = !scheduleAuthority.isDetailsEditRestricted

    // The `== true` check hides the clear control for any result that is not true, including null.
    MemoUiState(
        content = memoContent,
        isEnabled = isEnabled,
        isVisible = !isAnniversary && !isSportsOnly,
        isClearVisible = getClearVisible(memoContent, isEnabled).getOrNull() == true
    )
}
