/*
 * Shows, only when visible is true, a horizontally centred column: a themed divider, a gap, a
 * description text from a string resource, and a bottom gap. When visible is false it emits
 * nothing. Sizes come from Dimens and CalendarTheme, and the description uses the theme's
 * description colour and style.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.detail.R

@Composable
internal fun ShareCalendarCreationDescription(
    visible: Boolean,
) {
    // Returning before the Column means a hidden description takes no layout space at all.
    if (visible.not()) {
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top padding puts a section-sized gap above the divider. A content-sized gap follows
        // the divider, and a section-sized gap ends the block after the text.
        appDivider(
            thickness = Dimens.dividerThickness,
            color = CalendarTheme.calendarColors.divider,
            modifier = Modifier.padding(top = Dimens.sectionSpacing),
        )

        Spacer(modifier = Modifier.height(Dimens.contentSpacing))

        // Only horizontal padding is applied here, and the column's CenterHorizontally alignment
        // centres the text.
        Text(
            text = stringResource(id = R.string.create_share_calendar_description),
            modifier = Modifier
                .padding(
                    horizontal = CalendarTheme.appDimens.horizontalPadding,
                ),
            color = CalendarTheme.calendarColors.descriptionText,
            style = CalendarTheme.calendarTypography.descriptionStyle,
        )

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
    }
}
