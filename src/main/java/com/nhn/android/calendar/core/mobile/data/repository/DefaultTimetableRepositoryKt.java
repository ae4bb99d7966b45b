/*
 * Converts between the Timetable row object and the TimetableResource model, field by field, in
 * both directions. toTimetable copies every value without checks. toTimetableResource requires the
 * two semester dates and the two display times, and throws when one of them is null. Those four
 * fields are checked in a fixed order, so a row missing several reports only the first, in the
 * order start date, end date, display start, display end.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableResource;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;

import java.time.LocalDateTime;

public final class DefaultTimetableRepositoryKt {
   public static final Timetable toTimetable(TimetableResource resource) {
      return mapToTimetable(resource);
   }

   public static final TimetableResource toTimetableResource(Timetable timetable) {
      return mapToTimetableResource(timetable);
   }

   /**
    * Fills a new Timetable by writing its public fields directly. A null date or time in the
    * resource is copied as null, so a Timetable built here can later fail the reverse mapping.
    */
   private static final Timetable mapToTimetable(TimetableResource resource) {
      Timetable timetable = new Timetable();
      timetable.calendarId = resource.getCalendarId();
      timetable.timetableType = resource.getTimetableType();
      timetable.semesterStartDate = resource.getSemesterStartDate();
      timetable.semesterEndDate = resource.getSemesterEndDate();
      timetable.endDayType = resource.getEndDayType();
      timetable.displayStartTime = resource.getDisplayStartTime();
      timetable.displayEndTime = resource.getDisplayEndTime();
      timetable.includeZeroLesson = resource.getIncludeZeroLesson();
      timetable.lessonMinute = resource.getLessonMinute();
      timetable.restMinute = resource.getRestMinute();
      timetable.lunchAfterLesson = resource.getLunchAfterLesson();
      timetable.lunchMinute = resource.getLunchMinute();
      timetable.cleanAfterLesson = resource.getCleanAfterLesson();
      timetable.cleanMinute = resource.getCleanMinute();
      timetable.timetableVersion = resource.getTimetableVersion();
      return timetable;
   }

   // Dates and display times are required; a missing one fails with the calendar id in the message
   private static final TimetableResource mapToTimetableResource(Timetable timetable) {
      // The calendar id is read first because every error message embeds it. For example, with
      // calendarId 42 and no start date, the exception text ends in calendarId=42.
      long calendarId = timetable.calendarId;
      TimetableType timetableType = timetable.timetableType;
      LocalDateTime semesterStartDate = timetable.semesterStartDate;
      String message = "시간표 학기 시작 날짜가 없습니다. calendarId=" + calendarId;
      if (semesterStartDate == null) {
         throw new NullPointerException(message);
      } else {
         LocalDateTime semesterEndDate = timetable.semesterEndDate;
         message = "시간표 학기 종료 날짜가 없습니다. calendarId=" + calendarId;
         if (semesterEndDate == null) {
            throw new NullPointerException(message);
         } else {
            // endDayType, like timetableType above, is passed on without a null check.
            EndDayType endDayType = timetable.endDayType;
            String displayStartTime = timetable.displayStartTime;
            message = "시간표 교시 시작 시각이 없습니다. calendarId=" + calendarId;
            if (displayStartTime == null) {
               throw new NullPointerException(message);
            } else {
               String displayEndTime = timetable.displayEndTime;
               message = "시간표 교시 종료 시각이 없습니다. calendarId=" + calendarId;
               if (displayEndTime == null) {
                  throw new NullPointerException(message);
               } else {
                  // The remaining fields are primitives, so they are copied as they are. Zero or
                  // negative minute values are not rejected.
                  boolean includeZeroLesson = timetable.includeZeroLesson;
                  int lessonMinutes = timetable.lessonMinute;
                  int restMinute = timetable.restMinute;
                  int lunchAfterLesson = timetable.lunchAfterLesson;
                  int lunchMinute = timetable.lunchMinute;
                  int cleanAfterLesson = timetable.cleanAfterLesson;
                  int cleanMinute = timetable.cleanMinute;
                  int timetableVersion = timetable.timetableVersion;
                  // Arguments follow the TimetableResource constructor order. The lesson numbers
                  // and minute values are adjacent ints, so swapping two of them would still
                  // compile and would silently mix up the values.
                  return new TimetableResource(calendarId, timetableType, semesterStartDate, semesterEndDate, endDayType, displayStartTime, displayEndTime, includeZeroLesson, lessonMinutes, restMinute, lunchAfterLesson, lunchMinute, cleanAfterLesson, cleanMinute, timetableVersion);
               }
            }
         }
      }
   }
}
