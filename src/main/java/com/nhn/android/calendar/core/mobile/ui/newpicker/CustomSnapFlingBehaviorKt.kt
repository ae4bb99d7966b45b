package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListState

/**
 * LazyListState용 커스텀 스냅 FlingBehavior를 생성한다.
 * - dragStartProvider 에서 제공받은 드래그 시작 정보를 기반으로 threshold 여부 판단
 * - decay 로 초기 속도에서 감속 시 마지막 지점 예측
 */
fun createCustomSnapFlingBehavior(
    lazyListState: LazyListState,
    dragStartProvider: () -> WheelDragStart?,
    threshold: Float,
    decay: DecayAnimationSpec<Float> = exponentialDecay(),
): FlingBehavior = CustomSnapFlingBehavior(lazyListState, dragStartProvider, threshold, decay)
