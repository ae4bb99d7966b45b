/*
 * Keeps the local notification test screen's fixed texts as stored lambdas: two are RowScope
 * button contents, and one is a LazyItemScope content that can only be used as a lazy list item.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsLocalNotificationTestActivityKt {
    val lambda1: @Composable RowScope.() -> Unit = {
		Text(text = "다이어리 알림 테스트")
    }
    val lambda2: @Composable RowScope.() -> Unit = {
		Text(text = "5초 후 알림 발생")
    }
    val lambda3: @Composable LazyItemScope.() -> Unit = {
		Text(text = "구글 일정 알림 테스트를 위해선 구글 캘린더 연동을 해주세요.")
    }
}
