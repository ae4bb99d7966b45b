package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons

/**
 * The padding wraps the 24dp size, so the 8dp is added outside the icon rather than shrinking it.
 */
@Composable
fun AISymbolIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(CalendarIcons.aiSymbolIcon),
        contentDescription = null,
        modifier = modifier
            .padding(end = 8.dp)
            .size(24.dp),
        tint = Color.Unspecified,
    )
}
