/*
 * Builds an EventDetail from one cursor row by reading each schema column at its ordinal position
 * plus a start offset. convert reads from offset 0, and convertAt lets a caller read a row whose
 * detail columns begin further along the cursor. Both go through convertFrom, so from that offset
 * on, the cursor's columns must follow the EventDetailSchema.Column order.
 */
package com.nhn.android.calendar.core.mobile.database.eventdetail.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import com.nhn.android.calendar.core.model.goal.GoalStatusType
import com.nhn.android.calendar.core.model.map.MapType
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import net.fortuna.ical4j.util.Strings

class EventDetailConverter : Converter<EventDetail> {
    override fun convert(cursor: Cursor): EventDetail {
        return convertFrom(cursor, 0)
    }

    /**
     * The offset shifts every column: with offset 10, a column whose ordinal is 3 is read from
     * cursor index 13.
     */
    fun convertAt(cursor: Cursor, offset: Int): EventDetail {
        return convertFrom(cursor, offset)
    }

    private fun convertFrom(cursor: Cursor, offset: Int): EventDetail {
        val eventDetail = EventDetail()

        eventDetail.eventId = cursor.getLong(EventDetailSchema.Column.EVENT_ID.ordinal + offset)
        eventDetail.masterEmail = cursor.getString(EventDetailSchema.Column.MASTER_EMAIL.ordinal + offset)
        // The nickname is passed through ical4j's Strings.unquote, so a stored value wrapped in
        // double quotes comes back without them.
        eventDetail.masterNickName =
            Strings.unquote(cursor.getString(EventDetailSchema.Column.MASTER_NICK_NAME.ordinal + offset))
        // Text columns read with orEmpty become empty strings when the cursor gives null;
        // masterEmail, writer and anniversaryDate get no such default.
        eventDetail.memoContent = cursor.getString(EventDetailSchema.Column.MEMO_CONTENT.ordinal + offset).orEmpty()
        eventDetail.map = cursor.getString(EventDetailSchema.Column.MAP.ordinal + offset).orEmpty()
        eventDetail.scrapLink = cursor.getString(EventDetailSchema.Column.SCRAP_LINK.ordinal + offset).orEmpty()
        eventDetail.scrapTitle = cursor.getString(EventDetailSchema.Column.SCRAP_TITLE.ordinal + offset).orEmpty()
        eventDetail.writer = cursor.getString(EventDetailSchema.Column.WRITER.ordinal + offset)
        eventDetail.shortUrl = cursor.getString(EventDetailSchema.Column.SHORT_URL.ordinal + offset).orEmpty()
        // Goal status and map type are stored as raw codes and mapped back through
        // GoalStatusType.get and MapType.get.
        eventDetail.goalStatusType =
            GoalStatusType.get(cursor.getInt(EventDetailSchema.Column.GOAL_STATUS.ordinal + offset))
        eventDetail.anniversaryDate = cursor.getString(EventDetailSchema.Column.ANNIVERSARY_DATE.ordinal + offset)
        eventDetail.mapType = MapType.get(cursor.getString(EventDetailSchema.Column.MAP_TYPE.ordinal + offset))
        eventDetail.mapLatitude = cursor.getDouble(EventDetailSchema.Column.MAP_LATITUDE.ordinal + offset)
        eventDetail.mapLongitude = cursor.getDouble(EventDetailSchema.Column.MAP_LONGITUDE.ordinal + offset)
        // A missing location id is replaced by the string "-1" rather than left null.
        eventDetail.locationSid = cursor.getString(EventDetailSchema.Column.LOCATION_SID.ordinal + offset) ?: "-1"
        eventDetail.weatherCode = cursor.getInt(EventDetailSchema.Column.WEATHER_CODE.ordinal + offset)
        eventDetail.businessCategory =
            cursor.getString(EventDetailSchema.Column.BUSINESS_CATEGORY.ordinal + offset).orEmpty()
        // Links are stored as one string and turned into ScheduleLink values by parseLinks.
        eventDetail.links =
            ScheduleLink.parseLinks(cursor.getString(EventDetailSchema.Column.LINKS.ordinal + offset))

        return eventDetail
    }
}
