package com.nhn.android.calendar.ui.search

import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem

/**
 * 검색 기능에서 캘린더 필터에 쓰이는 도메인 데이터이다.
 * 이미 selected와 같은 필드들은 Entity를 넘어 도메인 객체와 ui에 대한 약속으로 봐야 하는건가.. ?
 */
data class SearchCalendar(
  val calender: DrawerItem.CalendarItem,
  var isSelected: Boolean,
  var includeScheduleCompletion: Boolean,
  var includeAttachmentFile: Boolean
)
