/*
 * Declares the contract for storing and reading schedules: adding, editing, copying, renaming,
 * completing and deleting events, looking them up by id, uid or id pair, and building day, detail
 * and wear views. Every method is abstract except the two static helpers in DefaultImpls, which
 * fill in an omitted argument and forward to the abstract method on the given repository.
 * applyEventChange is a suspending call seen from Java, so it takes a Continuation.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange;
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.core.model.wear.WearEvent;
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo;
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import java.time.LocalDate;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScheduleRepository {
    long addSchedule(@NotNull EventData eventData, @NotNull SyncType syncType);

    /**
     * Takes both the stored EventData and the edited one together with an EditType; all four
     * arguments are non-null.
     */
    long editSchedule(
            @NotNull EventData originEventData,
            @NotNull EventData newEventData,
            @NotNull EditType editType,
            @NotNull SyncType syncType
    );

    void removeSchedule(long scheduleId);

    void renameSchedule(long scheduleId, @NotNull String name);

    /**
     * isSH is passed through as a plain flag; this interface gives it no further meaning.
     */
    long copySchedule(long scheduleId, boolean isSH);

    @NotNull
    String getEventUid(long scheduleId);

    /**
     * The result may be null, so callers must check it before use; findEventByIds and getEvent2
     * follow the same rule.
     */
    @Nullable
    EventData findEventByUid(@NotNull String uid);

    @Nullable
    EventData findEventByIds(@NotNull String eventId, @NotNull String calendarId);

    @Nullable
    EventData getEvent2(long eventId);

    @Nullable
    UIEventResource getEventResource(int calendarType, @NotNull String serviceCalendarId);

    /**
     * Unlike addSchedule and editSchedule, syncType may be null here.
     */
    boolean deleteSchedule(long scheduleId, boolean campusByCalendarId, @Nullable SyncType syncType);

    boolean isCompleted(long scheduleId, boolean isCompleted);
    
    boolean isEditable(@NotNull EventData eventData, @NotNull EditType editType, @Nullable String calendarId);

    /**
     * Takes a list of ids and returns a non-null list, so an implementation has to return an empty
     * list rather than null.
     */
    @NotNull
    List<EventDetail> getEventDetails(@NotNull List<Long> eventIds);

    long modifyCompleteSchedule(long scheduleId, boolean isCompleted, @NotNull Datetime datetime, @NotNull SyncType syncType);

    @NotNull
    List<WearEvent> getWearEvents(
            @NotNull LocalDateTimeRange localDateTimeRange, @NotNull List<Long> calendarIds, boolean isKorean
    );

    void setReadStatus(long eventId, boolean isRead);

    /**
     * Suspending function in its Java form: the Continuation is typed for
     * ChangeStatus.EventChangeStatus, and the Object result is either that status or the coroutine
     * suspension marker, with the status then delivered through the continuation.
     */
    @Nullable
    Object applyEventChange(
            @NotNull ChangeInfo.EventChangeInfo eventChangeInfo,
            @NotNull Continuation<? super ChangeStatus.EventChangeStatus> continuation
    );

    @NotNull List<ScheduleModel> getDaySchedules(@NotNull LocalDate localDate, boolean isWorkingDay);

    /**
     * Static helpers that supply default arguments; callers pass the real values plus a bitmask
     * marking which parameters were omitted.
     */
    final class DefaultImpls {
        /**
         * Forwards to modifyCompleteSchedule after filling in any omitted argument; only syncType
         * has a default.
         */
        public static long modifyCompleteSchedule$default(ScheduleRepository scheduleRepository, long scheduleId, boolean isCompleted, Datetime datetime, SyncType syncType, int mask, Object handler) {
            // A non-null handler means a super call with defaults, which these helpers do not
            // support, so it throws UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: modifyCompleteSchedule");
            }
            // Bit value 8 marks syncType as omitted. Example: mask 8 turns the call into
            // modifyCompleteSchedule(id, flag, datetime, SyncType.PARTIAL), while mask 0 passes
            // syncType through unchanged.
            if ((mask & 8) != 0) {
                syncType = SyncType.PARTIAL;
            }
            return scheduleRepository.modifyCompleteSchedule(scheduleId, isCompleted, datetime, syncType);
        }

        public static List getDaySchedules$default(ScheduleRepository scheduleRepository, LocalDate localDate, boolean isWorkingDay, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDaySchedules");
            }
            // Bit value 2 marks isWorkingDay as omitted. Example: mask 2 forces isWorkingDay to
            // false whatever was passed; mask 0 keeps the caller's value.
            if ((mask & 2) != 0) {
                isWorkingDay = false;
            }
            return scheduleRepository.getDaySchedules(localDate, isWorkingDay);
        }
    }
}
