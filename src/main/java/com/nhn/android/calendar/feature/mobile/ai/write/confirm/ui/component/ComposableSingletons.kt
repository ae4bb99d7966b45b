/*
 * Shared composable lambdas for confirm-screen pieces: a centered gradient surface, animated
 * gradient content, a loading input placeholder inside a surface, button rows and a sample time
 * row. Each is a mutable static field, so assigning a new lambda changes what every later
 * composition of it draws.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.HSpacer

object ComposableSingletons {
    /**
     * 그라데이션 서페이스 람다
     */
    @JvmField
    var mashGradientSurfaceBox: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize().background(Color.Companion.Transparent), contentAlignment = Alignment.Companion.Center) {
            // The transparent box fills all available space and centers the surface in it.
            MashGradientSurface()
        }
    }

    /**
     * AnimatedAlphaBox 내용
     */
    @JvmField
    var animatedMashGradientContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        drawAnimatedMashGradientCircles()
    }

    /**
     * place holder 로 보이는 surface
     */
    @JvmField
    var inputTextWithLoadingSurface: @Composable () -> Unit = {
        Surface(color = BonUiTheme.colorScheme.green.neutral.background.default, content = inputTextWithLoadingPlaceholder)
    }

    /**
     * inputTextWithLoadingSurface reads this field when it composes, not at object setup, so it
     * still works even though this field is declared after that surface.
     */
    @JvmField
    var inputTextWithLoadingPlaceholder: @Composable () -> Unit = {
        InputTextWithLoading(placeholder = "오늘 오후 1시 점심, 내일 오후 7시 저녁")
    }

    /**
     * 다시시도/ 일정등록 버튼 row
     */
    @JvmField
    var confirmButtonsRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default).padding(20.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons get weight 1, so they share the leftover width equally: a 360dp row
            // minus 40dp padding minus the 10dp spacer leaves 155dp each.
            TryAgainButton(modifier = Modifier.weight(1f))
            HSpacer(width = 10.dp)
            RegisterButton(modifier = Modifier.weight(1f))
        }
    }

    /**
     * 1개 버튼 row
     */
    @JvmField
    var errorButtonRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default).padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without fillMaxWidth, this row only wraps the single button plus its 20dp padding.
            ErrorButton()
        }
    }

    /**
     * Shows fixed sample text, a period label and a time, separated by 6dp.
     */
    @JvmField
    var scheduleTimeRow: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ScheduleTimeText("오후")
            HSpacer(width = 6.dp)
            ScheduleTimeText("23:59")
        }
    }
}
