package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.time.LocalDate

/**
 * 날짜 선택 팝업의 상태 관리.
 *
 * 선택 완료 후 [consumeSelectedDate]로 날짜를 꺼내고, 선택 날짜는 null로 초기화된다.
 */
@Stable
class AlbumAttachDatePickerState(
    isVisible: Boolean = false,
) {
    var isVisible: Boolean by mutableStateOf(isVisible)
        private set

    /**
     * This is a plain field, not snapshot state, so setting it triggers no recomposition.
     */
    private var _selectedDate: LocalDate? = null

    fun show() {
        isVisible = true
    }

    fun setSelectedDate(date: LocalDate) {
        _selectedDate = date
    }

    /**
     * Returns null if no date was set since the last consume. The popup is hidden either way.
     */
    fun consumeSelectedDate(): LocalDate? {
        return _selectedDate.also {
            _selectedDate = null
            isVisible = false
        }
    }
}

/**
 * The state is built once for this slot, so changing isVisible after the first call has no effect.
 */
@Composable
fun rememberAlbumAttachDatePickerState(isVisible: Boolean = false): AlbumAttachDatePickerState =
    remember { AlbumAttachDatePickerState(isVisible) }
