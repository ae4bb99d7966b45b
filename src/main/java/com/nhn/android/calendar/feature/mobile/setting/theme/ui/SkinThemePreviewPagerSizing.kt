package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val defaultPeekSpacing: Dp = 58.dp
val defaultPagerWidth: Dp = 320.dp

/**
 * Pager 의 최종 폭을 계산한다.
 *
 * 계산 순서는 아래와 같다.
 *   1. 화면 폭에서 양쪽 peek spacing 을 뺀다.
 *   2. 음수가 되지 않도록 하한을 적용한다.
 *   3. maxWidth 를 상한으로 적용한다.
 *
 * With the defaults, 400 - 2 * 58 = 284, which is under the 320 cap. The cap is applied last, so a
 * maxWidth below zero wins over the zero floor.
 */
fun calculatePagerWidth(
    screenWidth: Dp,
    peekSpacingDp: Dp = defaultPeekSpacing,
    maxWidth: Dp = defaultPagerWidth,
): Dp = (screenWidth - peekSpacingDp * 2).coerceAtLeast(0.dp).coerceAtMost(maxWidth)

/**
 * 두 폭 차이의 절반을 offset 으로 사용하며, 0 보다 작아지지 않게 한다. For example, pages of 320
 * and 280 give an offset of 20.
 */
fun calculatePageOffset(currentPageWidth: Dp, nextPageWidth: Dp): Dp =
    ((currentPageWidth - nextPageWidth) / 2).coerceAtLeast(0.dp)
