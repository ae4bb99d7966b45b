/*
 * Keeps the notification being edited as Compose snapshot state, seeded from
 * NotificationScreenState and the repetition state, and rebuilt by rememberNotificationState
 * whenever any input changes. Changing the time, type or repeat type recomputes the mode from
 * whether repetition info exists, which also takes it out of Removed. remove() returns everything
 * to defaults at midnight and marks it Removed. save() passes the type and date-time to the
 * callback, with a null date-time when removed.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepeatNotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Stable
class NotificationState(
    private val date: LocalDate?,
    private val screenState: NotificationScreenState,
    private val repetitionState: RepetitionScreenState,
    private val onSaveClick: (NotificationType, LocalDateTime?) -> Unit,
) {
    /**
     * Called without isModal, so a saved scheduleTime wins over midnight of date.
     */
    private val _dateTime = mutableStateOf(screenState.toDateTime(date))
    val dateTime: LocalDateTime
        get() = _dateTime.value

    /**
     * The mode starts as Repeat or Normal, never Removed.
     */
    private val _mode = mutableStateOf(resolveMode())
    val mode: NotificationMode
        get() = _mode.value

    private val _type = mutableStateOf(screenState.notificationType)
    val type: NotificationType
        get() = _type.value

    private val _repeatType = mutableStateOf(screenState.repeatNotificationType)
    val repeatType: RepeatNotificationType
        get() = _repeatType.value

    /**
     * Only reset() increments this, and only remove() calls reset(), so it counts removals since
     * creation.
     */
    private val _version = mutableStateOf(0L)
    val version: Long
        get() = _version.value

    val isRemoved: Boolean
        get() = mode == NotificationMode.Removed

    /**
     * repetitionState is fixed for this instance, so this always gives the same answer; calling it
     * is what moves the mode out of Removed.
     */
    private fun resolveMode(): NotificationMode = if (repetitionState.hasRepeatInfo) {
        NotificationMode.Repeat
    } else {
        NotificationMode.Normal
    }
    /**
     * Unlike the initial value, this ignores scheduleTime and uses midnight of date or of today.
     */
    private fun reset() {
        setDateTime(screenState.toDateTime(date, isModal = true))
        setVersion(version.inc())
    }

    private fun setDateTime(dateTime: LocalDateTime) {
        _dateTime.value = dateTime
    }

    private fun setMode(mode: NotificationMode) {
        _mode.value = mode
    }

    private fun setType(type: NotificationType) {
        _type.value = type
    }

    private fun setRepeatType(repeatType: RepeatNotificationType) {
        _repeatType.value = repeatType
    }

    private fun setVersion(version: Long) {
        _version.value = version
    }

    fun updateDateTime(dateTime: LocalDateTime) {
        setDateTime(dateTime)

        // The mode is restored only when the value differs from midnight of the original date. For
        // example, 09:00 on date restores it, while midnight on date leaves Removed in place. When
        // date is null, every value counts as changed.
        val hasTimeChanged = dateTime.toLocalDate() != date || dateTime.toLocalTime() != LocalTime.MIDNIGHT
        if (hasTimeChanged) {
            setMode(resolveMode())
        }
    }

    fun updateTime(time: LocalTime) {
        setDateTime(LocalDateTime.of(dateTime.toLocalDate(), time))

        // Only the time is checked, so midnight on any day keeps the current mode.
        val hasTimeChanged = time != LocalTime.MIDNIGHT
        if (hasTimeChanged) {
            setMode(resolveMode())
        }
    }

    fun remove() {
        reset()
        setMode(NotificationMode.Removed)
        setType(NotificationType.PopUp)
        setRepeatType(RepeatNotificationType.TODAY)
    }

    fun save() {
        // A removed notification is saved with a null date-time, though the type is still passed.
        val time = dateTime.takeIf { mode != NotificationMode.Removed }
        onSaveClick(type, time)
    }

    /**
     * Any type change re-resolves the mode, so picking a type after remove() undoes Removed.
     */
    fun updateType(type: NotificationType) {
        setType(type)
        setMode(resolveMode())
    }

    fun updateRepeatType(repeatType: RepeatNotificationType) {
        setRepeatType(repeatType)
        setMode(resolveMode())
    }
}

@Composable
fun rememberNotificationState(
    date: LocalDate?,
    notificationScreenState: NotificationScreenState,
    repetitionScreenState: RepetitionScreenState,
    onSaveClick: (NotificationType, LocalDateTime?) -> Unit,
): NotificationState = remember(date, notificationScreenState, repetitionScreenState, onSaveClick) {
    NotificationState(
        date = date,
        screenState = notificationScreenState,
        repetitionState = repetitionScreenState,
        onSaveClick = onSaveClick,
    )
}
