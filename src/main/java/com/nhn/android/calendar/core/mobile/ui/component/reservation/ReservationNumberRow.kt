/*
 * Draws one reservation-number row: a label, the reservation ID and, for completed reservations, a
 * pill-shaped "completed" badge. ReservationNumberRow picks the label and value colors from the
 * green color scheme based on the state, then lays out label, gap, value and optional badge left
 * to right, centered vertically. The label width comes from rememberReservationLabelWidth, which
 * measures the label string on one line and never returns less than minLabelWidth. Two previews
 * render the same ID in each state.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.resource.R

/**
 * 템플릿 캘린더 예약정보 "예약번호" 한 줄.
 *
 * - 라벨 (@string/tpl_rsv_number):
 *   - [ReservationUseState.BEFORE_USE]  : green function informative default, XSmall Regular
 *   - [ReservationUseState.COMPLETED]   : green neutral foreground.subtle get3, XSmall Regular
 * - 값 (예약번호):
 *   - [ReservationUseState.BEFORE_USE]  : green function informative default, XSmall Regular
 *   - [ReservationUseState.COMPLETED]   : green neutral foreground.subtle get1, XSmall Regular
 * - 이용완료 배지: [ReservationUseState.COMPLETED]일 때만 노출, detailSmall500.
 *   사양:
 *   - background color: green neutral background.inverted.alpha get1
 *   - padding: 4 horizontal / 2 vertical
 *   - corner radius: rounded pill
 *   - text color: green neutral foreground.decorative get1
 *   - text: @string/tpl_rsv_completed
 */
@Composable
fun ReservationNumberRow(
    reservationId: String,
    state: ReservationUseState,
    modifier: Modifier = Modifier,
) {
    val theme = BonUiTheme.colorScheme.green

    // The when covers every ReservationUseState value, so adding a state requires a new branch
    // here. BEFORE_USE gives the label and the value the same informative color.
    val (labelColor, valueColor) = when (state) {
        ReservationUseState.BEFORE_USE -> {
            theme.function.common.informative.default to theme.function.common.informative.default
        }

        ReservationUseState.COMPLETED -> {
            theme.neutral.foreground.subtle.`3` to theme.neutral.foreground.subtle.`1`
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.tpl_rsv_number),
            modifier = Modifier.width(rememberReservationLabelWidth()),
            color = labelColor,
            maxLines = 1,
            style = BonUiTheme.typoScheme.paragraphXsmall400,
        )
        Spacer(modifier = Modifier.width(labelGap))
        Text(
            text = reservationId,
            modifier = Modifier.weight(1f, fill = false),
            color = valueColor,
            style = BonUiTheme.typoScheme.paragraphXsmall400,
        )
        // Only COMPLETED sets showsCompletedBadge, so the gap and badge appear only for completed
        // reservations.
        if (state.showsCompletedBadge) {
            Spacer(modifier = Modifier.width(badgeGap))
            ReservationCompletedBadge(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }
}

/**
 * The background is clipped to the rounded shape before padding is applied, so the 4/2 dp padding
 * sits inside the colored pill around the one-line text.
 */
@Composable
private fun ReservationCompletedBadge(modifier: Modifier = Modifier) {
    val theme = BonUiTheme.colorScheme.green
    Box(
        modifier = modifier
            .background(
                color = theme.neutral.background.inverted.alpha.`1`,
                shape = RoundedCornerShape(badgeCornerRadius),
            )
            .padding(horizontal = badgePaddingHorizontal, vertical = badgePaddingVertical),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.tpl_rsv_completed),
            color = theme.neutral.foreground.decorative.`1`,
            maxLines = 1,
            style = BonUiTheme.typoScheme.detailSmall500,
        )
    }
}

@Suppress("unused")
@Preview(name = "이용 전", showBackground = true)
@Composable
private fun ReservationNumberRowBeforeUsePreview() {
    CalendarThemeContent {
        ReservationNumberRow(
            reservationId = "240817-0582",
            state = ReservationUseState.BEFORE_USE,
        )
    }
}

@Suppress("unused")
@Preview(name = "이용 완료", showBackground = true)
@Composable
private fun ReservationNumberRowCompletedPreview() {
    CalendarThemeContent {
        ReservationNumberRow(
            reservationId = "240817-0582",
            state = ReservationUseState.COMPLETED,
        )
    }
}

private val labelGap: Dp = 8.dp
private val badgeGap: Dp = 4.dp
/**
 * This radius is far larger than half of any badge height, so the corners round fully into a pill.
 */
private val badgeCornerRadius: Dp = 999.dp
private val badgePaddingHorizontal: Dp = 4.dp
private val badgePaddingVertical: Dp = 2.dp
/**
 * This is the lower bound for the label width. Labels that measure narrower than this are widened
 * to it.
 */
private val minLabelWidth: Dp = 36.dp

/** 라벨 폭: 한 줄로 측정한 라벨 텍스트 폭과 [minLabelWidth] 중 큰 값. */
@Composable
fun rememberReservationLabelWidth(): Dp {
    val style = BonUiTheme.typoScheme.paragraphXsmall400
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val label = stringResource(R.string.tpl_rsv_number)
    // Measuring is cached and repeats only when the style, density (which includes font scale) or
    // label string changes, for example after a locale or font-size change.
    return remember(style, density, label) {
        with(density) {
            // The text is measured in pixels and converted to dp. For example, 84 px at density 3
            // is 28 dp, which is raised to 36 dp, while a 48 dp label stays at 48 dp.
            val textWidth = textMeasurer.measure(label, style, maxLines = 1).size.width.toDp()
            maxOf(minLabelWidth, textWidth)
        }
    }
}
