/*
 * Draws a weekday header: DayOfTheWeek lays out seven equal-width cells starting at
 * weekStartDayOfWeek, and MonthlyDayOfWeek fills each cell with a centered short weekday label.
 * The isBonUi flag is only passed down to choose the label color, while the typography always
 * comes from BonUiTheme. Both previews wrap the composables in CalendarThemeContent with a Korean
 * locale.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.dpToSp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.compose.getTextColorByDayOfWeekWithBonUi
import com.nhn.android.calendar.core.mobile.ui.util.DateResourceUtils

import java.time.DayOfWeek

/**
 * BonUI 적용 상태에 따라 색상 등이 달라진다.
 */
@Composable
fun DayOfTheWeek(
    weekStartDayOfWeek: DayOfWeek,
    isBonUi: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp, horizontal = 3.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // DayOfWeek.plus wraps around the week, so starting from SATURDAY the offsets 0 to 6 give
        // SATURDAY, SUNDAY, and so on through FRIDAY, with each day appearing exactly once.
        repeat(7) { week ->
            val currentDayOfWeek = weekStartDayOfWeek.plus(week.toLong())

            // weight(1f) splits the row width evenly across the seven cells.
            MonthlyDayOfWeek(
                dayOfWeek = currentDayOfWeek,
                isBonUi = isBonUi,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Preview(
    showBackground = false,
    locale = "ko",
)
@Composable
private fun DayOfTheWeekPreview() {
    CalendarThemeContent {
        DayOfTheWeek(
            weekStartDayOfWeek = DayOfWeek.SUNDAY,
            isBonUi = false,
        )
    }
}

@Composable
internal fun MonthlyDayOfWeek(
    dayOfWeek: DayOfWeek,
    isBonUi: Boolean,
    modifier: Modifier = Modifier,
) {
    val detailLarge400 = BonUiTheme.typoScheme.detailLarge400
    Box(
        modifier = modifier.size(20.dp),
    ) {
        // The theme's font size and line height numbers are reused as dp and converted back
        // through dpToSp instead of using the theme's sp values directly; for example, a size of
        // 12 becomes dpToSp(12.dp).
        val style = detailLarge400.copy(
            fontSize = dpToSp(detailLarge400.fontSize.value.dp),
            lineHeight = dpToSp(detailLarge400.lineHeight.value.dp),
        )
        // The label text comes from the short weekday string resource, and its color depends on
        // both the day and isBonUi.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = DateResourceUtils.getShortWeekdayResId(dayOfWeek)),
            color = getTextColorByDayOfWeekWithBonUi(dayOfWeek, isBonUi),
            style = style,
        )
    }
}

@Preview(
    showBackground = false,
    locale = "ko",
)
@Composable
private fun MonthlyDayOfWeekPreview() {
    CalendarThemeContent {
        // For Layout preview
        MonthlyDayOfWeek(
            dayOfWeek = DayOfWeek.SATURDAY,
            isBonUi = false,
        )
    }
}
