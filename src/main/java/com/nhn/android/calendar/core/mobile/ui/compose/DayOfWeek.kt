/*
 * Draws one row of short weekday labels in the exact order of the given list, merging a bold,
 * centred style with the day's colour onto the ambient text style. The preview functions build
 * that list and the blue-Saturday flag from DayOfWeekSettings, either its defaults or with a
 * Monday start, and pass them to DayOfWeekRow. Each preview is declared twice, for light and night
 * mode, under a Korean locale.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.mobile.model.setting.DayOfWeekSettings
import com.nhn.android.calendar.core.mobile.ui.util.DateResourceUtils
import com.nhn.android.calendar.designsystem.dimen.Dimens

import java.time.DayOfWeek

/**
 * 요일 한 줄을 보여주기 위한 컴포넌트
 *
 * @param dayOfWeekList 요일 한 줄의 [DayOfWeek], 요일 나열 순서 그대로 반영
 * @param isBlueSaturday 파랑색 토요일 적용 여부
 * @param contentPadding 컨텐츠의 padding
 * @param modifier Modifier
 */
@Composable
fun DayOfWeekRow(
    dayOfWeekList: List<DayOfWeek>,
    isBlueSaturday: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    fontSize: TextUnit = 12.sp,
) {
    // Every label gets weight(1f), so the labels split the row's width equally; for example, seven
    // days each take one seventh of the width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each list entry becomes one label, so an empty list draws an empty row and a repeated
        // day is drawn twice. The colour comes from getTextColorByDayOfWeek with the
        // isBlueSaturday flag. contentPadding is applied inside each weighted slot, so it shrinks
        // the text area, not the slot's share. Because of merge, the values set here override the
        // ambient style and its other attributes are kept.
        dayOfWeekList.forEach { dayOfWeek ->
            Text(
                text = stringResource(id = DateResourceUtils.getShortWeekdayResId(dayOfWeek)),
                modifier = Modifier
                    .weight(1f)
                    .padding(contentPadding),
                style = LocalTextStyle.current.merge(
                    TextStyle(
                        color = getTextColorByDayOfWeek(
                            dayOfWeek,
                            isBlueSaturday,
                        ),
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                ),
            )
        }
    }
}

/**
 * The paired annotations render the same composable in light mode and in night mode.
 */
@Preview(
    name = "주 시작일이 일요일이고 토요일 파랑색 적용",
    showBackground = true,
    locale = "ko",
)
@Preview(
    name = "주 시작일이 일요일이고 토요일 파랑색 적용",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    locale = "ko",
)
@Composable
fun PreviewCase1() {
    // run exposes the default settings. days and isBlueSaturday, so the preview uses whatever
    // DayOfWeekSettings yields by default.
    DayOfWeekSettings().run {
        // fillMaxWidth gives the weighted labels a bounded width to divide. Height and vertical
        // padding come from Dimens.
        DayOfWeekRow(
            dayOfWeekList = days,
            isBlueSaturday = isBlueSaturday,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dayOfWeekHeight)
                .padding(top = Dimens.dayOfWeekPaddingTop, bottom = Dimens.dayOfWeekPaddingBottom),
        )
    }
}

@Preview(
    name = "주 시작일이 일요일이고 토요일 파랑색 미적용",
    showBackground = true,
    locale = "ko",
)
@Preview(
    name = "주 시작일이 일요일이고 토요일 파랑색 미적용",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    locale = "ko",
)
@Composable
fun PreviewCase2() {
    DayOfWeekSettings().run {
        DayOfWeekRow(
            dayOfWeekList = days,
            isBlueSaturday = isBlueSaturday,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dayOfWeekHeight)
                .padding(top = Dimens.dayOfWeekPaddingTop, bottom = Dimens.dayOfWeekPaddingBottom),
        )
    }
}

@Preview(
    name = "주 시작일이 월요일이고 토요일 파랑색 적용",
    showBackground = true,
    locale = "ko",
)
@Preview(
    name = "주 시작일이 월요일이고 토요일 파랑색 적용",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    locale = "ko",
)
@Composable
fun PreviewCase3() {
    // Only this preview sets startDayOfWeek, to MONDAY. The row shows whatever order days yields
    // for that start.
    DayOfWeekSettings(startDayOfWeek = DayOfWeek.MONDAY).run {
        DayOfWeekRow(
            dayOfWeekList = days,
            isBlueSaturday = isBlueSaturday,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dayOfWeekHeight)
                .padding(top = Dimens.dayOfWeekPaddingTop, bottom = Dimens.dayOfWeekPaddingBottom),
        )
    }
}
