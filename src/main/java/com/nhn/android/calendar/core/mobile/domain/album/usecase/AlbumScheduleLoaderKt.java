/*
 * Small predicates used when loading album schedules: one keeps only general, all-day and
 * anniversary schedule types, and one flags calendars whose grade code is the read-only delegater
 * role. Each public function forwards to a private one of the same logic.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource;
import com.nhn.android.calendar.core.model.acl.ACLRole;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource;

public final class AlbumScheduleLoaderKt {
  /**
   * Any type other than GENERAL, ALLDAY or ANNIVERSARY returns false, so every type not listed is
   * excluded.
   */
  private static final boolean isNonTaskScheduleType(SimpleScheduleResource resource) {
    return resource.getType() == ScheduleType.GENERAL || resource.getType() == ScheduleType.ALLDAY || resource.getType() == ScheduleType.ANNIVERSARY;
  }

  /**
   * Identity comparison with ACLRole.READONLY_DELEGATER; any other grade, including a null one,
   * gives false.
   */
  private static final boolean hasReadOnlyDelegaterRole(CalendarCommonResource resource) {
    return resource.getGradeCode() == ACLRole.READONLY_DELEGATER;
  }

  /**
   * Public entry point used to decide whether a simple schedule is shown in the album.
   */
  public static final boolean isDisplayableSimpleSchedule(SimpleScheduleResource resource) {
    return isNonTaskScheduleType(resource);
  }

  /**
   * Public entry point; true only for the read-only delegater grade.
   */
  public static final boolean isReadOnlyDelegatedCalendar(CalendarCommonResource resource) {
    return hasReadOnlyDelegaterRole(resource);
  }
}
