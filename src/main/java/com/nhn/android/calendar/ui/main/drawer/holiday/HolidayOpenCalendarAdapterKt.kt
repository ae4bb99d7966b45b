/*
 * Constants for the holiday calendar adapter; the header and footer counts size
 * AdapterItemSupporter.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

const val FIRST_POSITION = 0

internal const val HEADER_COUNT = 1

internal const val FOOTER_COUNT = 1
