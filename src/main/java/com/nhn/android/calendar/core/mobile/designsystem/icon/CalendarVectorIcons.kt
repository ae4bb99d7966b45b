package com.nhn.android.calendar.core.mobile.designsystem.icon

/**
 * Receiver of the design system's vector icons, which are its extension properties
 * (CalendarVectorIcons.PweIcon...).
 */
object CalendarVectorIcons
