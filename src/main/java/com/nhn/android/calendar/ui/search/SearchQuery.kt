package com.nhn.android.calendar.ui.search

import org.apache.commons.lang3.StringUtils

data class SearchQuery(val query: String, val selectionArgs: Array<String>) {
  companion object {
    /**
     * Keeps only rows with goalType 0 and matches the keyword against invitee, content, place,
     * memo and master fields. GROUP BY eventId folds the extra rows that the invitee join gives
     * one event back into one row.
     */
    private const val EVENT_SEARCH_SQL = "SELECT E.*, R.* FROM event AS E " +
      "\nINNER JOIN eventDetail AS ED ON E.eventId=ED.eventId" +
      "\nLEFT JOIN repetition AS R ON E.eventId=R.eventId" +
      "\nLEFT OUTER JOIN invitee AS I ON E.eventId=I.eventId " +
      "\nWHERE E.goalType = 0 AND (I.email LIKE ? OR I.name LIKE ? OR E.content LIKE ? OR E.place LIKE ? OR ED.memoContent LIKE ? OR ED.masterEmail LIKE ? OR ED.masterNickName LIKE ?) " +
      "\nGROUP BY E.eventId " +
      "\nORDER BY E.startDatetime ASC"

    private const val TODO_SEARCH_SQL = "SELECT *, todoGroup.*, todoCalendar.domainName, todoCalendar.domainId, todoCalendar.calendarColor, todoCalendar.calendarName FROM todo\n" +
      "LEFT JOIN todoGroup ON (todo.todoCalendarId = todoGroup.todoCalendarId AND todo.todoGroupServerId = todoGroup.groupServerId)\n" +
      "LEFT JOIN todoCalendar ON todoGroup.todoCalendarId = todoCalendar.todoCalendarId\n" +
      "WHERE todo.todoContent LIKE ? OR todo.todoDescription LIKE ?\n" +
      "ORDER BY todo.endDate ASC"

    @JvmStatic
    fun forEventSearch(searchKeyword: String): SearchQuery {
      var query = EVENT_SEARCH_SQL
      var selectionArgs = arrayOf<String>()

      // A keyword of just "_" or "%" would be a LIKE wildcard and match everything. So each "?" is
      // replaced with a pattern escaped by '#', for example '%#_%' ESCAPE '#', which matches a
      // literal underscore. No arguments are bound in that case.
      if (StringUtils.equals(searchKeyword.trim(), "_") ||
        StringUtils.equals(searchKeyword.trim(), "%")
      ) {
        query = query.replace("?", "'%#${searchKeyword.trim()}%' ESCAPE '#' ")
      } else {
        // Only the wildcard check trims the keyword, so the pattern keeps any surrounding spaces.
        // The seven copies match the seven placeholders in EVENT_SEARCH_SQL.
        val pattern = "%$searchKeyword%"
        selectionArgs =
          arrayOf(pattern, pattern, pattern, pattern, pattern, pattern, pattern)
      }

      return SearchQuery(query, selectionArgs)
    }

    @JvmStatic
    fun forTodoSearch(searchKeyword: String): SearchQuery {
      var query = TODO_SEARCH_SQL
      var selectionArgs = arrayOf<String>()
      if (StringUtils.equals(searchKeyword.trim(), "_") ||
        StringUtils.equals(searchKeyword.trim(), "%")
      ) {
        query = query.replace("?", "'%#${searchKeyword.trim()}%' ESCAPE '#' ")
      } else {
        val pattern = "%$searchKeyword%"
        selectionArgs = arrayOf(pattern, pattern)
      }
      return SearchQuery(query, selectionArgs)
    }
  }
}
