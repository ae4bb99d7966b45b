/*
 * Holds the two row-scoped button labels of the network error simulation screen. Its Text comes
 * from material rather than material3, so it follows the older Material theme.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsNetworkErrorSimulationActivityKt {

    val lambda1: @Composable RowScope.() -> Unit = {
		Text(
            text = "네트워크 에러 상황 생성하기"
        )
    }

    val lambda2: @Composable RowScope.() -> Unit = {
		Text(
            text = "캘린더 업로드 실패 상황 생성하기"
        )
    }
}
