/*
 * Column count of the image grid, used by the adapter and the layout manager.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

internal const val SPAN_COUNT = 3
