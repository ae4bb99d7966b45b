/*
 * Chooses whether a reminder is shown as MAIL or POPUP from two sets of alarm types. MAIL wins
 * only when popup types are absent and mail types are present; every other combination gives
 * POPUP.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder;

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType;

import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetReminderTapTypeUseCase {
    
    public @NotNull ReminderType getReminderType(@Nullable Set<? extends AlarmType> popupAlarmTypes, @Nullable Set<? extends AlarmType> mailAlarmTypes) {
        // A null set counts the same as an empty one. For example, popup empty and mail {A} gives
        // MAIL; popup {A} and mail {B} gives POPUP; both null gives POPUP.
        return (popupAlarmTypes == null || popupAlarmTypes.isEmpty()) && (mailAlarmTypes != null && !mailAlarmTypes.isEmpty()) ? ReminderType.MAIL : ReminderType.POPUP;
    }
    
    @Inject
    public GetReminderTapTypeUseCase() {
    }
}
