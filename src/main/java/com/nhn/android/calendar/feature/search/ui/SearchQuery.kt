package com.nhn.android.calendar.feature.search.ui

import org.apache.commons.lang3.StringUtils

/**
 * selectionArgs holds one entry per ? in query, in order, and is empty when the pattern is written
 * into the SQL.
 */
data class SearchQuery(
    val query: String,
    val selectionArgs: Array<String?>,
) {

    companion object {

        /**
         * Thirteen placeholders: seven for events whose scheduleType is not 7, where content is
         * searched, and six for scheduleType 7, where it is not. The invitee and repeatException
         * joins can yield several rows per event, and GROUP BY E.eventId folds them into one.
         */
        private val EVENT_QUERY_SQL: String = """
            SELECT E.*, R.*, C.calendarType, RE.exceptionDate FROM event AS E
            INNER JOIN calendar AS C ON E.calendarId=C.calendarId
            INNER JOIN eventDetail AS ED ON E.eventId=ED.eventId
            LEFT JOIN repetition AS R ON E.eventId=R.eventId
            LEFT JOIN repeatException AS RE ON E.eventId=RE.eventId
            LEFT OUTER JOIN invitee AS I ON E.eventId=I.eventId
            WHERE (E.goalType = 0 AND E.scheduleType <> 7 AND (I.email LIKE ? OR I.name LIKE ? OR E.content LIKE ? OR E.place LIKE ? OR ED.memoContent LIKE ? OR ED.masterEmail LIKE ? OR ED.masterNickName LIKE ?)) OR
            (E.goalType = 0 AND E.scheduleType = 7 AND (I.email LIKE ? OR I.name LIKE ? OR E.place LIKE ? OR ED.memoContent LIKE ? OR ED.masterEmail LIKE ? OR ED.masterNickName LIKE ?))
            GROUP BY E.eventId
            ORDER BY E.startDatetime ASC
        """.trimIndent()

        private val TODO_QUERY_SQL: String = """
            SELECT *, todoGroup.*, todoCalendar.domainName, todoCalendar.domainId, todoCalendar.calendarColor, todoCalendar.calendarName FROM todo
            LEFT JOIN todoGroup ON (todo.todoCalendarId = todoGroup.todoCalendarId AND todo.todoGroupServerId = todoGroup.groupServerId)
            LEFT JOIN todoCalendar ON todoGroup.todoCalendarId = todoCalendar.todoCalendarId
            WHERE todo.todoContent LIKE ? OR todo.todoDescription LIKE ?
            ORDER BY todo.endDate ASC
        """.trimIndent()

        @JvmStatic
        fun createEventQuery(searchKeyword: String): SearchQuery {
            var query = EVENT_QUERY_SQL
            var selectionArgs = arrayOfNulls<String>(0)
            // Untrimmed, so "team " becomes "%team %", while the wildcard check below looks at the
            // trimmed value.
            val searchArgKey = "%$searchKeyword%"
            // A lone LIKE wildcard is matched literally through an escape clause
            if (StringUtils.equals(searchKeyword.trim(), "_") ||
                StringUtils.equals(searchKeyword.trim(), "%")
            ) {
                // For " _ " each ? becomes '%#_%' ESCAPE '#', matching values that contain a
                // literal underscore.
                query = query.replace("?", "'%#" + searchKeyword.trim() + "%' ESCAPE '#' ")
            } else {
                // Thirteen copies, one per placeholder in EVENT_QUERY_SQL.
                selectionArgs = arrayOf(
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                    searchArgKey,
                )
            }
            return SearchQuery(query, selectionArgs)
        }

        @JvmStatic
        fun createTodoQuery(searchKeyword: String): SearchQuery {
            var query = TODO_QUERY_SQL
            var selectionArgs = arrayOfNulls<String>(0)
            val searchArgKey = "%$searchKeyword%"
            // A lone LIKE wildcard is matched literally through an escape clause
            if (StringUtils.equals(searchKeyword.trim(), "_") ||
                StringUtils.equals(searchKeyword.trim(), "%")
            ) {
                query = query.replace("?", "'%#" + searchKeyword.trim() + "%' ESCAPE '#' ")
            } else {
                selectionArgs = arrayOf(
                    searchArgKey,
                    searchArgKey,
                )
            }
            return SearchQuery(query, selectionArgs)
        }
    }
}
