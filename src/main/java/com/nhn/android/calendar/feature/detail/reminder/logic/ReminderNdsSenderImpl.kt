/*
 * Sends reminder-screen user actions to Nds, but only for the event-add alarm screen. Nothing is
 * logged until sendForSchedule stores a schedule type and UI type. Every other method wraps one
 * Nds.sendEvent under EVENT_ADD_ALARM in runIfAlarmScreen, which checks those stored values.
 * ReminderType.POPUP picks POPUP or LIST_POPUP; any other type picks MAIL or LIST_MAIL.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import javax.inject.Inject

class ReminderNdsSenderImpl @Inject constructor() : ReminderNdsSender {

    /**
     * Set only by sendForSchedule; it may still be null when passed to isEventAddAlarmScreen.
     */
    private var scheduleType: ScheduleType? = null

    private var reminderUiType: ReminderUiType? = null

    // Logs only while the event-add alarm screen is shown
    private fun runIfAlarmScreen(action: () -> Unit) {
        // A null reminderUiType means sendForSchedule has not run yet, so the action is dropped.
        reminderUiType?.let {
            if (it.isEventAddAlarmScreen(scheduleType)) action()
        }
    }

    /**
     * Only logs the header BACK action; the stored schedule and UI types stay as they are.
     */
    override fun clearAll() {
        runIfAlarmScreen {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK,
            )
        }
    }

    override fun sendAll() {
        runIfAlarmScreen {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.SAVE,
            )
        }
    }

    /**
     * Any type other than POPUP, not just a mail type, is logged as MAIL.
     */
    override fun sendAdded(reminderTapType: ReminderType) {
        runIfAlarmScreen {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM,
                NdsEvents.Category.TAB,
                if (reminderTapType == ReminderType.POPUP) NdsEvents.Action.POPUP
                else NdsEvents.Action.MAIL,
            )
        }
    }

    override fun sendRefresh() {
        runIfAlarmScreen {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM,
                NdsEvents.Category.FOOTER,
                NdsEvents.Action.MANAGE_CALENDAR,
            )
        }
    }

    override fun sendWithAlarm(reminderType: ReminderType, alarmType: AlarmType) {
        runIfAlarmScreen {
            // When the alarm type has no matching Nds action, nothing is logged.
            AlarmTypeUtils.getNdsAction(alarmType)?.let {
                Nds.sendEvent(
                    NdsEvents.Screen.EVENT_ADD_ALARM,
                    if (reminderType == ReminderType.POPUP)
                        NdsEvents.Category.LIST_POPUP
                    else
                        NdsEvents.Category.LIST_MAIL,
                    it,
                )
            }
        }
    }

    /**
     * Sends nothing itself; a later call replaces both values and so changes whether the other
     * methods log.
     */
    override fun sendForSchedule(scheduleType: ScheduleType, reminderUiType: ReminderUiType) {
        this.scheduleType = scheduleType
        this.reminderUiType = reminderUiType
    }

    /**
     * Same category choice as sendUpdated, but with CUSTOM_DELETE instead of CUSTOM.
     */
    override fun sendRemoved(reminderType: ReminderType) {
        runIfAlarmScreen {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM,
                if (reminderType == ReminderType.POPUP)
                    NdsEvents.Category.LIST_POPUP
                else
                    NdsEvents.Category.LIST_MAIL,
                NdsEvents.Action.CUSTOM_DELETE,
            )
        }
    }

    override fun sendUpdated(reminderType: ReminderType) {
        runIfAlarmScreen {
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_ALARM,
                if (reminderType == ReminderType.POPUP)
                    NdsEvents.Category.LIST_POPUP
                else
                    NdsEvents.Category.LIST_MAIL,
                NdsEvents.Action.CUSTOM,
            )
        }
    }
}
