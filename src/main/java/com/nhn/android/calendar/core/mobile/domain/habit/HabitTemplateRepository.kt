/*
 * Suspend loader for the habit templates from the config model.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate

interface HabitTemplateRepository {
    suspend fun getTemplates(): List<HabitTemplate>
}
