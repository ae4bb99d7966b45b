package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

private const val VELOCITY_THRESHOLD: Int = 120 * 10

// 애니메이션 지속 시간을 0.1~0.35초 사이로 보간하기 위한 비율.
// 속도가 빠를수록 더 긴 애니메이션을 사용하여 관성을 자연스럽게 표현.
private const val MIN_DURATION_FRACTION: Float = 0.1f
private const val MAX_DURATION_FRACTION: Float = 0.35f

/**
 * Wheel picker의 "가까운 아이템으로 붙이기(snap)" 로직.
 * - target 선택 규칙:
 *   1) 가운데(포커스) 아이템을 드래그했고 threshold 이상 움직였으면 가운데 아이템은 후보에서 제외
 *      (감속이 없으면 방향에 따라 prev/next 중 선택)
 *   2) 그 외에는 감속 예측 지점에 가장 가까운 아이템을 선택 (감속이 없으면 다시 중앙으로 snap)
 * - 애니메이션은 tween 기반으로 scrollBy를 반복 호출한다.
 */
class CustomSnapFlingBehavior(
    val lazyListState: LazyListState,
    val dragStartProvider: () -> WheelDragStart?,
    val threshold: Float,
    val decay: DecayAnimationSpec<Float> = exponentialDecay(),
) : FlingBehavior {

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val animationState = AnimationState(0f, initialVelocity)
        var lastScroll = 0f
        // Decay needs real velocity and more than one visible item to choose between.
        val shouldDecay = abs(initialVelocity) > 1f && lazyListState.layoutInfo.visibleItemsInfo.size > 1
        val dragStart = dragStartProvider()

        // 드래그 시작 지점 대비 이동 거리가 threshold 이상인지 확인
        fun hasExceededThreshold(): Boolean {
            val start = dragStart ?: return false
            val movement = lazyListState.dragDistance(start)
            return abs(movement) >= threshold
        }

        var targetValue = 0f

        if (!shouldDecay) {
            val center = lazyListState.centerIndex()
            targetValue = if (dragStart != null && dragStart.startIndex == center && hasExceededThreshold()) {
                // The sign of the drag distance picks which neighbour to snap to.
                lazyListState.neighborOffset(lazyListState.dragDistance(dragStart) < 0).toFloat()
            } else {
                lazyListState.centerOffset().toFloat()
            }
        } else {
            // 1) 감속 애니메이션으로 최종 offset 추정
            targetValue = decay.calculateTargetValue(0f, initialVelocity)
            var hitBounds = false
            animationState.animateDecay(decay) {
                val delta = value - lastScroll
                val consumed = scrollBy(delta)
                lastScroll = value
                // Hands the slow tail to the tween so the snap keeps a steady speed.
                if (abs(velocity) < VELOCITY_THRESHOLD) {
                    cancelAnimation()
                }
                // scrollBy consumed less than asked, so the list reached an edge; 0.1 absorbs
                // rounding.
                if (abs(delta - consumed) > 0.1f) {
                    hitBounds = true
                    cancelAnimation()
                }
            }

            // At an edge, jump to the center item with no tween and return the leftover velocity.
            if (hitBounds) {
                val fallback = lazyListState.centerOffset()
                scrollBy(fallback.toFloat())
                return animationState.velocity
            }

            val center = lazyListState.centerIndex()
            val shouldChooseNeighbor = dragStart != null && dragStart.startIndex == center && hasExceededThreshold()

            // 2) 각 아이템 위치(animationState.value + offset) 중 예측 지점(targetValue)에 가장 가까운 것 선택
            val candidates = lazyListState.layoutInfo.visibleItemsInfo.map { item ->
                if (shouldChooseNeighbor && item.index == center) {
                    // Keeps the center item from being picked as nearest unless nothing else is
                    // visible.
                    Float.MAX_VALUE
                } else {
                    // Adds the distance already scrolled so item positions share the same origin
                    // as targetValue.
                    animationState.value + item.offset
                }
            }
            val nearest = candidates.minByOrNull { abs(it - targetValue) }
            if (nearest != null) {
                targetValue = nearest
            }
        }

        // 3) target까지 tween으로 자연스럽게 이동 (남은 거리가 0이면 건너뜀)
        val remaining = targetValue - animationState.value
        // Also guards the slope division below against a zero remaining distance.
        if (remaining != 0f) {
            val velocity = animationState.velocity
            // Duration runs from 0.1s at rest to 0.35s at 1200 px/s.
            val fraction = lerp(MIN_DURATION_FRACTION, MAX_DURATION_FRACTION, abs(velocity) / VELOCITY_THRESHOLD)
            // 현재 속도가 이어지도록 cubic-bezier 첫 제어점의 기울기를 맞춘다
            val slope = velocity * fraction / remaining
            // Puts the first control point 0.5 along a line of that slope, so the curve starts at
            // the current speed. Example: velocity 600 gives fraction 0.225; with remaining 135,
            // slope is 1.0, so p1 and p2 are both about 0.354.
            val p1 = 0.5f / sqrt(slope * slope + 1f)
            val p2 = slope * p1
            val tweenSpec: AnimationSpec<Float> = tween(
                durationMillis = (fraction * 1000).roundToInt(),
                delayMillis = 0,
                easing = CubicBezierEasing(p1, p2, 0.8f, if (p1 > p2) 0.8f else 1f),
            )

            animationState.animateTo(targetValue, tweenSpec) {
                scrollBy(value - lastScroll)
                lastScroll = value
            }
        }
        return animationState.velocity
    }
}
