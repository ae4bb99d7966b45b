/*
 * Wraps a list of LocalDate values so instances compare equal by their list contents.
 */
package com.nhn.android.calendar.support

import java.time.LocalDate

internal data class LoadRequestTargetMonths(val targetMonths: List<LocalDate>)
