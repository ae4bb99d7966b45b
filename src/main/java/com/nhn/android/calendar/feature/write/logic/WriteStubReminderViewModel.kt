/*
 * Keeps the alarm selection for a write screen's reminder picker as two LiveData sets of
 * AlarmType, one for popup alarms and one for mail alarms, plus the current tab, a dirty flag and
 * a limit-exceeded flag. Callers seed the sets through setupAlarmDefaults, applyNotifications or
 * loadAlarmsFromCalendar, which all funnel into applyAlarmSets. That call also takes a snapshot
 * copy and picks the tab. User edits then replace the sets with new HashSet instances and raise
 * dirty. clearDirty commits the edits as the new snapshot, while restoreSnapshots rolls them back.
 * The finished selection is read out through buildEventNotifications, buildReminderDataList or
 * getAlarmSummaryText, and the track methods send Nds events.
 */
package com.nhn.android.calendar.feature.write.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.domain.reminder.GetAlarmTypeListUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetReminderTapTypeUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.ShouldSetDefaultReminderUseCase
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.write.ui.OnWriteActivityModeListener
import com.nhn.android.calendar.feature.write.ui.WriteStubReminder
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.support.util.ReminderUtils
import java.time.LocalDateTime

/**
 * reminderUiType is fixed for the model's lifetime and steers single-choice behaviour, the default
 * schedule type, the summary suffix and whether tracking events are sent.
 */
class WriteStubReminderViewModel(val reminderUiType: ReminderUiType) : ViewModel() {

    // ===== Use cases =====
    private val alarmTypeListUseCase = GetAlarmTypeListUseCase()
    private val reminderTapTypeUseCase = GetReminderTapTypeUseCase()
    private val sortedReminderDataListUseCase = GetSortedReminderDataListUseCase()
    private val shouldSetDefaultReminderUseCase = ShouldSetDefaultReminderUseCase()

    // ===== LiveData =====
    val reminderType = MutableLiveData(ReminderType.POPUP)
    val scheduleType = MutableLiveData(ScheduleType.ALLDAY)
    val alarmEnabled = MutableLiveData(true)
    /**
     * Edits never mutate these sets in place. Each change assigns a fresh HashSet, so observers
     * get a new value and the snapshots stay independent.
     */
    val popupAlarmTypes = MutableLiveData(HashSet<AlarmType>())
    val mailAlarmTypes = MutableLiveData(HashSet<AlarmType>())
    /**
     * Copies of the last committed selection. restoreSnapshots brings them back, so edits made
     * after the last applyAlarmSets, clearDirty or removeAlarmByTag can be undone.
     */
    private var popupAlarmSnapshot = HashSet<AlarmType>()
    private var mailAlarmSnapshot = HashSet<AlarmType>()
    val dirty = MutableLiveData(false)
    val limitExceeded = MutableLiveData(false)

    // ===== Custom alarm dialog state =====
    val customDialogVisible = MutableLiveData(false)
    /**
     * A non-null value means the custom dialog is editing an existing alarm, so
     * applyCustomReminder replaces it instead of adding. pendingReminderType records which set
     * that alarm lived in.
     */
    private var pendingCustomAlarm: AlarmCustomType? = null
    private var pendingReminderType: ReminderType? = null

    init {
        // Timetable and subject reminders are timed, so they start as GENERAL instead of the
        // ALLDAY default.
        if (reminderUiType == ReminderUiType.TIMETABLE || reminderUiType == ReminderUiType.SUBJECT) {
            setScheduleType(ScheduleType.GENERAL)
        }
    }

    val isAllDayOrAnniversary: Boolean
        get() = scheduleType.value == ScheduleType.ALLDAY || scheduleType.value == ScheduleType.ANNIVERSARY

    fun isModeSupported(mode: OnWriteActivityModeListener.WriteActivityMode?): Boolean =
        ReminderUtils.isReminderUiVisible(reminderUiType, mode)

    /**
     * Returns null while scheduleType holds no value; otherwise true if the UI type shows either
     * default-alarm info row.
     */
    fun getDefaultAlarmVisible(): Boolean? = scheduleType.value?.let {
        reminderUiType.isDefaultAlarmInfoVisible() || reminderUiType.isDefaultAlarmLinkInfoVisible(it)
    }

