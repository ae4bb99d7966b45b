/*
 * Draws a layer that fills its parent with the theme's dimmed background color. A tap anywhere on
 * it, with no ripple, calls onDismissAction with CANVAS_OUTSIDE.
 */
package com.navercorp.android.pep.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.navercorp.android.pep.ui.theme.PEPUITheme
import com.navercorp.android.pep.ui.util.noRippleClickable

/**
 * 캔버스 바깥 영역을 덮는 딤드 배경 레이어입니다.
 * 탭하면 CANVAS_OUTSIDE 로 dismiss 를 요청합니다.
 */
@Composable
private fun PEPViewDimmedContent(
    scope: AnimatedVisibilityScope,
    onDismissAction: (PEPDismissType) -> Unit
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .background(
            color = PEPUITheme.colorScheme.dimmedBG
        )
        .noRippleClickable {
            // This only reports the dismiss type and hides nothing itself, so how the view reacts
            // is left to the caller's callback.
            onDismissAction(PEPDismissType.CANVAS_OUTSIDE)
        }
)
