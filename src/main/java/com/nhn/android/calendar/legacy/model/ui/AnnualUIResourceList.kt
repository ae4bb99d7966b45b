/*
 * Pairs an optional holiday resource with an optional solar-term resource; both default to null.
 */
package com.nhn.android.calendar.legacy.model.ui

data class AnnualUIResourceList(
    val holidayAnnualUIResource: AnnualUIResource? = null,
    val solarTermAnnualUIResource: AnnualUIResource? = null,
)
