/*
 * Renders the member-sharing description inside a lazy list item. The text comes from
 * member_sharing_description, colour and typography come from CalendarTheme, and
 * Dimens.descriptionPadding sets the vertical padding.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.designsystem.dimen.Dimens

internal object MemberListModalSheetScaffoldLambda2 {

    @Composable
    fun LazyItemScope.renderDescriptionText() {
        val description = stringResource(R.string.member_sharing_description)
        val textColor = CalendarTheme.calendarColors.descriptionText
        val textStyle = CalendarTheme.calendarTypography.description
        // The colour is the third positional argument, after text and modifier; style is named
        // because it comes later in Text's parameter list.
        Text(
            description,
            Modifier.padding(vertical = Dimens.descriptionPadding),
            textColor,
            style = textStyle,
        )
    }
}
