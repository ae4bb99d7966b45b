/*
 * Circular, clickable voice icon that runs the caller's callback to switch to voice input, plus a
 * themed preview. Accessibility text comes only from the click label.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconVoice24BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme

/**
 * Both parameters have defaults, so the button can be placed with no arguments, as the preview
 * does.
 */
@Composable
fun VoiceModeChangeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Padding comes before clip and size, so the 8 dp start gap lies outside the circular shape
    // and the clickable area.
    Box(
        modifier = modifier
            .padding(start = 8.dp)
            .clip(CircleShape)
            .size(clearButtonSize)
            .clickable(
                onClickLabel = "음성 입력 모드로 전환",
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no description of its own, because the Box's click label already names the
        // action.
        Icon(
            imageVector = CalendarVectorIcons.getPweIconVoice24BoldOutlined(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun VoiceModeChangeButtonPreview() {
    CalendarTheme {
        // Rendered with the default modifier and a no-op click, inside the calendar theme.
        VoiceModeChangeButton()
    }
}
