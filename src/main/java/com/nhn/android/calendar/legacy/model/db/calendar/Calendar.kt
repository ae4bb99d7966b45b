/*
 * Holds one calendar's settings as mutable public fields and turns them into ContentValues keyed
 * by CalendarSchema column names for database writes. Enum-typed fields are stored by their
 * numeric dbCode or roleId rather than by name. The remaining methods and properties are read-only
 * checks derived from aclRole, calendarType, isOpen, isShared and the notification time strings,
 * so changing one of those fields changes every answer that reads it. isReservation and
 * isSubscriberOrReservation combine several of these checks, and toString joins a few fields with
 * the separator.
 */
package com.nhn.android.calendar.legacy.model.db.calendar

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncModelType
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema.Column.*

import org.apache.commons.lang3.StringUtils

class Calendar : SyncModel(SyncModelType.CALENDAR), DataModel {

    @JvmField
    var calendarId: Long = UNASSIGNED_ID

    @JvmField
    var path: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var description: String? = null

    @JvmField
    var displayName: String? = null

    @JvmField
    var timeZone: String? = null

    @JvmField
    var colorId: Int = CategoryColorType.COLOR_DEFAULT_ID

    @JvmField
    var calendarType: CalendarType = CalendarType.NORMAL

    @Deprecated("공유캘린더 개선 이후 멤버수가 2명 이상인 경우로 판단")
    @JvmField
    var isShared: Boolean = false

    @JvmField
    var aclRole: ACLRole = ACLRole.MASTER

    @JvmField
    var sortOrder: Int = 0

    @JvmField
    var isVisible: Boolean = true

    @JvmField
    var actionType: AlarmActionType = AlarmActionType.POPUP

    @JvmField
    var scheduleNotiTime: String? = null

    @JvmField
    var anniversaryNotiTime: String? = null

    @JvmField
    var isDefault: Boolean = false

    @JvmField
    var ownerId: String? = null

    @JvmField
    var openUrl: String? = null

    @JvmField
    var isHidden: Boolean = false

    @JvmField
    var isOpen: Boolean = false

    @Deprecated("도메인 캘린더 관련 필드")
    @JvmField
    var domainName: String? = null

    @Deprecated("도메인 캘린더 관련 필드")
    @JvmField
    var domainId: String? = null

    @Deprecated("도메인 캘린더 관련 필드")
    @JvmField
    var isDomainCalendar: Boolean = false

    @JvmField
    var importId: String? = null

    @JvmField
    var cTag: String? = null

    @JvmField
    var syncToken: String? = null

    @JvmField
    var ownerName: String? = null

    @JvmField
    var ownerMail: String? = null

    /**
     * Zero by default, and hasAccountId treats only positive values as an account.
     */
    @JvmField
    var accountId: Int = 0

    @JvmField
    var createDate: String? = null

    @JvmField
    var isHabitReminder: Boolean = false

    @JvmField
    var receivingSharedEventAlarm: Boolean = false

    @JvmField
    var receivingInvitationAlarm: Boolean = false

    @JvmField
    var sharedEventAlarmMediaType: AlarmActionType = AlarmActionType.POPUP

    @JvmField
    var invitationAlarmMediaType: AlarmActionType = AlarmActionType.POPUP

    /**
     * Not written by toContentValues; each CalendarMemberEntity has its own toContentValues.
     */
    @JvmField
    var members: List<CalendarMemberEntity>? = null

    fun isDomainCalendarFlag(): Boolean {
        return isDomainCalendar
    }

    /**
     * Writes the persisted fields under their CalendarSchema column names, but calendarId,
     * displayName, timeZone, isHidden and members are not included. Enums go in as numeric codes,
     * so reading a row back needs the matching lookup from dbCode or roleId.
     */
    override fun toContentValues(): ContentValues {
        val result = ContentValues()

        result.put(CALENDAR_PATH.columnName, path)
        result.put(CALENDAR_NAME.columnName, name)
        result.put(CALENDAR_DESC.columnName, description)
        result.put(CALENDAR_COLOR_ID.columnName, colorId)
        result.put(CALENDAR_TYPE.columnName, calendarType.dbCode)
        result.put(SHARE_YN.columnName, isShared)
        result.put(GRADE_CODE.columnName, aclRole.roleId)
        result.put(SORT_ORDER.columnName, sortOrder)
        result.put(VISIBLE_YN.columnName, isVisible)
        result.put(ACTION_TYPE.columnName, actionType.dbCode)
        result.put(SCHEDULE_NOTI_TIME.columnName, scheduleNotiTime)
        result.put(ANNIVERSARY_NOTI_TIME.columnName, anniversaryNotiTime)
        result.put(DEFAULT_CALENDAR_YN.columnName, isDefault)
        result.put(OWNER_ID.columnName, ownerId)
        // isTimetable is derived from calendarType, so this column is written but no field here is
        // set from it.
        result.put(IS_TIME_TABLE.columnName, isTimetable)
        result.put(OPEN_URL.columnName, openUrl)
        result.put(OPEN_YN.columnName, isOpen)
        result.put(DOMAIN_NAME.columnName, domainName)
        result.put(DOMAIN_ID.columnName, domainId)
        result.put(IS_DOMAIN_CALENDAR.columnName, isDomainCalendar)
        result.put(IMPORT_ID.columnName, importId)
        result.put(C_TAG.columnName, cTag)

        result.put(OWNER_NAME.columnName, ownerName)
        result.put(OWNER_MAIL.columnName, ownerMail)
        result.put(ACCOUNT_ID.columnName, accountId)
        result.put(SYNC_TOKEN.columnName, syncToken)
        result.put(CREATE_DATE.columnName, createDate)
        result.put(IS_HABIT_REMINDER_YN.columnName, isHabitReminder)
        result.put(RECEIVING_SHARED_EVENT_ALARM.columnName, receivingSharedEventAlarm)
        result.put(RECEIVING_INVITATION_ALARM.columnName, receivingInvitationAlarm)
        result.put(SHARED_EVENT_ALARM_MEDIA_TYPE.columnName, sharedEventAlarmMediaType.dbCode)
        result.put(INVITATION_ALARM_MEDIA_TYPE.columnName, invitationAlarmMediaType.dbCode)
        return result
    }

