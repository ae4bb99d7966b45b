/*
 * Holds the habit template list with its loading state; a new instance starts with an empty list
 * and LOADING.
 */
package com.nhn.android.calendar.feature.mobile.habit.template.ui

import com.nhn.android.calendar.core.mobile.domain.habit.model.HabitTemplates

data class HabitTemplateUiState(
    val habitTemplates: HabitTemplates = HabitTemplates(listOf()),
    val habitTemplatesLoadingState: HabitTemplatesLoadingState = HabitTemplatesLoadingState.LOADING,
)
