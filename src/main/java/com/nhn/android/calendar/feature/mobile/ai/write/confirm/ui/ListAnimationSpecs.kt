/*
 * Shared tween specs of 600 and 400 ms, all eased with easeOutBack. The float specs animate single
 * values and the offset spec animates IntOffset positions.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutBack

/**
 * 스케줄 리스트 애니메이션에서 사용하는 AnimationSpec들을 관리.
 */

// 타이밍 상수:

const val LONG_DURATION_MILLIS = 600

const val SHORT_DURATION_MILLIS = 400

val longFloatSpec: TweenSpec<Float> = tween(LONG_DURATION_MILLIS, easing = easeOutBack)

val shortFloatSpec: TweenSpec<Float> = tween(SHORT_DURATION_MILLIS, easing = easeOutBack)

val longOffsetSpec: TweenSpec<IntOffset> = tween(LONG_DURATION_MILLIS, easing = easeOutBack)
