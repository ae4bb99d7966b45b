package com.nhn.android.calendar.feature.main.day.ui.components

import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.domain.habit.HabitUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.checkbox.LottieCheckBoxAnimation
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.ui.model.CheckBoxLottieUiState
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleDummyForPreview
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.rememberCheckBoxLottieUiState
import com.nhn.android.calendar.feature.mobile.sticker.ui.components.StickerItem
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport

@Composable
fun LottieCheckBox(
    checked: Boolean,
    checkBoxLottieUiState: CheckBoxLottieUiState,
    modifier: Modifier = Modifier,
) {
    // Arguments are positional, so their order must match LottieCheckBoxAnimation's parameters:
    // the two compositions, then their progress values, the dynamic properties, the modifier, and
    // the particle and check box sizes.
    LottieCheckBoxAnimation(
        checkBoxLottieUiState.particleComposition,
        checkBoxLottieUiState.checkComposition,
        checkBoxLottieUiState.particleAnimatable.progress,
        checkBoxLottieUiState.checkAnimatable.progress,
        checkBoxLottieUiState.dynamicProperties,
        modifier,
        dimensionResource(id = R.dimen.todo_or_habit_lottie_particle_size),
        dimensionResource(id = R.dimen.todo_or_habit_lottie_check_box_size),
    )

    // Re-runs whenever the UI state object or the incoming checked value changes and re-applies
    // that value with false. The tap handler passes true instead.
    LaunchedEffect(checkBoxLottieUiState, checked) {
        checkBoxLottieUiState.setChecked(checked, false)
    }
}

@Composable
fun TodoOrHabit(
    state: TodoOrHabitScreenState,
    modifier: Modifier = Modifier,
    onCheckChange: (TodoOrHabitScreenState, Boolean) -> Unit = { _, _ -> },
    onClick: () -> Unit = {},
) {
    // Keyed on state, so a new state instance resets the flag to isComplete, while local toggles
    // survive recompositions that reuse the same instance.
    var checked by remember(state) { mutableStateOf(state.isComplete) }
    // Animates the text color between the two theme shades whenever the local flag flips.
    val color by animateColorAsState(
        targetValue = if (checked) {
            BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
        } else {
            BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
        },
    )
    // Bails out of the whole composable when no check box state is available, so nothing at all is
    // drawn for this row.
    val checkBoxState =
        rememberCheckBoxLottieUiState(colorId = state.colorId, useAllDayTextColor = state.isHabit) ?: return

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // Receives state.isComplete rather than the local flag. The local flag drives only the tap
        // path and the text styling.
        LottieCheckBox(
            checked = state.isComplete,
            checkBoxLottieUiState = checkBoxState,
            modifier = Modifier
                .clickableWithOutIndication(
                    onClick = {
                        sendCheckEvent(
                            state.isHabit,
                            checked,
                        )
                        if (isFutureHabitCheck(state)) {
                            // A future habit is not toggled here. The tap is handed to onClick,
                            // and the local flag and animation are left unchanged.
                            onClick()
                        } else {
                            // The event above was sent with the value from before this flip, so
                            // checked == true there means the user is unchecking.
                            checked = !checked
                            checkBoxState.setChecked(checked, true)
                            onCheckChange(state, checked)
                        }
                    },
                )
                .alignBy {
                    // Uses half the box's measured width as its alignment position. For example, a
                    // box 24 px wide aligns at 12 px, which is matched against the column's
                    // offset.
                    it.measuredWidth / 2
                },
        )

        // Half the height of the first text line, used to align the check box with it
        var offset by remember { mutableIntStateOf(0) }

        // The column aligns at offset, half the first line's height, so the box's alignment point
        // sits level with the middle of the first text line.
        Column(
            modifier = Modifier
                .weight(1f)
                .alignBy { offset },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.content,
                color = color,
                textDecoration = if (checked) TextDecoration.LineThrough else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = {
                    if (it.lineCount > 0) {
                        // For example, a first line spanning 10 px to 50 px gives offset (50 - 10)
                        // / 2 = 20. The lineCount guard leaves offset at its last value when there
                        // are no lines.
                        offset = ((it.getLineBottom(0) - it.getLineTop(0)) / 2).toInt()
                    }
                },
                style = BonUiTheme.typoScheme.labelMedium500,
            )

            // Only habits get the icon and description line, so to-dos show just their title.
            if (state.isHabit) {
                Spacer(Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_habit),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 3.dp),
                        tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                    )
                    Spacer(Modifier.width(5.dp))
                    Text(
                        text = state.description,
                        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BonUiTheme.typoScheme.labelXsmall400,
                    )
                }
            }
        }

        // Only the size parameter reads this value. The modifier resolves the same dimension
        // again.
        val stickerSize = dimensionResource(R.dimen.common_sticker_size)
        StickerItem(
            size = stickerSize,
            model = state.sticker,
            modifier =
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.schedule_item_sticker_start_margin),
                    top = dimensionResource(id = R.dimen.sticker_top_margin),
                )
                .size(dimensionResource(R.dimen.common_sticker_size)),
            description = state.stickerContentDescription,
        )
    }
}

/**
 * Chooses the event from the pre-tap value. For example, isHabit = false with checked = false
 * sends TASK_CHECK under the VIEW category, while any habit uses VIEW_LIST.
 */
private fun sendCheckEvent(isHabit: Boolean, checked: Boolean) {
    val category = if (isHabit) NdsEvents.Category.VIEW_LIST else NdsEvents.Category.VIEW
    val action = if (isHabit) {
        if (checked) NdsEvents.Action.HABIT_UNCHECK else NdsEvents.Action.HABIT_CHECK
    } else {
        if (checked) {
            NdsEvents.Action.TASK_UNCHECK
        } else {
            NdsEvents.Action.TASK_CHECK
        }
    }
    // The screen is resolved when the event is sent, not passed in by the caller.
    val screen = MainNdsScreen.resolveDualOrDayScreen()
    Nds.sendEvent(screen, category, action)
}

/**
 * Returns false for to-dos and for habits without a selected date, so those always take the normal
 * toggle path. Otherwise HabitUtils decides from the converted date and the schedule type.
 */
private fun isFutureHabitCheck(state: TodoOrHabitScreenState): Boolean {
    if (!state.isHabit) return false

    val selectedDateTime = state.selectedDateTime ?: return false

    return HabitUtils.isFutureHabitCompletion(
        DatetimeSupport.fromZonedDateTime(selectedDateTime),
        state.scheduleType,
    )
}

/**
 * Each preview is declared twice, once in the default mode and once with UI_MODE_NIGHT_YES, to
 * show the row in both themes.
 */
@Preview(name = "미완료 테스트 할일", showBackground = true)
@Preview(name = "미완료 테스트 할일", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TodoOrHabitPreview1() {
    TodoOrHabit(
        state = ScheduleDummyForPreview.INSTANCE.todoState,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Uses the habit dummy state, so this preview shows the description row and icon that the to-do
 * preview lacks.
 */
@Preview(name = "미완료 테스트 습관", showBackground = true)
@Preview(name = "미완료 테스트 습관", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TodoOrHabitPreview2() {
    TodoOrHabit(
        state = ScheduleDummyForPreview.INSTANCE.habitState,
        modifier = Modifier.fillMaxWidth(),
    )
}
