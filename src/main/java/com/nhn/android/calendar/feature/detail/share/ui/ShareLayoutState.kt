/*
 * Immutable state bundling an event with an optional URL, an optional date string, integer error
 * messages and a loading-finished flag.
 */
package com.nhn.android.calendar.feature.detail.share.ui

import com.nhn.android.calendar.legacy.model.db.event.Event

data class ShareLayoutState(
        val errorMessages: List<Int> = emptyList(),
        val event: Event,
        val url: String? = null,
        val selectedDateString: String? = null,
        val isUrlLoadingFinished: Boolean = false,
)
