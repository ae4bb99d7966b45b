/*
 * Defines the sentinel meaning a failure type has no dialog title.
 */
package com.nhn.android.calendar.ui.write.file

internal const val NO_RES_ID = -1
