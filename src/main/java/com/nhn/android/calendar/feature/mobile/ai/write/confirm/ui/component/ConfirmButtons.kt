package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction

/**
 * [RegisterButton] / [TryAgainButton] 의 공유 레이아웃.
 *
 * - 두 버튼은 `clip → border → clickable → padding` 수식자 체인([confirmButtonModifier])과 Pill 모양을 공유한다.
 * - 활성 상태는 [calendarLineBrush] 로 그라디언트 테두리, 비활성은 얇은 단색 테두리를 쓴다.
 * - 라벨은 두 상태 모두 [BonUiTheme.typoScheme.labelMedium600] 을 쓴다 —
 *   활성일 때는 [calendarButtonBrush] 브러시를 텍스트 fill 로 적용하고,
 *   비활성일 때는 색 텍스트로 렌더한다(BonUi 시맨틱 색 토큰 기반).
 */
@Composable
private fun ConfirmButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onClickLabel: String? = null,
) {
    // Neither public button passes onClickLabel, so it reaches clickable as null and the default
    // accessibility action label applies.
    Box(
        modifier = modifier.confirmButtonModifier(enabled, onClick, onClickLabel),
        contentAlignment = Alignment.Center,
    ) {
        if (enabled) {
            // 활성 상태: calendarButtonBrush 그라디언트를 글자 fill 로 입힘.
            Text(
                text = text,
                style =
                    BonUiTheme.typoScheme.labelMedium600.copy(
                        brush = calendarButtonBrush(),
                    ),
            )
        } else {
            // 비활성 상태: 일반 색 텍스트. BonUi 시맨틱 스킴의 neutral foreground.subtle 토큰을 사용한다.
            Text(
                text = text,
                color =
                    BonUiTheme.colorScheme.green.neutral.foreground.subtle
                        .`3`,
                style = BonUiTheme.typoScheme.labelMedium600,
            )
        }
    }
}

/**
 * "다시 시도" 버튼.
 *
 * 비활성(enabled = false) 스타일로 렌더하며, 클릭 시 [onAction] 으로
 * [AIScheduleConfirmAction.TryAgain] 을 디스패치한다.
 */
@Composable
fun TryAgainButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.untranslated_try_again),
    onAction: (AIScheduleConfirmAction) -> Unit = {},
) {
    // enabled = false only picks the muted look; clickable is always applied, so this button still
    // dispatches TryAgain when tapped.
    ConfirmButton(
        text = text,
        enabled = false,
        modifier = modifier,
        onClick = { onAction(AIScheduleConfirmAction.TryAgain) },
    )
}

/**
 * 일정을 등록하는 버튼. 클릭 시 [AIScheduleConfirmAction.Register] 를 디스패치한다.
 *
 * @param onAction 액션 디스패치 콜백. 기본값은 no-op.
 */
@Composable
fun RegisterButton(
    modifier: Modifier = Modifier,
    onAction: (AIScheduleConfirmAction) -> Unit = {},
) {
    ConfirmButton(
        text = stringResource(R.string.untranslated_register),
        enabled = true,
        modifier = modifier,
        onClick = { onAction(AIScheduleConfirmAction.Register) },
    )
}

@CalendarDefaultPreview
@Composable
private fun ConfirmButtonPreview() {
    CalendarThemeContent {
        Column {
            TryAgainButton()
            RegisterButton()
        }
    }
}

/**
 * With no start or end given, linearGradient runs from the top-left to the bottom-right of the
 * area it paints, here the label text.
 */
@Composable
private fun calendarButtonBrush(): Brush =
    Brush.linearGradient(
        listOf(
            BonUiTheme.colorScheme.green.extended.effect.gradation.calendarBtn
                .`1`,
            BonUiTheme.colorScheme.green.extended.effect.gradation.calendarBtn
                .`2`,
        ),
    )

/**
 * The same two-stop diagonal gradient, drawn along the 1dp border of the enabled button.
 */
@Composable
private fun calendarLineBrush(): Brush =
    Brush.linearGradient(
        listOf(
            BonUiTheme.colorScheme.green.extended.effect.gradation.calendarLine
                .`1`,
            BonUiTheme.colorScheme.green.extended.effect.gradation.calendarLine
                .`2`,
        ),
    )

/**
 * Order matters: clip comes first so the border and the click ripple stay inside the pill, and
 * padding comes after clickable so the padded area is part of the touch target.
 * RoundedCornerShape(100) is a percentage, so corners round to half the shorter side and give a
 * pill at any size.
 */
@Composable
private fun Modifier.confirmButtonModifier(
    enabled: Boolean,
    onClick: () -> Unit,
    onClickLabel: String?,
): Modifier =
    clip(RoundedCornerShape(100))
        .then(
            if (enabled) {
                Modifier.border(1.dp, calendarLineBrush(), RoundedCornerShape(100))
            } else {
                Modifier.border(
                    1.dp,
                    BonUiTheme.colorScheme.green.neutral.stroke.subtle
                        .`1`,
                    RoundedCornerShape(100),
                )
            },
        ).clickable(
            onClickLabel = onClickLabel,
            onClick = onClick,
        ).padding(horizontal = 16.dp, vertical = 13.5.dp)
