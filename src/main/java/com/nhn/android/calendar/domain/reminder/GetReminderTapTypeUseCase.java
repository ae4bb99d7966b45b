/*
 * Picks the reminder channel for a tap from two optional sets of alarms: POPUP wins whenever popup
 * alarms exist, MAIL is chosen only when there are mail alarms and no popup alarms, and POPUP is
 * the fallback.
 */
package com.nhn.android.calendar.domain.reminder;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType;

import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class GetReminderTapTypeUseCase {
   public static final int $stable = 0;

   @Inject
   public GetReminderTapTypeUseCase() {
   }

   @NotNull
   public final ReminderType invoke(@Nullable Set<? extends AlarmType> popupList, @Nullable Set<? extends AlarmType> mailList) {
      ReminderType reminderType;
      // Null and empty are treated alike. For example, popupList null with mailList holding one
      // alarm gives MAIL, and both empty gives POPUP.
      if (popupList != null && !popupList.isEmpty()) {
         reminderType = ReminderType.POPUP;
      } else if (mailList != null && !mailList.isEmpty()) {
         reminderType = ReminderType.MAIL;
      } else {
         // When neither set has entries the result is still POPUP, so the method never returns
         // null.
         reminderType = ReminderType.POPUP;
      }

      return reminderType;
   }
}
