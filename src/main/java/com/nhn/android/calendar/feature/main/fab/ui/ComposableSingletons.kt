/*
 * Top-level composable lambdas that render the FAB help icon, screen and menu columns with fixed
 * arguments.
 */
package com.nhn.android.calendar.feature.main.fab.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconHelp20RegularOutlined

/**
 * Draws a 20 dp outlined help icon tinted with a decorative neutral foreground color from the
 * theme, with a content description for accessibility.
 */
val helpIconContent: @Composable (() -> Unit) = @Composable {
    Icon(
        CalendarVectorIcons.PweIconHelp20RegularOutlined,
        "간편 일정 등록 도움말",
        Modifier.size(20.dp),
        BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
    )
}
/**
 * Passes a default modifier, four no-op callbacks and a final true flag, so taps on this rendered
 * screen do nothing.
 */
val fabScreenContent: @Composable (() -> Unit) = @Composable {
    showFABScreenContent(
        Modifier,
        {},
        {},
        {},
        {},
        true,
    )
}
val aiMenuColumnContent: @Composable (() -> Unit) = @Composable {
    showAIMenuColumn()
}
val menuColumnContent: @Composable (() -> Unit) = @Composable {
    showMenuColumn()
}