    fun setScheduleType(scheduleType: ScheduleType) {
        this.scheduleType.value = scheduleType
    }

    fun setupAlarmDefaults(
        scheduleType: ScheduleType,
        hiddenAllDayType: Boolean,
        hasAlarm: Boolean,
        scheduleNotificationTime: String,
        anniversaryNotificationTime: String,
        actionType: AlarmActionType,
    ) {
        this.scheduleType.value = scheduleType
        // When hiddenAllDayType is set, the picker is disabled but the sets are still filled
        // below.
        alarmEnabled.value = !hiddenAllDayType

        // With no alarm, both sets and both snapshots are emptied, and the tab is recomputed from
        // the empty sets.
        if (!hasAlarm) {
            clearAlarms()
        }

        if (hasAlarm && shouldSetDefaultReminderUseCase.shouldSetDefaultReminder(scheduleType)) {
            var alarmType: AlarmType = AlarmTypeUtils.getAlarmScheduleType(scheduleNotificationTime)
            if (alarmType === AlarmCustomType.EMPTY) {
                alarmType = AlarmScheduleType.SCHEDULED_TIME
            }

            if (isAllDayOrAnniversary) {
                alarmType = AlarmTypeUtils.getAlarmAnniversaryType(anniversaryNotificationTime)
                if (alarmType === AlarmCustomType.EMPTY) {
                    alarmType = AlarmAnniversaryType.MIDNIGHT_DAY
                }
            }

            val popupSet = HashSet<AlarmType>()
            val mailSet = HashSet<AlarmType>()
            popupSet.add(alarmType)
            mailSet.add(alarmType)

            // The single default goes into both sets, then POPUP keeps only the popup copy and
            // MAIL keeps only the mail copy. Any other action type leaves the alarm in both sets.
            if (actionType == AlarmActionType.POPUP) {
                mailSet.clear()
            } else if (actionType == AlarmActionType.MAIL) {
                popupSet.clear()
            }

            applyAlarmSets(popupSet, mailSet)
        }
    }

    /**
     * At most one notification is built from the calendar's time and action. The hasAccountId()
     * result is passed as hiddenAllDayType, so alarmEnabled becomes its negation.
     */
    fun loadAlarmsFromCalendar(calendar: Calendar) {
        val notiList = ArrayList<EventNotification>()
        val time = calendar.scheduleNotiTime
        val action = calendar.actionType
        // If either value is null, the list stays empty and applyNotifications installs two empty
        // sets.
        if (time != null && action != null) {
            val notification = EventNotification(0, time, action)
            notification.alarmType =
                AlarmTypeUtils.getAlarmScheduleType(notification.scheduleTime)
            notiList.add(notification)
        }
        applyNotifications(true, calendar.hasAccountId(), notiList)
    }

    /**
     * alarmEnabled is updated even when hasAlarm is false. In that case the sets and snapshots are
     * left untouched and false is returned.
     */
    fun applyNotifications(
        hasAlarm: Boolean,
        hiddenAllDayType: Boolean,
        notiList: ArrayList<EventNotification>?,
    ): Boolean {
        alarmEnabled.value = !hiddenAllDayType
        if (!hasAlarm) return false

        val popupSet = HashSet<AlarmType>()
        val mailSet = HashSet<AlarmType>()

        if (notiList != null) {
            for (notification in notiList) {
                // Notifications with another action type or a null alarmType are dropped, and
                // duplicate alarm types collapse into one set entry.
                if (notification.actionType == AlarmActionType.POPUP) {
                    notification.alarmType?.let { popupSet.add(it) }
                } else if (notification.actionType == AlarmActionType.MAIL) {
                    notification.alarmType?.let { mailSet.add(it) }
                }
            }
        }

        applyAlarmSets(popupSet, mailSet)
        return true
    }

    private fun clearAlarms() {
        applyAlarmSets(HashSet(), HashSet())
    }

