/*
 * Builds a copy of an event and its attached parts, making a new object for each part.
 * copyEventData starts from a fresh EventData and fills each slot through the matching per-type
 * copier below, and list slots go through copyList, which applies a copier to each element. Every
 * copier returns null for null input; otherwise it returns a new instance whose fields are
 * assigned one by one. Date-like values on Event are cloned. The invitee and links of an
 * EventDetail are plain fields assigned as they are, so the copy shares those objects with its
 * source.
 */
package com.nhn.android.calendar.legacy.model.db.event

import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition

object EventDataUtils {
    /**
     * A null part in target stays null in the result. For example, an event with no dday and no
     * files yields a copy whose dday and files are null, not empty.
     */
    fun copyEventData(target: EventData): EventData {
        return EventData().apply {
            event = copyEvent(target.event)
            eventDetail = copyEventDetail(target.eventDetail)
            repetition = copyRepetition(target.repetition)
            dday = copyDday(target.dday)
            eventNotifications = copyList(target.eventNotifications) { copyNotification(it) }
            files = copyList(target.files) { copyFile(it) }
            invitees = copyList(target.invitees) { copyInvitee(it) }
            repeatException = copyRepeatException(target.repeatException)
        }
    }

    /**
     * Rebuilds Event field by field. A property that is not assigned here keeps the default of a
     * new Event() in the copy.
     */
    fun copyEvent(event: Event?): Event? {
        return event?.let { original ->
            Event().apply {
                eventId = original.eventId
                calendarId = original.calendarId
                schedulePath = original.schedulePath
                scheduleId = original.scheduleId
                scheduleType = original.scheduleType
                dateType = original.dateType
                content = original.content
                importantYn = original.importantYn
                completeYn = original.completeYn
                stickerId = original.stickerId
                repeatCompositionType = original.repeatCompositionType
                // Called without a safe call, so the copy always gets its own date object rather
                // than the original's.
                repeatEndDatetime = original.repeatEndDatetime.clone()
                appointmentType = original.appointmentType
                notificationYn = original.notificationYn
                waitScheduleYn = original.waitScheduleYn
                lastUpdateDatetime = original.lastUpdateDatetime
                place = original.place
                busyStatus = original.busyStatus
                uid = original.uid
                viewScheduleYn = original.viewScheduleYn
                lastSyncDatetime = original.lastSyncDatetime
                categoryColorId = original.categoryColorId
                includeFileYn = original.includeFileYn
                sensitivity = original.sensitivity
                appointmentOptionJointType = original.appointmentOptionJointType
                goalType = original.goalType
                startTimezone = original.startTimezone
                endTimezone = original.endTimezone
                createDate = original.createDate
                eTag = original.eTag
                writerUuid = original.writerUuid
                stickerPosition = original.stickerPosition
                statusCode = original.statusCode
                // The nested repetition is rebuilt through copyRepetition rather than shared.
                repetition = copyRepetition(original.repetition)
                hidden = original.hidden

                // Nullable date values are cloned only when present; a null in the original stays
                // null.
                dateRange = original.dateRange?.clone()
                memo = original.memo
                originalStart = original.originalStart?.clone()
                originalEnd = original.originalEnd?.clone()
                start = original.start?.clone()
                end = original.end?.clone()
                subjectId = original.subjectId
                sequence = original.sequence
                lastModifier = original.lastModifier
            }
        }
    }

    /**
     * Assignment order matters here. Setting masterEmail on the new, invitee-less detail makes its
     * setter create a MASTER Invitee from the still-default nick name "", and masterNickName then
     * renames it. The later invitee assignment then replaces that object with the original's
     * invitee, or with null if the original had none.
     */
    fun copyEventDetail(eventDetail: EventDetail?): EventDetail? {
        return eventDetail?.let { original ->
            EventDetail().apply {
                eventId = original.eventId
                masterEmail = original.masterEmail
                masterNickName = original.masterNickName
                memoContent = original.memoContent
                map = original.map
                writer = original.writer
                scrapLink = original.scrapLink
                scrapTitle = original.scrapTitle
                shortUrl = original.shortUrl
                goalStatusType = original.goalStatusType
                anniversaryDate = original.anniversaryDate
                mapType = original.mapType
                mapLatitude = original.mapLatitude
                mapLongitude = original.mapLongitude
                locationSid = original.locationSid
                mapName = original.mapName
                mapAddress = original.mapAddress
                mapTel = original.mapTel
                // Assigns the original's Invitee object itself, because invitee is a plain field.
                // Later masterEmail or masterNickName writes on either detail therefore change
                // that shared object. The links list below is shared the same way.
                invitee = original.invitee
                businessCategory = original.businessCategory
                links = original.links
            }
        }
    }

    /**
     * Like the other single-object copiers below, returns null for null input and otherwise a new
     * instance carrying only the fields listed.
     */
    fun copyRepetition(repetition: Repetition?): Repetition? {
        return repetition?.let { original ->
            Repetition().apply {
                eventId = original.eventId
                rrule = original.rrule
            }
        }
    }

    fun copyNotification(eventNotification: EventNotification?): EventNotification? {
        return eventNotification?.let { original ->
            EventNotification().apply {
                eventId = original.eventId
                scheduleTime = original.scheduleTime
                actionType = original.actionType
                isDirect = original.isDirect
                alarmType = original.alarmType
            }
        }
    }

    fun copyDday(dday: Dday?): Dday? {
        return dday?.let { original ->
            Dday().apply {
                ddayId = original.ddayId
                eventId = original.eventId
                isDdayChecked = original.isDdayChecked
            }
        }
    }

    fun copyFile(file: File?): File? {
        return file?.let { original ->
            File().apply {
                eventId = original.eventId
                fileUrl = original.fileUrl
                fileName = original.fileName
                fileSize = original.fileSize
                fileType = original.fileType
                calendarPath = original.calendarPath
                uriString = original.uriString
                isLocalUpload = original.isLocalUpload
                scheduleId = original.scheduleId
            }
        }
    }

    fun copyInvitee(invitee: Invitee?): Invitee? {
        return invitee?.let { original ->
            Invitee().apply {
                eventId = original.eventId
                email = original.email
                attendeeType = original.attendeeType
                name = original.name
                replyStatus = original.replyStatus
                nickname = original.nickname
                memo = original.memo
            }
        }
    }

    fun copyRepeatException(repeatException: RepeatException?): RepeatException? {
        return repeatException?.let { original ->
            RepeatException().apply {
                parentEventId = original.parentEventId
                exceptionDate = original.exceptionDate
                eventId = original.eventId
            }
        }
    }

    /**
     * Makes a new list and maps each element in order. Null input gives null and an empty list
     * gives a new empty list; for example, [a, b] becomes [map(a), map(b)].
     */
    fun <T> copyList(data: ArrayList<T>?, map: (T) -> T): ArrayList<T>? {
        return data?.let {
            ArrayList<T>().apply {
                for (item in data) {
                    add(map(item))
                }
            }
        }
    }
}
