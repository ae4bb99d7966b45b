/*
 * Holds the two row-scoped button labels of the theme install error simulation screen, each built
 * once and reused, both using the material3 Text.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsThemeInstallErrorSimulationActivityKt {
    val lambda1: @Composable RowScope.() -> Unit = {
		Text(
            text = "연결 타임아웃 상황 생성하기"
        )
    }
    val lambda2: @Composable RowScope.() -> Unit = {
		Text(text = "다운로드/설치 실패 상황 생성하기")
    }
}
