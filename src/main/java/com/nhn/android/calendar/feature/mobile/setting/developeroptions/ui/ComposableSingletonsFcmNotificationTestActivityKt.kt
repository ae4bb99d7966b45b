/*
 * Holds the fixed Text contents for the FCM notification test screen, each stored once as an
 * object-level lambda. Most are RowScope lambdas that fit button content slots. lambda3, lambda4
 * and lambda5 take no receiver, so they fit slots that do not supply a row scope.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsFcmNotificationTestActivityKt {
    val lambda1: @Composable RowScope.() -> Unit = {
		Text(text = "생성")
    }
    val lambda2: @Composable RowScope.() -> Unit = {
		Text(text = "취소")
    }
    /**
     * lambda3 and lambda8 show the same text, one without a receiver and one with a row receiver,
     * so each kind of slot gets its own instance.
     */
    val lambda3: @Composable () -> Unit = {
		Text(text = "wv 알림 직접 생성")
    }
    val lambda4: @Composable () -> Unit = {
		Text(text = "landingUrl")
    }
    val lambda5: @Composable () -> Unit = {
		Text(text = "imageUrl")
    }
    val lambda6: @Composable RowScope.() -> Unit = {
		Text(text = "습관독려알림 생성")
    }
    val lambda7: @Composable RowScope.() -> Unit = {
		Text(text = "커스텀 알림 생성")
    }
    val lambda8: @Composable RowScope.() -> Unit = {
		Text(text = "wv 알림 직접 생성")
    }
    val lambda9: @Composable RowScope.() -> Unit = {
		Text(text = "프로모션 알림 테스트 api 발송")
    }
    val lambda10: @Composable RowScope.() -> Unit = {
		Text(text = "1분뒤 할일 알림 등록")
    }
    val lambda11: @Composable RowScope.() -> Unit = {
		Text(text = "1분뒤 일반 일정 알림 등록")
    }
    val lambda12: @Composable RowScope.() -> Unit = {
		Text(text = "1분뒤 반복 예외 일정 알림 등록")
    }
}
