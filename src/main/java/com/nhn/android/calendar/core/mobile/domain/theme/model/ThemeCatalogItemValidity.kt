/*
 * Tells whether a catalog item's display period has closed at a given instant.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model

import java.time.Instant

fun ThemeCatalogItem.isDisplayEnded(now: Instant): Boolean {
    val displayEndAt = displayEndAt
    // A null end never ends, and an end exactly equal to now is not yet ended.
    if (displayEndAt != null && displayEndAt.toInstant().isBefore(now)) {
        return true
    }
    return false
}
