/*
 * Sets the produceState value to the annual event that AnnualEventApp returns for the diary
 * entry's date.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import androidx.compose.runtime.ProduceStateScope
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp

private suspend fun produceAnnualEvent(
    scope: ProduceStateScope<AnnualEvent>,
    data: DiaryFeedUiState.DiaryData,
) {
    scope.value = AnnualEventApp.getAnnualEvent(data.diaryUiState.date)
}
