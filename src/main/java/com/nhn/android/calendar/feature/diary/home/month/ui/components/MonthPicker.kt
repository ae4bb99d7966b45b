/*
 * Draws a month header with previous and next arrows around a tappable "yyyy.MM." label that opens
 * a date picker dialog. Tapping the label sets a remembered boolean and logs an analytics event. A
 * LaunchedEffect keyed on that boolean then builds a DatePickerDialog and shows it through the
 * host activity's support fragment manager under a fixed tag, or finds and dismisses it by that
 * tag once the flag turns false. The onDismiss lambda handed to the dialog resets the flag so that
 * a later tap can reopen it. A picked date has its zero-based month converted back and is passed
 * to onDateSelected.
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.components

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.extendedClickable
import com.nhn.android.calendar.core.compose.common.textUnitResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryMonthDummyDataForPreview
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun MonthPicker(
    localDate: LocalDate,
    onSnapToPrevMonth: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onSnapToNextMonth: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This remembered flag is the only link between the label's click handler and the effect that
    // shows the dialog. Because the effect is keyed on its value, setting it to true while it is
    // already true starts nothing new.
    val isPickerOpen = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // This is null when the composition's context is not an AppCompatActivity, and then the effect
    // returns without showing or dismissing anything.
    val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager

    // Both colors are resolved here because colorResource is composable and cannot be called
    // inside the LaunchedEffect block or the plain helper below.
    val scheduleNameColor = colorResource(R.color.theme_schedule_name)
    val todayColor = colorResource(R.color.theme_calendar_purple)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_diary_arrow_cal_left),
            contentDescription = null,
            modifier = Modifier
                .extendedClickable { onSnapToPrevMonth() }
                .padding(
                    vertical = dimensionResource(id = R.dimen.diary_home_month_picker_text_vertical_padding),
                    horizontal = dimensionResource(id = R.dimen.diary_home_month_picker_icon_padding),
                ),
            tint = Color.Unspecified,
        )

        Row(
            modifier = Modifier.extendedClickable { openDatePicker(isPickerOpen) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = localDate.format(DateTimeFormatter.ofPattern("yyyy.MM.")),
                modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.diary_home_month_picker_text_vertical_padding),
                ),
                fontSize = textUnitResource(R.dimen.diary_home_month_picker_text),
                color = colorResource(id = R.color.theme_diary_content),
                fontWeight = FontWeight.Bold,
                lineHeight = textUnitResource(R.dimen.diary_home_month_picker_line_height),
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
                .extendedClickable { onSnapToNextMonth() }
                .padding(
                    vertical = dimensionResource(id = R.dimen.diary_home_month_picker_text_vertical_padding),
                    horizontal = dimensionResource(id = R.dimen.diary_home_month_picker_icon_padding),
                ),
            tint = Color.Unspecified,
        )
    }

    // Shows or dismisses the date picker dialog whenever the open state changes.
    LaunchedEffect(key1 = isPickerOpen.value) {
        // On first composition the flag is false, so when a fragment manager exists the else
        // branch runs and removes any DatePickerDialog already registered under the tag.
        val fm = fragmentManager ?: return@LaunchedEffect
        if (isPickerOpen.value) {
            // The effect is keyed only on the flag, so the dialog starts from the localDate that
            // was current when it opened. Later changes to that date do not update an open dialog.
            createDatePickerDialog(
                date = localDate,
                onDateSelected = onDateSelected,
                onDismiss = { isPickerOpen.value = false },
                scheduleNameColor = scheduleNameColor,
                todayColor = todayColor,
            ).show(fm, DATE_PICKER_TAG)
        } else {
            // Only a fragment that is actually a DatePickerDialog is dismissed, so any other
            // fragment under this tag is left alone.
            fm.findFragmentByTag(DATE_PICKER_TAG)?.let {
                if (it is DatePickerDialog) {
                    it.dismiss()
                }
            }
        }
    }
}

private fun createDatePickerDialog(
    date: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    scheduleNameColor: Color,
    todayColor: Color,
): DatePickerDialog {
    // java.time months run from 1 to 12, while the dialog uses zero-based months. March, value 3,
    // goes in as 2, and a picked monthOfYear of 2 comes back as 3.
    val calendar = DatePickerDialog.newInstance(
        { _, year, monthOfYear, dayOfMonth -> onDateSelected(LocalDate.of(year, monthOfYear + 1, dayOfMonth)) },
        date.year,
        date.monthValue - 1,
        date.dayOfMonth,
    )

    calendar.setVersion(DatePickerDialog.Version.VERSION_1)
    // Selectable years are bounded by the years of SupportDateTime's minimum and maximum dates.
    calendar.setYearRange(SupportDateTime.minLocalDate.year, SupportDateTime.maxLocalDate.year)
    calendar.o1(AppThemeSupport.isDarkMode)
    calendar.R0(todayColor.toArgb())
    calendar.f1(scheduleNameColor.toArgb())
    calendar.T0(scheduleNameColor.toArgb())
    calendar.l1 { onDismiss() }

    return calendar
}

private fun openDatePicker(isPickerOpen: MutableState<Boolean>) {
    // Setting the flag is what opens the dialog: the effect restarts with true on the next
    // recomposition. The analytics call itself does not affect display.
    isPickerOpen.value = true
    Nds.sendEvent(
        screen = NdsEvents.Screen.DIARY_MONTHLY_VIEW,
        category = NdsEvents.Category.VIEW,
        action = NdsEvents.Action.OPEN_DATE_PICKER,
    )
}

/**
 * The show call and findFragmentByTag both use this tag, so they must stay identical or dismissing
 * by flag will no longer find the dialog.
 */
private const val DATE_PICKER_TAG = "date_picker_dialog"

/**
 * The two previews render the same sample date in light and in night mode.
 */
@Preview(name = "2023.3", showBackground = true)
@Preview(name = "2023.3", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun MonthPickerPreview() {
    MonthPicker(
        modifier = Modifier.fillMaxSize(),
        localDate = DiaryMonthDummyDataForPreview.localDate,
        onSnapToPrevMonth = {},
        onDateSelected = {},
        onSnapToNextMonth = {},
    )
}
