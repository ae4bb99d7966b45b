/*
 * Groups four injected reminder use cases (alarm selection toggling, alarm type listing, tap type
 * lookup and adapter footer UI type) into one data class, so a consumer can receive them all
 * through a single constructor parameter.
 */
package com.nhn.android.calendar.domain.reminder

import com.nhn.android.calendar.core.mobile.domain.reminder.GetAlarmTypeListUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetReminderAdapterFooterUiTypeUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetReminderTapTypeUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.ToggleAlarmSelectionUseCase

import javax.inject.Inject

data class ReminderUseCases @Inject constructor(
    val toggleAlarmSelection: ToggleAlarmSelectionUseCase,
    val getAlarmTypeList: GetAlarmTypeListUseCase,
    val getReminderTapType: GetReminderTapTypeUseCase,
    val getReminderAdapterFooterUiType: GetReminderAdapterFooterUiTypeUseCase,
)
