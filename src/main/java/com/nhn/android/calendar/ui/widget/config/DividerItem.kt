/*
 * Draws a 1dp themed divider line; the LazyItemScope receiver allows calls only inside a lazy list
 * item.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider

object DividerItem {
    @Composable
    fun LazyItemScope.DividerItem() {
        // 20dp of padding on each side keeps the line short of both row edges.
        appDivider(
            thickness = 1.dp,
            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
    }
}
