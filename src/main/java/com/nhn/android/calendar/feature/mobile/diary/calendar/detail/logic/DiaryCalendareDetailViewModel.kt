/*
 * Holds the diary notification-time setting for a detail screen and tracks its editing and saving
 * state. Collecting diaryNotificationTime first loads the stored time from DiarySettingRepository
 * into notificationTime. After that it mirrors every change the setters make. save writes the
 * current notificationTime back, and editState moves through EDITED, SAVING and SAVED.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.support.extension.stateInViewModel
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiarySettingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DiaryCalendareDetailViewModel @Inject constructor(
    private val diarySettingRepository: DiarySettingRepository,
) : ViewModel() {
    /**
     * The block runs only when collected, so notificationTime, declared below, is already
     * initialized when it is used.
     */
    private val initialDataLoadFlow = flow<Unit> {
        notificationTime.update {
            diarySettingRepository.getDiaryTime()
        }
        emit(Unit)
    }

    private val notificationTime = MutableStateFlow<LocalTime?>(null)

    /**
     * combine emits only once both flows have emitted. The single Unit from the load therefore
     * holds back the first value until the stored time is read, and later changes reuse that Unit.
     */
    val diaryNotificationTime = initialDataLoadFlow
        .combine(notificationTime) { _, time -> time }
        .stateInViewModel(this, null)

    var editState by mutableStateOf(DiaryCalendarDetailEditState.INIT)
        private set

    var editCount by mutableLongStateOf(0)
        private set

    fun setNotificationEnabled(enabled: Boolean) {
        if (enabled) {
            notificationTime.value = LocalTimeSupport.ceilToHour()
            // editCount rises only when the notification is turned on, not when it is turned off.
            editCount += 1
        } else {
            notificationTime.value = null
        }
        editState = DiaryCalendarDetailEditState.EDITED
    }

    fun setNotificationTime(time: LocalTime?) {
        // Setting the same time again returns early, so editState does not change to EDITED.
        if (time == notificationTime.value) {
            return
        }
        notificationTime.value = time
        editState = DiaryCalendarDetailEditState.EDITED
    }

    fun save() {
        viewModelScope.launch {
            // SAVED is set only after setDiaryTime returns. If that call throws, the state stays
            // SAVING.
            editState = DiaryCalendarDetailEditState.SAVING
            diarySettingRepository.setDiaryTime(notificationTime.value)
            editState = DiaryCalendarDetailEditState.SAVED
        }
    }
}
