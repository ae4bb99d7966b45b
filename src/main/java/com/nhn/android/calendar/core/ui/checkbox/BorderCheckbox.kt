/*
 * Draws a square checkbox in Compose from one Box that is made toggleable with the checkbox role
 * and is painted differently by state. When checked, the Box gets a rounded filled background;
 * when unchecked, it gets a rounded outline instead. A check icon is drawn in the center in both
 * states, and only its tint changes. The caller's modifier sits between the toggle handling and
 * the painting, so padding passed in widens the touch area but not the drawn square. Two previews
 * render fixed states with empty callbacks.
 */
package com.nhn.android.calendar.core.ui.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.holidayTextColor
import com.nhn.android.calendar.core.ui.R
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun BorderCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    iconColorChecked: Color = Color.White,
    checkedBackgroundColor: Color = holidayTextColor,
    uncheckedBorderColor: Color = CalendarTheme.appColors.checkboxBorder,
    size: Dp = Dimens.checkboxSize,
    iconSize: Dp = Dimens.checkboxIconSize,
    cornerRadius: Dp = Dimens.checkboxCornerRadius,
    borderWidth: Dp = Dimens.checkboxBorderWidth,
) {
    // Both labels are resolved up front so the icon's content description can announce the current
    // state.
    val accessibilitySettingsAccessibilityChecked = stringResource(R.string.accessibility_checked)
    val accessibilitySettingsAccessibilityUnchecked = stringResource(R.string.accessibility_unchecked)

    // Modifier order matters: toggleable comes first, so the caller's padding adds to the tappable
    // area, and size comes last, so the background or border covers only the size square. For
    // example, padding of 50.dp makes the touch target the size plus 100dp on each axis.
    Box(
        modifier = Modifier
            .toggleable(
                role = Role.Checkbox,
                value = checked,
                onValueChange = onCheckedChange,
            )
            .then(modifier)
            .then(
                if (checked) {
                    // The checked state is a fill with no outline.
                    Modifier
                        .background(
                            color = checkedBackgroundColor,
                            shape = RoundedCornerShape(cornerRadius),
                        )
                } else {
                    // The unchecked state is an outline with no fill.
                    Modifier.border(
                        width = borderWidth,
                        color = uncheckedBorderColor,
                        shape = RoundedCornerShape(cornerRadius),
                    )
                },
            )
            .then(Modifier.size(size)),
    ) {
        // The icon stays in the tree when unchecked, tinted with the border color, so the mark
        // shows faintly rather than vanishing.
        Icon(
            painter = painterResource(id = R.drawable.ic_common_check),
            contentDescription = if (checked) accessibilitySettingsAccessibilityChecked else accessibilitySettingsAccessibilityUnchecked,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            tint = if (checked) iconColorChecked else uncheckedBorderColor,
        )
    }
}

@Preview
@Composable
private fun BorderCheckboxPreview() {
    BorderCheckbox(
        checked = true,
        onCheckedChange = {},
        checkedBackgroundColor = holidayTextColor,
    )
}

/**
 * Puts both states side by side; each 50.dp padding enlarges the touch area around its square.
 */
@Preview
@Composable
private fun BorderCheckboxPreview2() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BorderCheckbox(
            checked = true,
            onCheckedChange = {},
            modifier = Modifier.padding(50.dp),
            checkedBackgroundColor = holidayTextColor,
        )

        BorderCheckbox(
            checked = false,
            onCheckedChange = {},
            modifier = Modifier.padding(50.dp),
            checkedBackgroundColor = holidayTextColor,
        )
    }
}
