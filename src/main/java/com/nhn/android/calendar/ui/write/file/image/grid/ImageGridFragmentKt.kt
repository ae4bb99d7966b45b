/*
 * Column count shared by the grid layout manager and the adapter's tile size.
 */
package com.nhn.android.calendar.ui.write.file.image.grid

internal const val SPAN_COUNT = 3
