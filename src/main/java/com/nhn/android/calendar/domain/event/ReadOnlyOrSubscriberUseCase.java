/*
 * Reports whether a schedule's calendar gives the user the SUBSCRIBER or ASSOCIATE role, returning
 * true for either and false otherwise.
 */
package com.nhn.android.calendar.domain.event;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.common.usecase.UseCase;
import com.nhn.android.calendar.core.model.acl.ACLRole;
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ReadOnlyOrSubscriberUseCase extends UseCase<ScheduleUiData, Boolean> {
  public static final int STABILITY_PARAMETERS = 0;

  @Inject
  public ReadOnlyOrSubscriberUseCase() {
  }

  /**
   * A null schedule or missing calendar info gives a null role, which matches neither constant, so
   * the result is false. For example, SUBSCRIBER returns true at the final line, ASSOCIATE returns
   * true through the second comparison, and any other role returns false.
   */
  private boolean isReadOnlyOrSubscriber(final ScheduleUiData scheduleUiData) {
      Calendar calendarInfo;
      if (scheduleUiData != null) {
          calendarInfo = scheduleUiData.getCalendarInfo();
      } else {
          calendarInfo = null;
      }
      if ((calendarInfo != null ? calendarInfo.aclRole : null) != ACLRole.SUBSCRIBER) {
          return (calendarInfo != null ? calendarInfo.aclRole : null) == ACLRole.ASSOCIATE;
      }
      return true;
  }

  @Override
  @NotNull
  protected Boolean execute(@Nullable final ScheduleUiData scheduleUiData) {
      return Boolean.valueOf(isReadOnlyOrSubscriber(scheduleUiData));
  }

}