    fun getDisplayName(): String? = (if (isDomainCalendar) "@" else "") + name

    /**
     * True when either notification time string is non-null and non-empty. A string of only spaces
     * still counts as set.
     */
    fun hasNotiTime(): Boolean {
        return StringUtils.isNotEmpty(anniversaryNotiTime) ||
            StringUtils.isNotEmpty(scheduleNotiTime)
    }

    val isSubscribedNotOpen: Boolean
        /**
         * 구독만하고 오픈하지 않은 캘린더
         */
        get() = isSubscriber && !isOpen

    /**
     * 공유가 제한된 일정인지 판별
     */
    fun isRestrictedShare(): Boolean {
        // && binds tighter than ||, so DELEGATER and ONLY_INQUIRY are always restricted, while
        // ASSOCIATE is restricted only when isShared is false. For example, ASSOCIATE with
        // isShared true returns false.
        return aclRole == ACLRole.DELEGATER ||
            aclRole == ACLRole.ONLY_INQUIRY ||
            aclRole == ACLRole.ASSOCIATE && !isShared
    }

    fun isDiary(): Boolean {
        return calendarType == CalendarType.DIARY
    }

    fun hasAccountId(): Boolean {
        // Zero and negative ids both count as no account.
        return accountId > 0
    }

    val isHabit: Boolean
        get() = calendarType == CalendarType.HABIT

    fun isInquiryOnly(): Boolean {
        return aclRole.isInquiryOnly(aclRole)
    }

    fun isMaster(): Boolean {
        return aclRole == ACLRole.MASTER
    }

    fun hasAlarm(): Boolean {
        return actionType != AlarmActionType.NONE
    }

    override fun toString(): String {
        // Joins the id, name, path, description, role id and calendarType enum name with |. Null
        // text fields appear as the word null, for example 5|Work|null|null|... when path and
        // description are unset.
        return calendarId.toString() + SEPARATOR +
            name + SEPARATOR +
            path + SEPARATOR +
            description + SEPARATOR +
            aclRole.roleId + SEPARATOR +
            calendarType.name
    }

    val isReadOnly: Boolean
        get() = aclRole.isReadOnlyOrInquiryOnly()

    fun isReservation(): Boolean {
        // All three conditions must hold: a reservation-type calendar, the ASSOCIATE role and not
        // open. A MASTER on the same calendar type is not a reservation.
        return calendarType == CalendarType.RESERVATION &&
            aclRole == ACLRole.ASSOCIATE &&
            !isOpen
    }

    val isSubscriberOrReservation: Boolean
        get() = isSubscriber || isReservation()

    val isSubscriber: Boolean
        get() = aclRole == ACLRole.SUBSCRIBER

    /**
     * Fixes the Java getter name as isTimetable(), and toContentValues reads it for the
     * IS_TIME_TABLE column.
     */
    @get:JvmName("isTimetable")
    val isTimetable: Boolean
        get() = calendarType == CalendarType.TIMETABLE

    companion object {
        private const val SEPARATOR = "|"

        /**
         * Default calendarId for a new instance.
         */
        const val UNASSIGNED_ID: Long = -1

        /** special 캘린더  */
        const val SPECIAL_CALENDAR_ID_MINUS_9: Long = -9

        const val SPECIAL_CALENDAR_ID_MINUS_10: Long = -10

        const val SPECIAL_CALENDAR_ID_MINUS_11: Long = -11

        const val SPECIAL_CALENDAR_ID_MINUS_12: Long = -12

        const val SPECIAL_CALENDAR_ID_MINUS_13: Long = -13
    }
}
