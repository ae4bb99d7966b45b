/*
 * Selects a diary either by its Long id or by its LocalDate; each case is a data class.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import java.time.LocalDate

sealed interface DiaryFilter {
    data class ById(val id: Long) : DiaryFilter
    data class ByDate(val date: LocalDate) : DiaryFilter
}
