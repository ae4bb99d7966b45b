/*
 * Renders, inside a lazy list item, a note on the maximum number of shared members. A spacer of
 * Dimens.infoTopSpacing comes first. Then a row holds an info icon, a fixed gap and the note text,
 * all centred vertically. Sizes come from Dimens, and the colour and text style come from
 * CalendarTheme.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.designsystem.dimen.Dimens

internal object MemberListModalSheetScaffoldLambda3 {

    @Composable
    fun LazyItemScope.renderMaxShareMemberNote() {
        // This spacer sits outside the Row, so its height applies above the whole row rather than
        // beside the icon.
        Spacer(Modifier.height(Dimens.infoTopSpacing))
        // Info icon followed by the note about the maximum number of shared members
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppIcon(R.drawable.ic_info, Modifier.size(Dimens.infoIconSize))
            Spacer(Modifier.width(Dimens.infoIconTextSpacing))
            val note = stringResource(R.string.max_share_member_description)
            val textStyle = CalendarTheme.calendarTypography.description
            // Uses the same descriptionText colour and description style as renderDescriptionText,
            // so the note and the description look alike.
            Text(note, color = CalendarTheme.calendarColors.descriptionText, style = textStyle)
        }
    }
}