    /**
     * Order matters: the sets are stored first so the snapshots copy them, and the tab is then
     * chosen from the final sets.
     */
    private fun applyAlarmSets(popupSet: HashSet<AlarmType>, mailSet: HashSet<AlarmType>) {
        popupAlarmTypes.value = popupSet
        mailAlarmTypes.value = mailSet
        updateSnapshots()
        updateReminderTypeFromAlarms()
    }

    /**
     * Copying keeps each snapshot a separate instance from the LiveData value.
     */
    private fun updateSnapshots() {
        val popup = HashSet<AlarmType>()
        popupAlarmTypes.value?.let { popup.addAll(it) }
        popupAlarmSnapshot = popup

        val mail = HashSet<AlarmType>()
        mailAlarmTypes.value?.let { mail.addAll(it) }
        mailAlarmSnapshot = mail
    }

    /**
     * True when each set is null or empty.
     */
    val isAlarmEmpty: Boolean
        get() = popupAlarmTypes.value.isNullOrEmpty() && mailAlarmTypes.value.isNullOrEmpty()

    /**
     * Example for a single-choice UI holding popup {A}. Tapping B clears both sets, then the
     * toggle below adds B, giving {B}. Tapping A does nothing for CALENDAR. For TIMETABLE or
     * SUBJECT, tapping A leaves both sets empty and marks dirty.
     */
    fun selectAlarm(alarmType: AlarmType) {
        if (reminderUiType.singleChoice && !isAlarmEmpty) {
            val contains = isAlarmSelected(alarmType)

            if (contains && reminderUiType == ReminderUiType.CALENDAR) return

            popupAlarmTypes.value = HashSet()
            mailAlarmTypes.value = HashSet()

            val isTimetableOrSubject =
                reminderUiType == ReminderUiType.TIMETABLE || reminderUiType == ReminderUiType.SUBJECT
            if (contains && isTimetableOrSubject) {
                dirty.value = true
                return
            }
        }

        if (reminderType.value == ReminderType.POPUP) {
            val popup = popupAlarmTypes.value
            if (popup != null) {
                val updated = toggleAlarmType(popup, alarmType)
                // The toggled set plus the other set may hold at most COUNT_LIMIT. For example,
                // mail 4 plus popup going from 6 to 7 gives 11, so limitExceeded is raised and the
                // popup set keeps its old value.
                if ((mailAlarmTypes.value?.size ?: 0) + updated.size > COUNT_LIMIT) {
                    limitExceeded.value = true
                } else {
                    popupAlarmTypes.value = updated
                    dirty.value = true
                }
            }
        } else {
            val mail = mailAlarmTypes.value
            if (mail != null) {
                val updated = toggleAlarmType(mail, alarmType)
                if ((popupAlarmTypes.value?.size ?: 0) + updated.size > COUNT_LIMIT) {
                    limitExceeded.value = true
                } else {
                    mailAlarmTypes.value = updated
                    dirty.value = true
                }
            }
        }
    }

    /**
     * Returns silently if the tag lacks a type or alarm. The snapshots are refreshed and dirty is
     * not set, so this removal survives a later restoreSnapshots.
     */
    fun removeAlarmByTag(tag: WriteStubReminder.ReminderRemoveButtonTag) {
        val tagType = tag.reminderType ?: return
        val tagAlarm = tag.alarmType ?: return

        if (tagType == ReminderType.POPUP) {
            popupAlarmTypes.value?.let { popupAlarmTypes.value = HashSet(it - tagAlarm) }
        } else {
            mailAlarmTypes.value?.let { mailAlarmTypes.value = HashSet(it - tagAlarm) }
        }
        updateSnapshots()
    }

    /**
     * Uses a strict less-than, so the custom dialog opens only while fewer than 10 alarms exist in
     * total. At exactly 10, limitExceeded is raised instead.
     */
    fun checkAlarmLimit() {
        val mailSize = mailAlarmTypes.value?.size ?: 0
        val popupSize = popupAlarmTypes.value?.size ?: 0
        if (mailSize + popupSize < COUNT_LIMIT) {
            customDialogVisible.value = true
        } else {
            limitExceeded.value = true
        }
    }

    fun clearLimitExceeded() {
        limitExceeded.value = false
    }

