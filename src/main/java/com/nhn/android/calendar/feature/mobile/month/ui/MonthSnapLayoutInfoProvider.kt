package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.nhn.android.calendar.core.common.support.NumberType
import com.nhn.android.calendar.core.common.support.extension.FloatExtKt
import com.nhn.android.calendar.feature.mobile.month.logic.DefaultMonthPositionHandler

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

import timber.log.Timber

/**
 * A [SnapLayoutInfoProvider] implementation that provides snapping positions for monthly pages in a
 * paginated layout, typically used with a [PagerState].
 *
 * This provider calculates snapping offsets based on the current scroll state and project-specific
 * logic regarding month and week transitions. It aims to snap to logical boundaries like the start
 * of a month or the top of a week row, factoring in velocity and current position.
 *
 * @param pagerState The [PagerState] managing the paginated content (e.g., months, weeks).
 * @param density The [Density] of the current environment, used for converting Dp values to pixels
 *                and for the fling decay calculation.
 * @param latestFirstVisiblePage A state to track the index of the latest first visible page. This is useful for
 *                               understanding scroll direction and applying month-specific logic.
 * @param latestFirstVisibleOffset A state to track the scroll offset of the [latestFirstVisiblePage].
 * @param maxSnapDistanceDp The velocity threshold, given in Dp, up to which snapping happens week by week.
 *                          Faster flings snap to the nearest page boundary instead.
 * @param snapPosition The [SnapPosition] strategy to determine how child pages should be aligned with the
 *                     layout's start, center, or end.
 */
