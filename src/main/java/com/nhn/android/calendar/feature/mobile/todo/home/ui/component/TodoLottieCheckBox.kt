package com.nhn.android.calendar.feature.mobile.todo.home.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.checkbox.LottieCheckBoxAnimation
import com.nhn.android.calendar.core.mobile.ui.component.checkbox.rememberLottieCheckBoxAnimationState

@Composable
fun TodoLottieCheckBox(
    checked: Boolean,
    color: Color,
    onCheckedChange: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Keyed on checked, so a new value from the caller resets the flag to false and drops any
    // running animation.
    var isChecked by remember(checked) { mutableStateOf(false) }

    fun onTodoCheckBoxClick(checked: Boolean) {
        if (checked) {
            onCheckedChange(true)
        } else {
            isChecked = true
        }
    }

    if (isChecked) {
        val state = rememberLottieCheckBoxAnimationState(color = color)

        LottieCheckBoxAnimation(
            modifier = Modifier.clickableWithOutIndication { isChecked = false },
            state = state
        )

        if (!state.isCheckBoxComplete) {
            // onDispose runs when this effect leaves composition: once the animation reports
            // completion, when a tap clears isChecked, or when checked changes. It reports the
            // outer checked value captured at composition.
            DisposableEffect(Unit) {
                onDispose { onCheckedChange(checked) }
            }
        }
    } else {
        TodoCheckBox(
            checked = checked,
            color = color,
            modifier = modifier,
            onCheckedChange = ::onTodoCheckBoxClick
        )
    }
}

@Preview
@Composable
fun TodoLottieCheckBoxPreview() {
    CalendarThemeContent(
        content = {
            TodoLottieCheckBox(checked = false, color = Color(0xFFD42700))
        }
    )
}
