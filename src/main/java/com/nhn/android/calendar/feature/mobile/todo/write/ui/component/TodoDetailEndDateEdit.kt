package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroup
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupStyle
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.component.chip.findGenericType
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelDatePicker
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.EndDateType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toChipTypes
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTextChip
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import java.time.LocalDate

/**
 * Chip group that turns the tapped chip back into an EndDateType before calling onEndDateSelected.
 */
@Composable
fun TodoDetailEndDateChipGroup(
    uiColor: UiColor,
    endDateChipTypes: List<ChipType>,
    selectedEndDateChipType: ChipType,
    onEndDateSelected: (EndDateType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // If findGenericType finds no EndDateType for the tapped chip, it returns null and the
    // callback is not called. Keying remember on the list and the callback keeps the same lambda
    // across recompositions until either of them changes.
    ChipGroup(
        chipTypes = endDateChipTypes,
        selectedItem = selectedEndDateChipType,
        onSelectChipType = remember(endDateChipTypes, onEndDateSelected) {
            { chipType ->
                endDateChipTypes.findGenericType(chipType, EndDateType.values().toList())?.let(onEndDateSelected)
            }
        },
        modifier = modifier,
        chipGroupStyle = ChipGroupStyle.Fill(uiColor),
        contentPadding = PaddingValues(
            vertical = 0.dp,
            horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin),
        ),
        spaceBetweenChips = 5.dp,
    )
}

/**
 * Shows the end date editor only while date is non-null; a null date renders nothing and starts no
 * effect.
 */
@Composable
fun TodoDetailEndDateEdit(
    date: LocalDate?,
    categoryUiColor: UiColor,
    onEndDateChange: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    onCustomToggleChanged: (Boolean) -> Unit = {},
) {
    val isVisible = date != null
    val today = getToday()
    val endDateChipTypes = EndDateType.values().toChipTypes()

    // remember has no keys, so the type is resolved from today and date only on first composition.
    // After that it changes only through a chip tap or the LaunchedEffect below.
    var endDateType: EndDateType by remember { mutableStateOf(EndDateType.resolveEndDateType(today, date)) }

    if (isVisible) {
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(12.dp))
            TodoDetailEndDateChipGroup(
                uiColor = categoryUiColor,
                endDateChipTypes = endDateChipTypes,
                selectedEndDateChipType = endDateType.toTextChip(),
                onEndDateSelected = {
                    logEndDateTypeSelected(it)
                    endDateType = it
                    if (endDateType != EndDateType.Custom) {
                        // A preset chip's date is today plus its days count; a type with days = 1
                        // yields the day after today. Custom sends no date here, because the date
                        // comes from the picker shown below instead.
                        onEndDateChange(today.plusDays(it.days.toLong()))
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )

            if (endDateType == EndDateType.Custom) {
                // The picker opens on the current end date, so switching to Custom first shows the
                // date already set.
                val pickerDate = date ?: LocalDate.now()
                Column {
                    Spacer(modifier = Modifier.height(12.dp))
                    DefaultWheelDatePicker(
                        date = pickerDate,
                        onDateChanged = {
                            if (pickerDate != it) {
                                logCustomDateChanged()
                            }
                            onEndDateChange(it)
                        },
                        onIdleChanged = onCustomToggleChanged,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                            .fillMaxWidth()
                            .height(180.dp)
                            .border(1.dp, colorResource(R.color.wheel_picker_border_color), RoundedCornerShape(12.dp)),
                    )
                }
            }
        }

        // Re-derive the selected chip when the date changes, unless a custom date is being picked
        LaunchedEffect(date) {
            // The early return keeps the Custom chip selected while the user scrolls the picker.
            // Without it, a picked date could resolve to a preset type and the picker would
            // disappear mid-edit.
            if (endDateType == EndDateType.Custom) return@LaunchedEffect
            endDateType = EndDateType.resolveEndDateType(today, date)
        }
    }
}

/**
 * Light and dark previews use today's date, so the editor is visible and the chip matching today's
 * date is selected.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TodoDetailEndDateEditPreview() {
    TodoDetailEndDateEdit(
        date = LocalDate.now(),
        categoryUiColor = AppThemeColorSupport.getUiColor(
            LocalContext.current,
            CategoryColorType.CATEGORY_COLOR_1.colorId,
        ),
        onEndDateChange = {},
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The when has one branch for each of the four EndDateType values, and each branch sends the event
 * matching the chip the user tapped.
 */
private fun logEndDateTypeSelected(endDateType: EndDateType) {
    when (endDateType) {
        EndDateType.Today -> logTodaySelected()
        EndDateType.Tomorrow -> logTomorrowSelected()
        EndDateType.NextWeek -> logNextWeekSelected()
        EndDateType.Custom -> logCustomSelected()
    }
}

/**
 * Each logging helper sends one event under the TASK_ADD screen and EDIT category; only the action
 * differs.
 */
private fun logNextWeekSelected() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_NEXT_WEEK)
}

private fun logTodaySelected() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_TODAY)
}

private fun logTomorrowSelected() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_TOMORROW)
}

private fun logCustomSelected() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SELECT_DATE_CUSTOM)
}

/**
 * Called only from the wheel picker callback, and only when the date actually moves away from the
 * picker's starting value.
 */
private fun logCustomDateChanged() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CHANGE_DATE)
}
