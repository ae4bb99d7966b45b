/*
 * Describes the two payloads a response body can decode into: login credentials and a full sync
 * snapshot. Because the interface is sealed, callers can match both cases exhaustively.
 */
package com.nhn.android.calendar.core.transfer.model.response

import com.nhn.android.calendar.core.transfer.model.AnnualEvent
import com.nhn.android.calendar.core.transfer.model.Calendar
import com.nhn.android.calendar.core.transfer.model.Event
import com.nhn.android.calendar.core.transfer.model.LocalAlarmHistory
import com.nhn.android.calendar.core.transfer.model.Setting
import com.nhn.android.calendar.core.transfer.model.Todo
import com.nhn.android.calendar.core.transfer.model.TodoCalendar
import com.nhn.android.calendar.core.transfer.model.TodoGroup
import com.squareup.moshi.JsonClass

sealed interface WearResponseData {

    /**
     * The generated Moshi adapter lets the three Google token fields be missing from the JSON, in
     * which case they become null; the other three fields are required.
     */
    @JsonClass(generateAdapter = true)
    data class LoginInfo(
        val userId: String,
        val userIdNo: String,
        val credential: String,
        val googleAccessToken: String? = null,
        val googleAccessTokenExpiresIn: Long? = null,
        val googleRefreshToken: String? = null
    ) : WearResponseData

    /**
     * The setting and every list are non-null and have no defaults, so each one must be present in
     * the JSON for parsing to succeed.
     */
    @JsonClass(generateAdapter = true)
    data class SyncInfo(
        val setting: Setting,
        val annualEventList: List<AnnualEvent>,
        val calendarList: List<Calendar>,
        val todoCalendarList: List<TodoCalendar>,
        val todoGroupList: List<TodoGroup>,
        val todoList: List<Todo>,
        val eventList: List<Event>,
        val localAlarmHistoryList: List<LocalAlarmHistory>
    ) : WearResponseData
}