    /**
     * Remembers the alarm being edited and the tab it sits in, so replaceCustomAlarm can remove it
     * from the right set even if the user switches type.
     */
    fun startCustomAlarmEdit(alarmCustomType: AlarmCustomType) {
        pendingCustomAlarm = alarmCustomType
        pendingReminderType = reminderType.value
        customDialogVisible.value = true
    }

    // Removes the custom alarm from the set of the currently selected tab
    fun removeCustomAlarm(alarmCustomType: AlarmCustomType) {
        // With no current tab, nothing is removed and dirty stays unchanged.
        val type = reminderType.value ?: return
        when (type) {
            ReminderType.POPUP -> {
                popupAlarmTypes.value?.let {
                    popupAlarmTypes.value = HashSet(it - alarmCustomType)
                    dirty.value = true
                }
            }
            ReminderType.MAIL -> {
                mailAlarmTypes.value?.let {
                    mailAlarmTypes.value = HashSet(it - alarmCustomType)
                    dirty.value = true
                }
            }
        }
    }

    /**
     * If the time or type is null, the call does nothing and any pending edit state is kept.
     */
    fun applyCustomReminder(time: LocalDateTime?, type: ReminderType?) {
        if (time != null && type != null) {
            if (pendingCustomAlarm != null) {
                replaceCustomAlarm(time, type)
            } else {
                addCustomAlarm(time, type)
            }
        }
    }

    /**
     * The new alarm goes into the set chosen in the dialog, and the tab then switches to that type
     * so the user sees where it landed.
     */
    private fun addCustomAlarm(time: LocalDateTime, type: ReminderType) {
        val alarm = AlarmCustomType.createByLocalDateTime(time)
        when (type) {
            ReminderType.POPUP -> {
                popupAlarmTypes.value?.let {
                    popupAlarmTypes.value = HashSet(it + alarm)
                    dirty.value = true
                }
            }
            ReminderType.MAIL -> {
                mailAlarmTypes.value?.let {
                    mailAlarmTypes.value = HashSet(it + alarm)
                    dirty.value = true
                }
            }
        }
        reminderType.value = type
    }

    /**
     * The old alarm is removed from the set it was recorded in and the new one is added to the
     * requested set, so an edit can move an alarm between popup and mail. If either pending value
     * is null, the method returns and leaves the pending state as it is.
     */
    private fun replaceCustomAlarm(time: LocalDateTime, type: ReminderType) {
        val oldAlarm = pendingCustomAlarm ?: return
        val oldType = pendingReminderType ?: return
        val newAlarm = AlarmCustomType.createByLocalDateTime(time)

        when (oldType) {
            ReminderType.POPUP -> {
                popupAlarmTypes.value?.let {
                    popupAlarmTypes.value = HashSet(it - oldAlarm)
                }
            }
            ReminderType.MAIL -> {
                mailAlarmTypes.value?.let {
                    mailAlarmTypes.value = HashSet(it - oldAlarm)
                }
            }
        }

        when (type) {
            ReminderType.POPUP -> {
                popupAlarmTypes.value?.let {
                    popupAlarmTypes.value = HashSet(it + newAlarm)
                }
            }
            ReminderType.MAIL -> {
                mailAlarmTypes.value?.let {
                    mailAlarmTypes.value = HashSet(it + newAlarm)
                }
            }
        }

        dirty.value = true
        reminderType.value = type
        pendingCustomAlarm = null
        pendingReminderType = null
    }

