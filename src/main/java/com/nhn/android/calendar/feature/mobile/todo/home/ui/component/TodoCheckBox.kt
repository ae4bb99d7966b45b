/*
 * Draws a tintable to-do checkbox in Compose, where the checked flag picks the on or off drawable
 * and a white square is layered under the tinted icon when checked. The same callback,
 * onCheckedChange, is wired to the button click, the toggleable modifier and a semantics click
 * action, and each of them passes the current checked value. Accessibility strings are resolved
 * during composition and fed into a remembered semantics block that sets the state description and
 * the click label.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.home.R

/**
 * The icon sits centred in a square touch area, with padding of (areaSize - iconSize) / 2 on each
 * side so the outer size equals areaSize; for example, areaSize 40dp and iconSize 24dp give 8dp of
 * padding per side.
 */
@Composable
internal fun TodoCheckBox(
    checked: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    areaSize: Dp = Dimens.checkBoxAreaSize,
    iconSize: Dp = Dimens.checkBoxIconSize,
    onCheckedChange: (Boolean) -> Unit = { _ -> },
) {
    val icon = if (checked) {
        R.drawable.btn_todo_home_check_on
    } else {
        R.drawable.btn_todo_home_check_off
    }

    // The white fill is 4dp smaller than the icon, so once centred it is inset 2dp on each side; a
    // 24dp icon gives a 20dp square.
    val checkSize = iconSize - 4.dp

    // These strings are read here because stringResource is composable and cannot be called inside
    // the semantics lambda.
    val stateComplete = stringResource(id = R.string.accessibility_todo_state_complete)
    val stateIncomplete = stringResource(id = R.string.accessibility_todo_state_incomplete)
    val actionLabelComplete = stringResource(id = R.string.accessibility_todo_action_label_complete)
    val actionLabelIncomplete =
        stringResource(id = R.string.accessibility_todo_action_label_incomplete)

    // Modifier order matters: toggleable and semantics come before padding, so the whole areaSize
    // square is the touch and accessibility target while the content shrinks to iconSize.
    IconButton(
        onClick = { onCheckedChange(checked) },
        modifier = modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { newState -> onCheckedChange(checked) },
            )
            .semantics(
                properties = remember<SemanticsPropertyReceiver.() -> Unit>(
                    checked,
                    stateComplete,
                    stateIncomplete,
                    actionLabelIncomplete,
                    actionLabelComplete,
                    onCheckedChange,
                ) {
                    {
                        // The remember keys list every value this lambda captures, so it is
                        // rebuilt whenever the state, the text or the callback changes.
                        stateDescription = if (checked) stateComplete else stateIncomplete
                        // The label names the action a click performs, i.e. the opposite state
                        onClick(label = if (checked) actionLabelIncomplete else actionLabelComplete) {
                            onCheckedChange(checked)
                            // Returning true reports the accessibility action as handled.
                            true
                        }
                    }
                },
            )
            .padding((areaSize - iconSize) / 2)
            .size(iconSize),
    ) {
        // Children draw in order, so the white square sits beneath the icon and shows only where
        // the icon is transparent.
        Box {
            if (checked) {
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .size(checkSize)
                        .align(Alignment.Center),
                )
            }
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = R.string.accessibility_checkbox),
                modifier = Modifier.fillMaxSize(),
                tint = color,
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
fun TodoCheckBoxPreview() {
    // Both states are stacked so the preview shows them together.
    Column {
        TodoCheckBox(
            checked = false,
            color = Color.Gray,
        )

        TodoCheckBox(
            checked = true,
            color = Color.Gray,
        )
    }
}
