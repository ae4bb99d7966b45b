/*
 * Draws a reservation summary card with Jetpack Compose. The public composable stacks four parts
 * in a rounded, bordered column: a header row with an optional title and a fixed icon, a one-line
 * divider, an info block, and an optional detail button. The info block appears only when the
 * reservation number, the date or the item name is non-null, and each of its rows is drawn only
 * for its own non-null value. The date and item rows come from the private label/value helper, and
 * the number row is drawn by ReservationNumberRow. The previews at the end cover full, partial and
 * empty bodies.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * The same radius shapes both the background and the border, so the fill and the stroke share one
 * outline.
 */
private val shapeCornerRadius = 12.dp
/**
 * This value also sets the divider height, so changing it changes both the card outline and the
 * separator line.
 */
private val borderWidth = 1.dp
private val horizontalPadding = 16.dp
private val paddingTop = 20.dp
private val paddingBottom = 16.dp
private val rowBottomPadding = 16.dp
private val spacerWidth = 20.dp
private val imageSize = 24.dp
private val buttonTopPadding = 12.dp
private val infoTopPadding = 12.dp
private val columnSpacing = 2.dp
private val rowSpacing = 8.dp

/**
 * Each nullable text hides its own part when null. useState is read only when reservationNumber is
 * non-null, because it is passed only to ReservationNumberRow. A null onDetailClick removes the
 * detail button.
 */
@Composable
fun ReservationEventTemplateCard(
    title: String?,
    reservationNumber: String?,
    useState: ReservationUseState,
    date: String?,
    itemName: String?,
    modifier: Modifier = Modifier,
    onDetailClick: (() -> Unit)? = null,
) {
    val green = BonUiTheme.colorScheme.green

    // Background and border come before padding in the chain, so they paint the full card while
    // the padding insets only the content. Putting padding first would shrink the painted area
    // inside the caller's bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // 카드 배경
            .background(
                color = green.neutral.background.default,
                shape = RoundedCornerShape(shapeCornerRadius),
            )
            // 카드 테두리: 뉴트럴 Stroke Subtle Get1
            .border(
                width = borderWidth,
                color = green.neutral.stroke.subtle.`1`,
                shape = RoundedCornerShape(shapeCornerRadius),
            )
            .padding(
                start = horizontalPadding,
                top = paddingTop,
                end = horizontalPadding,
                bottom = paddingBottom,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bottom padding keeps the header content away from the divider drawn below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = rowBottomPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take all width left after the fixed spacer and icon. A
            // long title or one with a newline, as in the previews, wraps instead of pushing the
            // icon off the card.
            if (title != null) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = green.neutral.foreground.subtle.`1`,
                    style = BonUiTheme.typoScheme.labelMedium600,
                )
            } else {
                // Without a title, a weighted spacer fills the row so the icon stays at the end
                // edge.
                Spacer(modifier = Modifier.weight(1f))
            }
            // This fixed gap keeps at least 20dp between the title and the icon.
            Spacer(modifier = Modifier.width(spacerWidth))
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Image(
                modifier = Modifier.size(imageSize),
                painter = painterResource(R.drawable.ic_template_card_reservation),
                contentDescription = null,
            )
        }

        // 제목과 정보 영역을 구분하는 구분선
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(borderWidth)
                .background(green.neutral.stroke.subtle.`2`),
        )

        // If all three values are null, the column is skipped along with its top padding. The
        // divider is then followed directly by the button, or by nothing.
        if (reservationNumber != null || date != null || itemName != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = infoTopPadding),
                verticalArrangement = Arrangement.spacedBy(columnSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows always appear in the order number, date, item. spacedBy adds 2dp only
                // between rows that are present, so with two values there is one gap.
                if (reservationNumber != null) {
                    ReservationNumberRow(
                        reservationId = reservationNumber,
                        state = useState,
                    )
                }
                if (date != null) {
                    ReservationEventTemplateInfoRow(
                        label = stringResource(com.nhn.android.calendar.core.resource.R.string.tpl_rsv_date),
                        value = date,
                    )
                }
                if (itemName != null) {
                    ReservationEventTemplateInfoRow(
                        label = stringResource(com.nhn.android.calendar.core.resource.R.string.tpl_rsv_item),
                        value = itemName,
                    )
                }
            }
        }

        if (onDetailClick != null) {
            ReservationDetailButton(
                onClick = onDetailClick,
                modifier = Modifier.padding(top = buttonTopPadding),
            )
        }
    }
}