    /**
     * Only the set for the current tab is checked. An alarm present only in the other set counts
     * as not selected.
     */
    private fun isAlarmSelected(alarm: AlarmType): Boolean {
        if (reminderType.value == ReminderType.POPUP) {
            val select = popupAlarmTypes.value
            if (select != null && select.isNotEmpty() && select.contains(alarm)) {
                return true
            }
        }
        if (reminderType.value == ReminderType.MAIL) {
            val select = mailAlarmTypes.value
            if (select != null && select.isNotEmpty() && select.contains(alarm)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns a new set with the type removed if present, or added if absent; the input set is not
     * modified.
     */
    private fun toggleAlarmType(set: HashSet<AlarmType>, type: AlarmType): HashSet<AlarmType> {
        return if (set.contains(type)) {
            HashSet(set - type)
        } else {
            HashSet(set + type)
        }
    }

    fun getAvailableAlarmTypes(): List<AlarmType> {
        // ANNIVERSARY is passed to the use case as ALLDAY, and every other non-all-day type as
        // GENERAL.
        val scheduleType = if (isAllDayOrAnniversary) ScheduleType.ALLDAY else ScheduleType.GENERAL
        return alarmTypeListUseCase.getAlarmTypes(reminderUiType, scheduleType)
    }

    /**
     * Each alarm becomes a notification with id 0 and its dbCode, popup entries first, then mail
     * entries.
     */
    fun buildEventNotifications(): ArrayList<EventNotification> {
        val notiList = ArrayList<EventNotification>()
        popupAlarmTypes.value?.forEach { alarm ->
            notiList.add(
                EventNotification(0, alarm.dbCode, AlarmActionType.POPUP),
            )
        }
        mailAlarmTypes.value?.forEach { alarm ->
            notiList.add(
                EventNotification(0, alarm.dbCode, AlarmActionType.MAIL),
            )
        }
        return notiList
    }

    /**
     * Only one alarm's text survives: the loops overwrite alarmText, so with several alarms the
     * last one visited wins, and mail alarms are visited after popup ones.
     */
    fun getAlarmSummaryText(): String {
        var alarmText = ""
        popupAlarmTypes.value?.forEach { alarm ->
            alarmText = AlarmTypeUtils.getText(alarm)
        }
        mailAlarmTypes.value?.forEach { alarm ->
            alarmText = AlarmTypeUtils.getText(alarm)
        }
        alarmText = when {
            alarmText.isEmpty() -> {
                ResourceUtils.getString(R.string.repeat_none)
            }
            // Timetable summaries also say whether the alarm is popup or mail.
            isTimetable -> {
                "$alarmText${getAlarmSuffix()}"
            }
            else -> {
                alarmText
            }
        }
        return alarmText
    }

    private val isTimetable: Boolean
        get() = reminderUiType == ReminderUiType.TIMETABLE

    /**
     * The use case decides which tab to show from the current pair of sets.
     */
    fun updateReminderTypeFromAlarms() {
        val tapType = reminderTapTypeUseCase.getReminderType(
            popupAlarmTypes.value,
            mailAlarmTypes.value,
        )
        reminderType.value = tapType
    }

    /**
     * The mail label is used only when the popup set is null or empty; otherwise the popup label
     * is used.
     */
    private fun getAlarmSuffix(): String {
        return if (popupAlarmTypes.value.isNullOrEmpty()) {
            " ${ResourceUtils.getString(R.string.schedule_alarm_mail_text)}"
        } else {
            " ${ResourceUtils.getString(R.string.schedule_alarm_popup_text)}"
        }
    }

    /**
     * Null sets are passed as empty sets to the sorting use case.
     */
    fun buildReminderDataList(): List<ReminderData> {
        val pair = AlarmSetPair(
            popupAlarmTypes.value ?: emptySet(),
            mailAlarmTypes.value ?: emptySet(),
        )
        return sortedReminderDataListUseCase.buildSortedReminderDataList(pair)
    }

    /**
     * Commits the current selection: later restoreSnapshots calls return to this state.
     */
    fun clearDirty() {
        dirty.value = false
        updateSnapshots()
    }

    /**
     * Copies the snapshots back and clears dirty. The tab is not recomputed here.
     */
    fun restoreSnapshots() {
        popupAlarmTypes.value = HashSet(popupAlarmSnapshot)
        mailAlarmTypes.value = HashSet(mailAlarmSnapshot)
        dirty.value = false
    }

    fun setReminderType(type: ReminderType) {
        reminderType.value = type
    }

    fun setPendingCustomAlarm(alarm: AlarmCustomType?) {
        pendingCustomAlarm = alarm
    }

    fun setPendingReminderType(type: ReminderType?) {
        pendingReminderType = type
    }

    fun hideCustomDialog() {
        customDialogVisible.value = false
    }

    fun resetPendingCustomAlarm() {
        pendingCustomAlarm = null
        pendingReminderType = null
    }

    fun getPendingCustomAlarm(): AlarmCustomType? = pendingCustomAlarm

    fun getPendingReminderType(): ReminderType? = pendingReminderType

    companion object {
        // Maximum number of popup and mail alarms together
        private const val COUNT_LIMIT = 10
    }

    fun trackReminderTab(reminderType: ReminderType) {
        // Each tracking method sends only on the event-add-alarm screen, as judged from
        // reminderUiType and the current schedule type.
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        val action = if (reminderType == ReminderType.POPUP) NdsEvents.Action.POPUP else NdsEvents.Action.MAIL
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, NdsEvents.Category.TAB, action)
    }

    fun trackCustomDelete() {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        // With no current tab, no event is sent.
        val category = when (reminderType.value) {
            ReminderType.POPUP -> NdsEvents.Category.LIST_POPUP
            ReminderType.MAIL -> NdsEvents.Category.LIST_MAIL
            else -> return
        }
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD_ALARM,
            category,
            NdsEvents.Action.CUSTOM_DELETE,
        )
    }

    fun trackAlarmSave() {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD_ALARM,
            NdsEvents.Category.HEADER,
            NdsEvents.Action.SAVE,
        )
    }

