/*
 * Builds string tags for notifications. Each kind of tag is a fixed prefix, all sharing one base
 * prefix, followed by "|" and the given id, so the same id always yields the same tag and
 * different kinds never collide. generateTag instead appends a random long, giving a tag tied to
 * no id.
 */
package com.nhn.android.calendar.core.noti.tag

import kotlin.random.Random

object NotificationTagGenerator {

    private const val prefix = "NAVERCAL_"

    private const val scheduleTagPrefix = "${prefix}SCHEDULE"

    private const val shareScheduleTagPrefix = "${prefix}SHARE_CALENDAR_SCHEDULE"

    private const val memberAcceptedTagPrefix = "${prefix}SHARE_CALENDAR_MEMBER_ACCEPTED"

    private const val memberRejectedTagPrefix = "${prefix}SHARE_CALENDAR_MEMBER_REJECTED"

    fun generateTag(): String {
        return "$prefix${Random.nextLong()}"
    }

    fun scheduleTag(serverId: String): String {
        return "$scheduleTagPrefix|$serverId"
    }

    fun memberAcceptedTag(serverCalendarId: String): String {
        return "$memberAcceptedTagPrefix|$serverCalendarId"
    }

    fun memberRejectedTag(serverCalendarId: String): String {
        return "$memberRejectedTagPrefix|$serverCalendarId"
    }

    fun shareScheduleTag(serverId: String): String {
        return "$shareScheduleTagPrefix|$serverId"
    }
}
