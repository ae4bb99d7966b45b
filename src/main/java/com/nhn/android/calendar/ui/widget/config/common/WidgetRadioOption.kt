/*
 * Draws one labelled radio choice for widget settings as a row of selection marker, gap and text,
 * with the whole row reporting taps to the caller.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication

/**
 * Stateless: selected is only read, so the caller must change it in onClick to move the marker.
 */
@Composable
internal fun WidgetRadioOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    spacing: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    // The click sits on the whole row with the radio-button role, so taps anywhere on it count and
    // accessibility services read it as one option.
    Row(
        modifier = modifier.clickableWithOutIndication(
            role = Role.RadioButton,
            onClick = { onClick() },
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WidgetRadioIndicator(selected = selected)
        Spacer(modifier = Modifier.width(spacing))
        Text(
            text = label,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium400,
        )
    }
}
