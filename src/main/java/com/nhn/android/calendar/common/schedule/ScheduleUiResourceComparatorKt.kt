/*
 * Shared comparator results: ZERO_LTE_THAN puts the left item first and ZERO_GTE_THAN puts the
 * right item first.
 */
package com.nhn.android.calendar.common.schedule

internal const val ZERO_EQUAL = 0
internal const val ZERO_LTE_THAN = -1
internal const val ZERO_GTE_THAN = 1
