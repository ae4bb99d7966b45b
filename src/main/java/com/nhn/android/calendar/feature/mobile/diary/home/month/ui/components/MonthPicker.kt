/*
 * Draws a month header for the diary home with left and right arrows that ask the caller to move
 * one month back or forward, and a tappable "yyyy.MM." label that opens a date picker dialog. A
 * remembered isOpen flag links the tap to the dialog: the tap sets it, and the dialog's dismiss
 * listener clears it. The LaunchedEffect keyed on that flag shows the dialog through the
 * activity's fragment manager, or finds it by tag and dismisses it. A chosen day is converted back
 * to a LocalDate and passed to onDateSelected.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Used both to show the dialog and to find it again in the fragment manager, so the two uses must
 * match.
 */
private const val DATE_PICKER_TAG = "date_picker_dialog"

/**
 * 월간 날짜 선택
 * @param localDate 월간 날짜 선택기가 표시하는 날짜
 * @param onSnapToPrevMonth 이전 페이지로 이동
 * @param onDateSelected 특정 해당 월의 날짜가 선택될 때 호출
 * @param onSnapToNextMonth 다음 페이지로 이동
 */
@Composable
fun MonthPicker(
    localDate: LocalDate,
    onSnapToPrevMonth: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onSnapToNextMonth: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Not saved across recreation, so it starts false again; the effect's first run then dismisses
    // any dialog with the tag that the fragment manager still holds.
    var isOpen by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Null when the context is not an AppCompatActivity, and the effect then shows nothing.
    val supportFragmentManager = (context as? AppCompatActivity)?.supportFragmentManager

    // Colors and theme are read here because the dialog is built outside composition, where
    // resources cannot be resolved.
    val onPickTextColor = colorResource(id = R.color.theme_schedule_name)
    val onAccentColor = colorResource(id = R.color.theme_calendar_purple)
    val isDarkTheme = isSystemInDarkTheme()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ic_diary_arrow_cal_left),
            contentDescription = null,
            modifier = Modifier
                .clickableWithOutIndication(onClick = { onSnapToPrevMonth() })
                .padding(
                    horizontal = dimensionResource(id = R.dimen.diary_home_month_picker_icon_padding),
                    vertical = dimensionResource(id = R.dimen.diary_home_month_picker_text_vertical_padding),
                ),
            tint = Color.Unspecified,
        )

        // Tapping the label opens the picker and also logs an analytics event for opening it.
        Row(
            modifier = Modifier.clickableWithOutIndication(onClick = {
                isOpen = true
                Nds.sendEvent(
                    screen = NdsEvents.Screen.DIARY_MONTHLY_VIEW,
                    category = NdsEvents.Category.VIEW,
                    action = NdsEvents.Action.OPEN_DATE_PICKER,
                )
            }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // For example, 2023-03-15 is shown as "2023.03.".
            Text(
                text = localDate.format(DateTimeFormatter.ofPattern("yyyy.MM.")),
                modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.diary_home_month_picker_text_vertical_padding),
                ),
                color = colorResource(id = R.color.theme_diary_content),
                fontSize = spSizeResource(id = R.dimen.diary_home_month_picker_text),
                lineHeight = spSizeResource(id = R.dimen.diary_home_month_picker_line_height),
                fontWeight = FontWeight.Bold,
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_diary_arrow_cal_open),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.diary_home_month_picker_cal_open_padding),
                ),
                tint = Color.Unspecified,
            )
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_diary_arrow_cal_right),
            contentDescription = null,
            modifier = Modifier
                .clickableWithOutIndication(onClick = { onSnapToNextMonth() })
                .padding(
                    horizontal = dimensionResource(id = R.dimen.diary_home_month_picker_icon_padding),
                    vertical = dimensionResource(id = R.dimen.diary_home_month_picker_text_vertical_padding),
                ),
            tint = Color.Unspecified,
        )
    }

    // 열림 상태가 바뀌면 날짜 선택 다이얼로그를 표시하거나 닫는다
    LaunchedEffect(isOpen) {
        // With no fragment manager the flag can still change, but no dialog is shown or dismissed.
        val fragmentManager = supportFragmentManager ?: return@LaunchedEffect
        if (isOpen) {
            // Only isOpen is a key, so the date and colors are the ones captured when the dialog
            // opens. A later change to localDate does not update a dialog that is already showing.
            newDatePickerDialog(
                isDarkTheme = isDarkTheme,
                date = localDate,
                color = onPickTextColor,
                highlightColor = onAccentColor,
                onDateSelected = onDateSelected,
                onDismiss = { isOpen = false },
            ).show(fragmentManager, DATE_PICKER_TAG)
        } else {
            // The cast returns null when no fragment has the tag or it is another type, and then
            // nothing is dismissed.
            val datePickerDialog = fragmentManager
                .findFragmentByTag(DATE_PICKER_TAG) as? DatePickerDialog
            datePickerDialog?.dismiss()
        }
    }
}

/**
 * Both previews use the same name and differ only in night mode, so the light and dark renderings
 * can be compared.
 */
@Preview(name = "2023.3", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "2023.3", showBackground = true)
@Composable
fun MonthPickerPreview() {
    MonthPicker(
        localDate = DiaryMonthDummyDataForPreview.today,
        onSnapToPrevMonth = {},
        onDateSelected = {},
        onSnapToNextMonth = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Builds a picker set to date, styled with the given theme and colors, that reports the picked day
 * and the dialog's dismissal through the two callbacks.
 */
private fun newDatePickerDialog(
    isDarkTheme: Boolean,
    date: LocalDate,
    color: Color,
    highlightColor: Color,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
): DatePickerDialog {
    // The picker counts months from zero, so month is shifted by one in both directions. March (3)
    // is passed as 2, and a pick of 2 becomes month 3 again.
    return DatePickerDialog.newInstance(
        { _, selectedYear, selectedMonth, selectedDay ->
            val selectedDate = LocalDate.of(selectedYear, selectedMonth + 1, selectedDay)
            onDateSelected(selectedDate)
        },
        date.year,
        date.monthValue - 1,
        date.dayOfMonth,
    ).apply {
        setVersion(DatePickerDialog.Version.VERSION_1)
        // Limits the selectable years to the range SupportDateTime allows.
        setYearRange(SupportDateTime.minLocalDate.year, SupportDateTime.maxLocalDate.year)
        setThemeDark(isDarkTheme)
        setAccentColor(highlightColor.toArgb())
        // OK and Cancel share one color, and the accent color is used for highlights.
        setOkColor(color.toArgb())
        setCancelColor(color.toArgb())
        // Whenever the dialog closes, this clears isOpen through onDismiss, so the next tap
        // changes the key and the dialog can open again.
        setOnDismissListener { onDismiss() }
    }
}