/**
 * 템플릿 정보 항목 한 줄 (라벨 + 값).
 */
@Composable
private fun ReservationEventTemplateInfoRow(
    label: String,
    value: String,
) {
    // The label width comes from rememberReservationLabelWidth, not from the label text. maxLines
    // = 1 keeps the label on one line, so a long label is cut off instead of making the row
    // taller.
    val green = BonUiTheme.colorScheme.green
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 좌측 라벨: 뉴트럴 Foreground Subtle Get3
        Text(
            modifier = Modifier.width(rememberReservationLabelWidth()),
            text = label,
            color = green.neutral.foreground.subtle.`3`,
            maxLines = 1,
            style = BonUiTheme.typoScheme.paragraphXsmall400,
        )
        // This 8dp gap separates the label column from the value. The weighted value then takes
        // the remaining width and may wrap.
        Spacer(modifier = Modifier.width(rowSpacing))
        // 우측 값: 뉴트럴 Foreground Subtle Get1
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            color = green.neutral.foreground.subtle.`1`,
            style = BonUiTheme.typoScheme.paragraphXsmall400,
        )
    }
}

/**
 * Every preview uses a 360dp width. This preview and the next differ only in useState, which
 * changes only what ReservationNumberRow receives.
 */
@Preview(name = "이용 전", showBackground = true, widthDp = 360)
@Composable
private fun ReservationEventTemplateCardBeforeUsePreview() {
    CalendarThemeContent {
        ReservationEventTemplateCard(
            title = "예약 5분 전\n계획해줘",
            reservationNumber = "1236547",
            useState = ReservationUseState.BEFORE_USE,
            date = "2026-04-19 12:23",
            itemName = "CNC 선반 S-100, OO부품",
            onDetailClick = {},
        )
    }
}

@Preview(name = "이용 완료", showBackground = true, widthDp = 360)
@Composable
private fun ReservationEventTemplateCardCompletedPreview() {
    CalendarThemeContent {
        ReservationEventTemplateCard(
            title = "예약 5분 전\n계획해줘",
            reservationNumber = "1236547",
            useState = ReservationUseState.COMPLETED,
            date = "2026-04-19 12:23",
            itemName = "CNC 선반 S-100, OO부품",
            onDetailClick = {},
        )
    }
}

/**
 * With date and itemName null, the info block holds just the number row.
 */
@Preview(name = "연동 에러 — 일정 · 상품 없음", showBackground = true, widthDp = 360)
@Composable
private fun ReservationEventTemplateCardPartialPreview() {
    CalendarThemeContent {
        ReservationEventTemplateCard(
            title = "예약 5분 전\n계획해줘",
            reservationNumber = "1236547",
            useState = ReservationUseState.COMPLETED,
            date = null,
            itemName = null,
            onDetailClick = {},
        )
    }
}

/**
 * All three body values are null, so only the header, the divider and the detail button are drawn.
 */
@Preview(name = "연동 에러 — 본문 전체 없음", showBackground = true, widthDp = 360)
@Composable
private fun ReservationEventTemplateCardEmptyBodyPreview() {
    CalendarThemeContent {
        ReservationEventTemplateCard(
            title = "예약 5분 전\n계획해줘",
            reservationNumber = null,
            useState = ReservationUseState.COMPLETED,
            date = null,
            itemName = null,
            onDetailClick = {},
        )
    }
}