    fun trackCustomAlarm() {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        val category = when (reminderType.value) {
            ReminderType.POPUP -> NdsEvents.Category.LIST_POPUP
            ReminderType.MAIL -> NdsEvents.Category.LIST_MAIL
            else -> return
        }
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD_ALARM,
            category,
            NdsEvents.Action.CUSTOM,
        )
    }

    fun trackAlarmBack() {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD_ALARM,
            NdsEvents.Category.HEADER,
            NdsEvents.Action.BACK,
        )
    }

    /**
     * This method skips the event-add-alarm screen guard and uses the scheduleType argument, not
     * the LiveData. The screen and category are chosen by write type, and for other write types by
     * schedule type.
     */
    fun trackReminderAddScreen(writeType: WriteType, scheduleType: ScheduleType, isEdit: Boolean) {
        when (writeType) {
            WriteType.TIMETABLE -> {
                if (isEdit) {
                    Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT)
                } else {
                    Nds.sendEvent(
                        NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                        NdsEvents.Category.MENU,
                        NdsEvents.Action.ALERT_TYPE,
                    )
                }
            }
            WriteType.CALENDAR -> {
                Nds.sendEvent(
                    NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    NdsEvents.Category.MENU,
                    NdsEvents.Action.ALERT_TYPE,
                )
            }
            WriteType.SUBJECT -> {
                Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT)
            }
            else -> {
                // Schedule types other than ALLDAY, GENERAL and ANNIVERSARY send nothing.
                when (scheduleType) {
                    ScheduleType.ALLDAY, ScheduleType.GENERAL -> {
                        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT)
                    }
                    ScheduleType.ANNIVERSARY -> {
                        Nds.sendEvent(
                            NdsEvents.Screen.ANNIVERSARY_ADD,
                            NdsEvents.Category.EDIT,
                            NdsEvents.Action.ALERT,
                        )
                    }
                    else -> return
                }
            }
        }
    }

    fun trackAlarmDelete() {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        // Unlike the other guarded events, this one is reported on the EVENT_ADD screen.
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD,
            NdsEvents.Category.EDIT,
            NdsEvents.Action.ALARM_DELETE,
        )
    }

    fun trackAlarmManageFooter() {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_ADD_ALARM,
            NdsEvents.Category.FOOTER,
            NdsEvents.Action.MANAGE_CALENDAR,
        )
    }

    fun trackAlarmListItem(alarmType: AlarmType) {
        if (!reminderUiType.isEventAddAlarmScreen(scheduleType.value)) {
            return
        }
        // No event is sent when the alarm type has no Nds action or no tab is set. The category
        // follows the current tab, with any non-POPUP tab counted as mail.
        val action = AlarmTypeUtils.getNdsAction(alarmType)
        val reminderType = reminderType.value
        if (action != null && reminderType != null) {
            val category = if (reminderType == ReminderType.POPUP) {
                NdsEvents.Category.LIST_POPUP
            } else {
                NdsEvents.Category.LIST_MAIL
            }
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_ALARM, category, action)
        }
    }
}
