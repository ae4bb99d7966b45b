/*
 * Holds schedule links, plus flags for whether the section shows and whether links can be deleted.
 */
package com.nhn.android.calendar.feature.detail.link.ui

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink

data class LinkUiState(
    val links: List<ScheduleLink>,
    val isVisible: Boolean,
    val isDeletable: Boolean
)
