/*
 * Wraps a private list of habit templates and exposes only forEach, which visits them in list
 * order.
 */
package com.nhn.android.calendar.core.mobile.domain.habit.model

import com.nhn.android.calendar.core.mobile.config.model.HabitTemplate

data class HabitTemplates(
    private val habitTemplateList: List<HabitTemplate>,
) {
    fun forEach(action: (HabitTemplate) -> Unit) {
        for (habitTemplate in habitTemplateList) {
            action(habitTemplate)
        }
    }
}
