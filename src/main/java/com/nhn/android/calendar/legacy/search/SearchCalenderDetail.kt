package com.nhn.android.calendar.legacy.search

/**
 * isTodoCalender tells which kind of calendar calenderId refers to.
 */
data class SearchCalenderDetail(
  val calenderId: Long,
  val isTodoCalender: Boolean
)
