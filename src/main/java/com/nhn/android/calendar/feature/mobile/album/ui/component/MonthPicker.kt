/*
 * Shows the given YearMonth as a localized header label followed by a small down arrow, in a
 * full-width 32dp-high row. The whole inner row is a single button-role click target without an
 * indication, and it forwards clicks to onClick. The picker keeps no state of its own and only
 * renders the month it receives.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconArrowDown8RegularFilled
import com.nhn.android.calendar.feature.mobile.album.R

import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * 월 선택기.
 * @param yearMonth 표시할 월
 * @param onClick 월 선택기 클릭 시 동작
 */
@Composable
internal fun MonthPicker(
    yearMonth: YearMonth,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The formatter is keyed on context, so the pattern resource and locale are read again only
    // when the context changes, not on every recomposition.
    val dateTimeFormatter = remember(context) {
        DateTimeFormatter.ofPattern(
            context.getString(R.string.dateformat_month_header),
            LocaleInfo.getLocale(context),
        )
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxSize makes this row fill the 32dp outer row, so the click target covers the whole
        // strip, not just the label and icon.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickableWithOutIndication(role = Role.Button, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label and arrow share this color, so the icon tint always matches the text.
            val color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
            Text(
                text = yearMonth.format(dateTimeFormatter),
                color = color,
                style = BonUiTheme.typoScheme.labelMedium500,
            )
            // A null contentDescription leaves the arrow decorative, so accessibility reads only
            // the month text and the button role.
            Icon(
                imageVector =
                CalendarVectorIcons.PweIconArrowDown8RegularFilled,
                contentDescription = null,
                modifier = Modifier.size(8.dp),
                tint = color,
            )
        }
    }
}
