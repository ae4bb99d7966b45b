package com.nhn.android.calendar.feature.mobile.sticker

/**
 * Default column count; the adapter pads the last row up to a multiple of this.
 */
private const val DEFAULT_SPAN_COUNT = 4
