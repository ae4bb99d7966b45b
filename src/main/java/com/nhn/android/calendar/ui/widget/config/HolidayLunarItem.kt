/*
 * Renders a full-width section header for a lazy list item, titled from a string resource, by
 * reusing the side menu section component.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.R
import com.nhn.android.calendar.feature.main.drawer.ui.components.SideMenuSection

object HolidayLunarItem {
    @Composable
    fun LazyItemScope.HolidayLunarItem() {
        // Because fillMaxWidth comes before the padding, the 8dp top gap and 10dp side gaps fall
        // inside the full width and do not narrow the row from outside.
        SideMenuSection(
            title = stringResource(R.string.holiday_lunar_solar),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(
                        horizontal = 10.dp,
                    ),
            // The section header has no add button here.
            showAddButton = false,
        )
    }
}