class MonthSnapLayoutInfoProvider(
    private val pagerState: PagerState,
    private val density: Density,
    private val latestFirstVisiblePage: MutableState<Int>,
    private val latestFirstVisibleOffset: MutableState<Float>,
    private val maxSnapDistanceDp: Dp = getDefaultSnapDistance(),
    private val snapPosition: SnapPosition = SnapPosition.Center,
) : SnapLayoutInfoProvider {

    /**
     * Converted once at construction, because density is a fixed constructor value.
     */
    private val maxSnapDistancePx: Float = with(density) { maxSnapDistanceDp.toPx() }
    private val positionHandler = DefaultMonthPositionHandler()

    /**
     * This is the fast-fling path. The chosen offset, not the velocity, is passed on, so its sign
     * picks the month that gets recorded.
     */
    private fun calculateSnappingOffset(velocity: Float): Float {
        val (min, max) = calculateSnapBounds()
        val result = clampSnapBounds(velocity, min, max)
        applyMonthPageChange(result)
        return result
    }

    /**
     * A page change takes precedence. Offsets are compared only when the target page equals the
     * recorded one. A larger offset means previous, a smaller one means next, and an equal one
     * means no snap.
     */
    private fun determineSnapPosition(
        snapOffset: Float,
        targetPage: Int,
    ): MonthSnapPosition {
        return when {
            targetPage < latestFirstVisiblePage.value -> MonthSnapPosition.MonthSnapToPrevious.INSTANCE
            targetPage > latestFirstVisiblePage.value -> MonthSnapPosition.MonthSnapToNext.INSTANCE
            snapOffset > latestFirstVisibleOffset.value -> MonthSnapPosition.MonthSnapToPrevious.INSTANCE
            snapOffset < latestFirstVisibleOffset.value -> MonthSnapPosition.MonthSnapToNext.INSTANCE
            else -> MonthSnapPosition.NoMonthSnap.INSTANCE
        }
    }

    /**
     * Every visible page adds pageSize, so three 800 px pages give 2400 / 3 = 800. The result is 0
     * when nothing is visible.
     */
    private fun averagePageOffset(): Float = with(getLayoutInfo()) {
        return if (visiblePagesInfo.isNotEmpty()) {
            visiblePagesInfo.fold(0) { acc, _ -> acc + pageSize }.toFloat() / visiblePagesInfo.size
        } else {
            0f
        }
    }

    /**
     * Calculates the target snapping offset for slow scrolls, snapping week by week.
     *
     * This function is invoked when the gesture velocity does not exceed the `maxSnapDistancePx`
     * threshold. It employs the following logic to determine the snap position:
     *
     * 1.  **Calculate Distance**: Determine the snap offset of the first visible page.
     *
     * 2.  **Identify Target Week**: The page is split into weeks; the current week is derived from
     * the offset and one week is added when snapping towards the next position.
     *
     * 3.  **Snap**: Finally, it calculates the precise scroll offset required to bring the
     * identified week to the top of the viewport and records it as the latest visible state.
     *
     * @return The final float value representing the scroll offset required to snap to the target week.
     * Returns 0f if no page is visible.
     */
    private fun calculateWeekSnappingOffset2(): Float {
        // This is the full page size along the main axis, split into week rows below.
        val baseWeekHeight = getLayoutInfo().pageSize

        // With no visible page there is nothing to snap to.
        val currentPageInfo = getLayoutInfo().visiblePagesInfo.firstOrNull()
            ?: return ZERO_OFFSET

        // Pairs the first visible page's index with its distance from the snap position.
        val offsetAtVisibleTop = currentPageInfo.index to calculateSnapOffsetForPage(
            mainAxisSize = getLayoutInfo().getMainAxisSize(),
            layoutStartPadding = getLayoutInfo().viewportStartOffset,
            layoutEndPadding = getLayoutInfo().viewportEndOffset,
            pageSize = getLayoutInfo().pageSize,
            childStartPosition = currentPageInfo.offset,
            childSize = currentPageInfo.index,
            childrenCount = pagerState.pageCount,
            snapPosition = snapPosition,
        )

        val currentIndex = offsetAtVisibleTop.first
        val offset = offsetAtVisibleTop.second

        // For example, a 1200 px page divided by 6 gives 200 px per row.
        val weekHeight = baseWeekHeight / positionHandler.offsetAtPosition(currentIndex)

        // The row is found from the offset's magnitude and truncated. An offset of -450 with 200
        // px rows gives row 2.
        val currentWeekIndex = (abs(offset) / weekHeight).toInt()
        val targetSnapPosition = determineSnapPosition(offset, currentIndex)

        // Only MonthSnapToNext moves down a row. Previous and no-snap both stay on the truncated
        // row.
        val targetWeekIndex = when (targetSnapPosition) {
            MonthSnapPosition.MonthSnapToNext.INSTANCE ->
                currentWeekIndex + 1

            else -> currentWeekIndex
        }

        // Row 3 with 200 px rows gives 600.
        val calculateOffset = (targetWeekIndex * weekHeight).toFloat()
        Timber.d(
            "MonthSnapLayoutInfoProvider: " +
                "calculateWeekSnappingOffset(" +
                "snapPosition=$targetSnapPosition, " +
                "currentWeekIndex=$currentWeekIndex, " +
                "targetWeekIndex=$targetWeekIndex" +
                ")",
        )

        // 업데이트용
        latestFirstVisibleOffset.value = -calculateOffset
        // The page is stored together with the negated row offset above. The next
        // determineSnapPosition call compares against both.
        latestFirstVisiblePage.value = currentIndex

        // With an offset of -450 and a target row of 3, this gives -450 + 600 = 150.
        return offset + calculateOffset
    }

    // PagerState의 레이아웃 정보를 가져오는 헬퍼 함수
    private fun getLayoutInfo(): PagerLayoutInfo = pagerState.layoutInfo

    /**
     * Calculates the valid lower (min) and upper (max) bound offsets to snap to the nearest page.
     *
     * This function iterates through the currently visible pages to find the page boundaries
     * that are closest to the viewport's leading edge (0f).
     *
     * @return A pair containing the calculated lower bound (negative offset or 0f)
     * and the upper bound (positive offset or 0f).
     */
    private fun calculateSnapBounds(): Pair<Float, Float> {
        Timber.d("MonthSnapLayoutInfoProvider: Calculating Snapping Bounds")
        // Starting at the infinities lets any delta replace them. One stays infinite when all
        // deltas share a sign.
        var currentLowerBound: Float = Float.NEGATIVE_INFINITY
        var currentUpperBound: Float = Float.POSITIVE_INFINITY
        for (item in getLayoutInfo().visiblePagesInfo) {
            val delta = calculateSnapOffsetForPage(
                mainAxisSize = getLayoutInfo().getMainAxisSize(),
                layoutStartPadding = getLayoutInfo().viewportStartOffset,
                layoutEndPadding = getLayoutInfo().viewportEndOffset,
                pageSize = getLayoutInfo().pageSize,
                childStartPosition = item.offset,
                childSize = item.index,
                childrenCount = pagerState.pageCount,
                snapPosition = snapPosition,
            )
            // determine lower bound
            if (delta <= 0f) {
                // Lower keeps the closest non-positive delta and upper keeps the closest
                // non-negative one. A delta of exactly 0 sets both.
                if (delta > currentLowerBound) {
                    currentLowerBound = delta
                }
            }
            // determine upper bound
            if (delta >= 0f) {
                if (delta < currentUpperBound) {
                    currentUpperBound = delta
                }
            }
        }

        // 예외처리
        if (currentLowerBound == Float.NEGATIVE_INFINITY) {
            // A missing side mirrors the other. With no visible pages both stay infinite, and
            // clampSnapBounds turns that into 0.
            currentLowerBound = currentUpperBound
        }
        if (currentUpperBound == Float.POSITIVE_INFINITY) {
            currentUpperBound = currentLowerBound
        }

        // The upper bound survives only while the pager canScrollForward, and the lower only while
        // it canScrollBackward. Otherwise it becomes 0, so that fling stays in place.
        val previousOffsetBound =
            if (pagerState.canScrollForward) currentUpperBound else ZERO_OFFSET
        val nextOffsetBound = if (pagerState.canScrollBackward) currentLowerBound else ZERO_OFFSET
        // Returned as (lower, upper) to match the (min, max) destructuring in
        // calculateSnappingOffset.
        return nextOffsetBound to previousOffsetBound
    }

    /**
     * Updates the state that tracks the latest visible month page and its offset.
     *
     * This function is called with the offset chosen for a fast fling. Its primary
     * responsibilities are:
     * 1.  **Determine New Page**: Depending on the sign of the offset, it picks the month
     * one step away from the first visible page.
     * 2.  **Update State**: It updates the `latestFirstVisiblePage` to the index of that month.
     * 3.  **Reset Offset**: It resets the `latestFirstVisibleOffset` to 0, as the page boundary
     * is the new reference point for subsequent scroll calculations.
     *
     * This ensures that the layout's state is consistent and ready for the next scroll gesture.
     */
    private fun applyMonthPageChange(velocity: Float) {
        // With no visible page, only the offset reset below takes effect.
        getLayoutInfo().visiblePagesInfo.firstOrNull()?.let { firstVisiblePage ->
            when (FloatExtKt.toNumberType(velocity)) {
                // Negative and positive offsets use different positionHandler lookups, each one
                // month from the first visible page. Zero leaves the page untouched.
                NumberType.Negative.INSTANCE -> {
                    val nextMonth = positionHandler.yearMonthAtOffset(firstVisiblePage.index, 1)
                    latestFirstVisiblePage.value = positionHandler.positionOf(nextMonth)
                }

                NumberType.Positive.INSTANCE -> {
                    val previousMonth =
                        positionHandler.nextYearMonthAtOffset(firstVisiblePage.index, 1)
                    latestFirstVisiblePage.value = positionHandler.positionOf(previousMonth)
                }

                NumberType.Zero.INSTANCE -> {
                    // NOTHING
                }
            }
        }
        // This runs in every case, so the next week snap measures from a page boundary.
        latestFirstVisibleOffset.value = ZERO_OFFSET
    }

    /**
     * Calculates the appropriate snapping offset based on the gesture's velocity.
     *
     * This function serves as the main decision-maker for snapping and follows this logic:
     *
     * - **Fast Fling (velocity > maxSnapDistancePx)**: For high-velocity flings,
     * it finds the closest page boundary in the fling direction using [calculateSnappingOffset].
     *
     * - **Slow/Gesture Scroll (velocity <= maxSnapDistancePx)**: For lower velocities,
     * it triggers the more granular [calculateWeekSnappingOffset2] method to provide a
     * smoother, week-by-week snap behavior.
     *
     * @param velocity The current velocity of the scroll gesture.
     * @return The calculated offset for the target snap position.
     */
    override fun calculateSnapOffset(velocity: Float): Float = when {
        // The limit is inclusive and compared by magnitude, so a fling of exactly
        // maxSnapDistancePx in either direction still snaps by week.
        abs(velocity) <= abs(maxSnapDistancePx) -> calculateWeekSnappingOffset2()
        else -> calculateSnappingOffset(velocity)
    }

    /**
     * Calculates the distance the snapping animation should approach.
     *
     * This is used by the animation system to determine the necessary duration and path for the
     * snap-back. It is calculated based on the gesture's velocity using a physics-based decay model.
     * The crucial difference from a simple decay calculation is that it also subtracts the average
     * page height (`pageHeight`), ensuring the total traveled distance correctly represents the
     * offset across potentially multiple pages rather than a single point of contact.
     *
     * @param initialVelocity The velocity of the scroll gesture upon release.
     * @param decayOffset The magnitude of the remaining scroll distance (unused in this implementation).
     * @return The adjusted distance for the snap animation, signed like [initialVelocity].
     */
    override fun calculateApproachOffset(initialVelocity: Float, decayOffset: Float): Float {
        // This is only the decay distance for the release velocity. The direction is reapplied
        // below.
        val deltaDecay =
            splineBasedDecay<Float>(density)
                .calculateTargetValue(0f, initialVelocity)
                .absoluteValue

        val pageHeight = averagePageOffset()
        // One average page is removed and the result is floored at 0. A decay of 2000 with an 800
        // px page gives 1200, while 500 gives 0 (snap only).
        val result = (deltaDecay - pageHeight).coerceAtLeast(ZERO_OFFSET)
        // A zero result is returned unsigned.
        return if (result != ZERO_OFFSET) {
            // Keep the direction of the fling
            result * sign(initialVelocity)
        } else {
            result
        }
    }
}
