/*
 * Turns one cursor row of the calendar table into a Calendar, reading every value by the ordinal
 * of its CalendarSchema.Column entry, so the selected columns must appear in exactly that enum's
 * order. Integer flag columns become booleans by comparing with 1. Coded columns go through the
 * CalendarType, ACLRole and AlarmActionType lookups, and everything else is copied as a plain
 * string, int or long.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema

class CalendarConverter : Converter<Calendar> {
    override fun convert(cursor: Cursor): Calendar {
        val calendar = Calendar()
        calendar.calendarId = cursor.getLong(CalendarSchema.Column.CALENDAR_ID.ordinal)
        calendar.path = cursor.getString(CalendarSchema.Column.CALENDAR_PATH.ordinal)
        calendar.name = cursor.getString(CalendarSchema.Column.CALENDAR_NAME.ordinal)
        calendar.description = cursor.getString(CalendarSchema.Column.CALENDAR_DESC.ordinal)
        calendar.colorId = cursor.getInt(CalendarSchema.Column.CALENDAR_COLOR_ID.ordinal)
        // Type and role are stored as integers and mapped back through CalendarType.get and
        // ACLRole.of.
        calendar.calendarType = CalendarType.get(cursor.getInt(CalendarSchema.Column.CALENDAR_TYPE.ordinal))
        // Only the value 1 counts as true, and 0 or any other stored number gives false. The same
        // rule holds for every flag below that is compared with 1.
        calendar.isShared = cursor.getInt(CalendarSchema.Column.SHARE_YN.ordinal) == 1
        calendar.aclRole = ACLRole.of(cursor.getInt(CalendarSchema.Column.GRADE_CODE.ordinal))
        calendar.sortOrder = cursor.getInt(CalendarSchema.Column.SORT_ORDER.ordinal)
        calendar.isVisible = cursor.getInt(CalendarSchema.Column.VISIBLE_YN.ordinal) == 1
        // When the stored code has no AlarmActionType match, get yields null and the elvis falls
        // back to POPUP, so actionType is never null here.
        calendar.actionType = AlarmActionType.get(cursor.getString(CalendarSchema.Column.ACTION_TYPE.ordinal))
                ?: AlarmActionType.POPUP
        // Both notification times are kept as the raw column strings, and no parsing happens in
        // this converter.
        calendar.scheduleNotiTime = cursor.getString(CalendarSchema.Column.SCHEDULE_NOTI_TIME.ordinal)
        calendar.anniversaryNotiTime = cursor.getString(CalendarSchema.Column.ANNIVERSARY_NOTI_TIME.ordinal)
        calendar.isDefault = cursor.getInt(CalendarSchema.Column.DEFAULT_CALENDAR_YN.ordinal) == 1
        calendar.isDomainCalendar = cursor.getInt(CalendarSchema.Column.IS_DOMAIN_CALENDAR.ordinal) == 1
        calendar.ownerId = cursor.getString(CalendarSchema.Column.OWNER_ID.ordinal)
        calendar.openUrl = cursor.getString(CalendarSchema.Column.OPEN_URL.ordinal)
        calendar.isOpen = cursor.getInt(CalendarSchema.Column.OPEN_YN.ordinal) == 1
        calendar.domainName = cursor.getString(CalendarSchema.Column.DOMAIN_NAME.ordinal)
        calendar.domainId = cursor.getString(CalendarSchema.Column.DOMAIN_ID.ordinal)
        calendar.importId = cursor.getString(CalendarSchema.Column.IMPORT_ID.ordinal)
        // cTag and syncToken are copied as strings without interpretation.
        calendar.cTag = cursor.getString(CalendarSchema.Column.C_TAG.ordinal)
        calendar.ownerName = cursor.getString(CalendarSchema.Column.OWNER_NAME.ordinal)
        calendar.ownerMail = cursor.getString(CalendarSchema.Column.OWNER_MAIL.ordinal)
        calendar.accountId = cursor.getInt(CalendarSchema.Column.ACCOUNT_ID.ordinal)
        calendar.syncToken = cursor.getString(CalendarSchema.Column.SYNC_TOKEN.ordinal)
        calendar.createDate = cursor.getString(CalendarSchema.Column.CREATE_DATE.ordinal)
        calendar.isHabitReminder = cursor.getInt(CalendarSchema.Column.IS_HABIT_REMINDER_YN.ordinal) == 1
        calendar.receivingSharedEventAlarm =
            cursor.getInt(CalendarSchema.Column.RECEIVING_SHARED_EVENT_ALARM.ordinal) == 1
        calendar.receivingInvitationAlarm =
            cursor.getInt(CalendarSchema.Column.RECEIVING_INVITATION_ALARM.ordinal) == 1
        // Both alarm media types use the same lookup and POPUP fallback as actionType, so an
        // unmatched code reads as POPUP.
        calendar.sharedEventAlarmMediaType =
            AlarmActionType.get(cursor.getString(CalendarSchema.Column.SHARED_EVENT_ALARM_MEDIA_TYPE.ordinal))
                ?: AlarmActionType.POPUP
        calendar.invitationAlarmMediaType =
            AlarmActionType.get(cursor.getString(CalendarSchema.Column.INVITATION_ALARM_MEDIA_TYPE.ordinal))
                ?: AlarmActionType.POPUP
        return calendar
    }
}
