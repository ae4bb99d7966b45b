/*
 * Flattens one joined row into a WearEvent built only from raw column values. The event, event
 * detail and repetition fields are taken from a single row. Unlike EventConverter, it does no time
 * zone work: start, end and repeat end are passed on as stored strings. Most integer columns, such
 * as the date type, the completion flag and the appointment type, stay plain integers. Only the
 * schedule type is mapped to ScheduleType.
 */
package com.nhn.android.calendar.core.mobile.database.event.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.wear.WearEvent
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema

class WearEventConverter : Converter<WearEvent> {
    override fun convert(cursor: Cursor): WearEvent {
        // EVENT_ID is read directly at its EventSchema ordinal. Every other value goes through the
        // getIntByColumn, getLongByColumn or getStringByColumn helpers, keyed by the column enum.
        // These helpers also handle the MEMO_CONTENT, MASTER_NICK_NAME and RRULE columns, which
        // come from the detail and repetition schemas. The arguments are positional, so their
        // order must match the WearEvent constructor.
        return WearEvent(
            cursor.getLong(EventSchema.Column.EVENT_ID.ordinal),
            cursor.getLongByColumn(EventSchema.Column.CALENDAR_ID),
            cursor.getStringByColumn(EventSchema.Column.SCHEDULE_ID),
            cursor.getIntByColumn(EventSchema.Column.SCHEDULE_TYPE).let { ScheduleType.get(it) },
            cursor.getStringByColumn(EventSchema.Column.START_DATETIME),
            cursor.getStringByColumn(EventSchema.Column.END_DATETIME),
            cursor.getIntByColumn(EventSchema.Column.DATE_TYPE),
            cursor.getStringByColumn(EventSchema.Column.CONTENT),
            cursor.getIntByColumn(EventSchema.Column.COMPLETE_YN),
            cursor.getStringByColumn(EventSchema.Column.CREATE_DATE),
            cursor.getIntByColumn(EventSchema.Column.REPEAT_COMPOSITION_TYPE),
            cursor.getStringByColumn(EventSchema.Column.REPEAT_END_YMD),
            cursor.getIntByColumn(EventSchema.Column.APPOINTMENT_TYPE),
            cursor.getStringByColumn(EventSchema.Column.PLACE),
            cursor.getIntByColumn(EventSchema.Column.CATEGORY_COLOR_ID),
            cursor.getStringByColumn(EventSchema.Column.START_TIMEZONE),
            cursor.getLongByColumn(EventSchema.Column.SUBJECT_ID),
            cursor.getStringByColumn(EventSchema.Column.E_TAG),
            cursor.getStringByColumn(EventDetailSchema.Column.MEMO_CONTENT),
            cursor.getStringByColumn(EventDetailSchema.Column.MASTER_NICK_NAME),
            cursor.getStringByColumn(RepetitionSchema.Column.RRULE),
        )
    }
}
