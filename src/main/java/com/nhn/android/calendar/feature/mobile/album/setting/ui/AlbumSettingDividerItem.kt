/*
 * Renders a separator row as a LazyItemScope extension, so it is called from inside a lazy list
 * item; a Column stacks a gap, a line and a gap vertically.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider

@Composable
internal fun LazyItemScope.albumSettingDividerItem() {
    Column {
        Spacer(modifier = Modifier.height(12.dp))
        // The row is 12 + 1 + 12 = 25 dp tall, and the 20 dp horizontal padding insets the line
        // from both edges.
        appDivider(
            thickness = 1.dp,
            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
