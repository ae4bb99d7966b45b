/*
 * Builds the month header: a MonthPicker showing the view model's visible year-month above a
 * weekday row, plus a year-month bottom sheet shown while a saveable Boolean flag is true.
 * Clicking the picker logs an event and sets the flag. Confirming moves the view model to the
 * chosen month and clears the flag, while cancelling or the sheet being hidden only clear it. The
 * flag lives in composition and is passed to each helper as a parameter.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.DayOfTheWeek
import com.nhn.android.calendar.core.model.setting.MonthUserData
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.ui.component.MonthPicker
import com.nhn.android.calendar.legacy.ui.picker.compose.YearMonthPickerBottomSheet

import java.time.DayOfWeek
import java.time.YearMonth

/**
 * [PhotoAlbumActivity]의 월 선택 영역 — 월 피커 트리거 + 요일 헤더 + 월 선택 시트.
 */
class PhotoAlbumMonthPickerContent(private val activity: PhotoAlbumActivity) {
    private fun getMonthUserData(monthUserData: State<MonthUserData?>): MonthUserData? {
        return monthUserData.value
    }

    private fun getPickerYearMonth(pickerYearMonth: State<YearMonth>): YearMonth {
        return pickerYearMonth.value
    }

    /**
     * Sets the view model's month before closing the sheet. The activity parameter shadows the
     * class property, and the caller passes that same property.
     */
    private fun onMonthPicked(
        activity: PhotoAlbumActivity,
        isPickerShown: MutableState<Boolean>,
        it: YearMonth,
    ) {
        activity.photoAlbumViewModel.moveToMonth(it)
        setPickerShown(isPickerShown, false)
    }

    private fun onPickerDismissed(isPickerShown: MutableState<Boolean>) {
        setPickerShown(isPickerShown, false)
    }

    private fun onPickerCancelled(isPickerShown: MutableState<Boolean>) {
        setPickerShown(isPickerShown, false)
    }

    // 시트 표시 여부 State 생성.
    private fun createPickerState(): MutableState<Boolean> = mutableStateOf(false)

    private fun isPickerShown(isPickerShown: MutableState<Boolean>): Boolean {
        return isPickerShown.value
    }

    private fun setPickerShown(
        isPickerShown: MutableState<Boolean>,
        value: Boolean,
    ) {
        isPickerShown.value = value
    }

    // 피커 클릭: NDS(월 피커 오픈) + 시트 오픈을 한 번에 처리.
    private fun onMonthPickerClicked(isPickerShown: MutableState<Boolean>) {
        // Logs on every click, including when the flag is already true.
        AlbumNds.logDualView(NdsEvents.Category.HEADER, NdsEvents.Action.OPEN_DATE_PICKER)
        setPickerShown(isPickerShown, true)
    }

    @Composable
    fun MonthPickerContent() {
        val collectedMonthUserData = activity.photoAlbumViewModel.monthUserData.collectAsStateWithLifecycle()
        val collectedPickerYearMonth = activity.photoAlbumViewModel.visibleYearMonth.collectAsStateWithLifecycle()
        // rememberSaveable keeps the mutableStateOf flag across activity recreation, so a sheet
        // that was open before a rotation is shown again afterwards.
        val isPickerShown = rememberSaveable { createPickerState() } // 월 선택 시트 표시 여부.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MonthPicker(
                yearMonth = getPickerYearMonth(collectedPickerYearMonth),
                onClick = { onMonthPickerClicked(isPickerShown) },
            )
            // Until monthUserData emits a non-null value, the week starts on Sunday and isBonUi
            // receives true.
            val startDayOfWeek = getMonthUserData(collectedMonthUserData)?.startDayOfWeek ?: DayOfWeek.SUNDAY
            val isBlueSaturday = getMonthUserData(collectedMonthUserData)?.isBlueSaturday ?: true
            DayOfTheWeek(
                weekStartDayOfWeek = startDayOfWeek,
                isBonUi = isBlueSaturday,
            )
        }

        // rememberCalendarSheetState is called only inside this branch, so a sheet state is
        // composed only while the flag is true. The current visible month seeds the sheet each
        // time it opens.
        if (isPickerShown(isPickerShown)) {
            YearMonthPickerBottomSheet(
                state = rememberCalendarSheetState(),
                initialYearMonth = getPickerYearMonth(collectedPickerYearMonth),
                onConfirm = { onMonthPicked(activity, isPickerShown, it) },
                onCancel = { onPickerCancelled(isPickerShown) },
                onHidden = { onPickerDismissed(isPickerShown) },
            )
        }
    }
}
