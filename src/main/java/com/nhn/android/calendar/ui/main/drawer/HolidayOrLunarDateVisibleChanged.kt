/*
 * Event carrying whether holidays or lunar dates should be shown.
 */
package com.nhn.android.calendar.ui.main.drawer

class HolidayOrLunarDateVisibleChanged(val isVisible: Boolean)
