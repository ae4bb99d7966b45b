package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons

/**
 * 위젯 설정 화면에서 사용하는 직접 선택 행 컴포넌트입니다.
 *
 * 첫 번째 라디오 라벨과 두 번째 라디오 라벨을 제공하고, 두 번째 옵션이 선택되었을 때만
 * 두 번째 라디오 라벨 오른쪽에 선택된 값 버튼을 노출합니다.
 *
 * 값 버튼은 두 라디오 옵션의 end barrier를 기준으로 배치합니다.
 *
 * @param title 설정 항목명
 * @param firstLabel 첫 번째 라디오 라벨
 * @param secondLabel 두 번째 라디오 라벨
 * @param selected 첫 번째 옵션 선택 여부
 * @param selectedValueText 직접 선택 시 표시될 선택된 값
 * @param onFirstClick 첫 번째 옵션 클릭 콜백
 * @param onSecondClick 두 번째 옵션 클릭 콜백
 * @param onValueClick 두 번째 옵션의 직접 선택 값 버튼 클릭 콜백
 * @param modifier 전체 컴포넌트 Modifier
 * @param suffix 선택된 값 오른쪽에 표시할 텍스트
 * @param enabled 값 버튼 클릭 가능 여부
 */
@Composable
fun WidgetDirectSelectionRow(
    title: String,
    firstLabel: String,
    secondLabel: String,
    selected: Boolean,
    selectedValueText: String,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onValueClick: () -> Unit,
    modifier: Modifier = Modifier,
    suffix: String = "",
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = title,
            style = BonUiTheme.typoScheme.labelMedium600,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
        )
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val (firstOptionRef, secondOptionRef, valueRef) = createRefs()
            val endBarrier = createEndBarrier(
                firstOptionRef,
                secondOptionRef,
                margin = 8.dp,
            )

            WidgetRadioOption(
                label = firstLabel,
                selected = selected,
                onClick = onFirstClick,
                modifier = Modifier.constrainAs(firstOptionRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )
            WidgetRadioOption(
                label = secondLabel,
                selected = !selected,
                onClick = onSecondClick,
                modifier = Modifier.constrainAs(secondOptionRef) {
                    top.linkTo(firstOptionRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                },
            )

            // The selected flag means the first option is chosen, so the value button shows only
            // while the second option is active.
            if (!selected) {
                WidgetDirectValueButton(
                    text = selectedValueText,
                    suffix = suffix,
                    enabled = enabled,
                    onClick = onValueClick,
                    modifier = Modifier.constrainAs(valueRef) {
                        // Linking both top and bottom to the second option centers the button
                        // vertically on that row.
                        top.linkTo(secondOptionRef.top)
                        bottom.linkTo(secondOptionRef.bottom)
                        // Starting at the barrier puts the value button 8dp past whichever radio
                        // label is wider, not just past the second one.
                        start.linkTo(endBarrier)
                        end.linkTo(parent.end)
                        // With preferredWrapContent the button keeps its measured width rather than
                        // stretching across the space between the barrier and the parent end,
                        // but never grows past that space.
                        width = Dimension.preferredWrapContent
                    },
                )
            }
        }
    }
}

@Composable
private fun WidgetDirectValueButton(
    text: String,
    suffix: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.clickableWithOutIndication(
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight with fill = false lets only the value text shrink and ellipsize on long
        // input, so the suffix and arrow stay visible.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            style = BonUiTheme.typoScheme.labelMedium400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = suffix,
            modifier = Modifier,
            style = BonUiTheme.typoScheme.labelMedium400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            maxLines = 1,
        )
        Spacer(
            modifier = Modifier.width(4.dp),
        )
        // requiredSize keeps the arrow slot at 14dp even when the incoming constraints are
        // tighter.
        Box(
            modifier = Modifier.requiredSize(14.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(CalendarIcons.arrowRightIcon),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.Unspecified,
            )
        }
    }
}
