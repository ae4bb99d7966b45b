package com.nhn.android.calendar.legacy.ui.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.legacy.ui.picker.compose.PickerActionButton
import java.time.LocalDate

internal class DatePickerBottomSheetFragment : BaseComposeBottomSheetFragment() {
    companion object {
        private const val RESULT_KEY = "RESULT_DATE_PICKER_BOTTOM_SHEET_FRAGMENT"
        private const val RESULT_DATE = "RESULT_DATE_PICKER_BOTTOM_SHEET_FRAGMENT"

        /**
         * The listener must be registered on the same manager the sheet posts to, which is its
         * parentFragmentManager. Results are delivered only while lifecycleOwner is at least
         * STARTED.
         */
        fun setResultListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: (LocalDate) -> Unit) {
            fragmentManager.setFragmentResultListener(RESULT_KEY, lifecycleOwner) { _, bundle ->
                fragmentManager.clearFragmentResult(RESULT_KEY)
                // The date was stored through bundleOf as a Serializable, so this cast holds for
                // results sent by this class.
                val receivedDate = bundle.getSerializable(RESULT_DATE) as LocalDate
                listener(receivedDate)
            }
        }
    }

    @Composable
    override fun RenderContent() {
        CalendarThemeContent {
            // The picker always opens on today's date. No initial date is passed in.
            DatePickerBottomSheetContent(
                date = LocalDate.now(),
                onCancel = {
                    dismiss()
                },
                onDateConfirmed = {
                    parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_DATE to it))
                    dismiss()
                },
            )
        }
    }
}

@Composable
private fun DatePickerBottomSheetContent(
    date: LocalDate,
    onCancel: () -> Unit,
    onDateConfirmed: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on date, so a new initial date discards the saved selection. The saver keeps the pick
    // across configuration changes as a Long.
    var selectedDate by rememberSaveable(date, stateSaver = createDateSaver()) { mutableStateOf(date) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape =
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                    ),
            )
            .background(BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(top = 12.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScrollDatePicker(
            date = selectedDate,
            onDateChanged = {
                selectedDate = it
            },
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 16.dp)
                    .padding(bottom = 5.dp),
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PickerActionButton(
                stringResource(R.string.cancel),
                BonUiTheme.colorScheme.green.neutral.foreground.default,
                BonUiTheme.colorScheme.green.neutral.background.default,
                BonUiTheme.colorScheme.green.neutral.stroke.divider,
                BonUiTheme.typoScheme.labelMedium400,
                onCancel,
                Modifier.weight(1f),
            )
            PickerActionButton(
                stringResource(R.string.confirm),
                BonUiTheme.colorScheme.green.neutral.foreground.inverted.default,
                BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                Color.Transparent,
                BonUiTheme.typoScheme.labelMedium600,
                { onDateConfirmed(selectedDate) },
                Modifier.weight(1f),
            )
        }
    }
}

@Preview
@Composable
private fun DatePickerBottomSheetContentPreview() {
    CalendarThemeContent {
        DatePickerBottomSheetContent(
            date = LocalDate.now(),
            {},
            {},
        )
    }
}

// Saves the date as its epoch day.
private fun createDateSaver(): Saver<LocalDate, Long> {
    // The save and restore are exact inverses, so the LocalDate comes back unchanged.
    return Saver(
        save = { localDate -> localDate.toEpochDay() },
        restore = { epochDay -> LocalDate.ofEpochDay(epochDay) }
    )
}
