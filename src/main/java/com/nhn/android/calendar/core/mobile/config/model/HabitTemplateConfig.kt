/*
 * Groups an optional quick menu with the list of habit templates mapped from JSON.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class HabitTemplateConfig(
    @SerializedName("quick_menu")
    val quickMenu: QuickMenu? = null,
    @SerializedName("templates")
    val templates: List<HabitTemplate>
) {
    companion object {
        /**
         * Holds a null quick menu and an empty, non-null template list.
         */
        val EMPTY = HabitTemplateConfig(
            quickMenu = null,
            templates = emptyList()
        )
    }
}
