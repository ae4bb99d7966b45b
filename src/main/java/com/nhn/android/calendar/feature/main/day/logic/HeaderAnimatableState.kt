/*
 * Drives the day header's date slide and fade and the bar movement from two measured pixel
 * positions: the day list top and the dual bottom list top. observeStateAndAnimate turns each new
 * pair into updateAnimations, which snaps four Animatables. collectDateWidth hides the date again
 * when its measured width changes. Both collectors run in the caller's scope, but every snap or
 * animation is launched on the state's own scope.
 */
package com.nhn.android.calendar.feature.main.day.logic

import androidx.annotation.VisibleForTesting
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.dimensionPixelSizeResource
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * -1 marks a position not yet measured; the class compares against the same literal, so both must
 * stay -1.
 */
internal const val UNSET_DAY_TOP = -1
internal const val UNSET_DUAL_BOTTOM_TOP = -1

/**
 * The remember keys are the listed objects, compared by identity; barTopMargin is not a key, so a
 * changed dimension never reaches an existing state.
 */
@Composable
internal fun rememberHeaderAnimatableState(
    dayTop: State<Int>,
    dualBottomTop: State<Int>,
    dateOffsetX: Animatable<Float, AnimationVector1D> = remember { Animatable(0f) },
    dateAlpha: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
    dividerAndBarAlpha: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): HeaderAnimatableState {
    val barTopMargin = dimensionPixelSizeResource(R.dimen.day_view_affordance_bar_top_margin)
    val barOffsetY = remember { Animatable(0f) }
    return remember(
        dayTop, dualBottomTop, dateOffsetX,
        dateAlpha, barOffsetY, dividerAndBarAlpha,
        coroutineScope,
    ) {
        HeaderAnimatableState(
            dayTop, dualBottomTop,
            dateOffsetX, dateAlpha,
            barOffsetY, dividerAndBarAlpha,
            barTopMargin.toFloat(), coroutineScope,
        )
    }
}

@Stable
class HeaderAnimatableState(
    val dayTop: State<Int>,
    private val dualBottomTop: State<Int>,
    val dateOffsetX: Animatable<Float, AnimationVector1D>,
    val dateAlpha: Animatable<Float, AnimationVector1D>,
    val barOffsetY: Animatable<Float, AnimationVector1D>,
    val dividerAndBarAlpha: Animatable<Float, AnimationVector1D>,
    private val barOffsetDefault: Float,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Starts at 42% of the bottom list top if that is already measured, else -1;
     * observeStateAndAnimate overwrites it on each new pair. Example: 1000 gives 420.
     */
    private var dualBottomPosition: Int = dualBottomTop.value
        .takeIf { it != -1 }
        ?.times(0.42f)
        ?.roundToInt()
        ?: -1

    private val barOffsetRest: Float = barOffsetDefault

    /**
     * Kept in snapshot state so the snapshotFlow in collectDateWidth sees writes made by
     * setDateWidth.
     */
    private val dateWidthState: MutableState<Int> = mutableStateOf(0)
    val dateWidth: Int get() = dateWidthState.value

    private fun animateTo(
        animatable: Animatable<Float, AnimationVector1D>,
        targetValue: Float,
    ): Job = coroutineScope.launch {
        animatable.animateTo(targetValue = targetValue)
    }

    /**
     * True while top has not passed the transition end, that is while top <= dualBottomPosition.
     */
    private fun isPositionReached(position: Int): Boolean {
        return dualBottomPosition >= position
    }

    private fun snapTo(
        animatable: Animatable<Float, AnimationVector1D>,
        targetValue: Float,
    ): Job = coroutineScope.launch {
        animatable.snapTo(targetValue)
    }

    private fun resetHeaderPosition() {
        snapTo(dateOffsetX, -dateWidth.toFloat())
        snapTo(dateAlpha, 0f)
        snapTo(barOffsetY, barOffsetRest)
    }

    private fun expandHeader() {
        snapTo(dateOffsetX, 0f)
        snapTo(dateAlpha, 1f)
        snapTo(barOffsetY, 0f)
    }

    /**
     * Each distinct width measured while dayTop is set re-runs animateDateOffsetIfDayTop;
     * collectLatest drops handling of a width that a newer one replaces.
     */
    fun collectDateWidth(launchedEffectScope: CoroutineScope): Job = launchedEffectScope.launch {
        snapshotFlow { this@HeaderAnimatableState.dateWidth }
            .filter { dayTop.value != -1 }
            .distinctUntilChanged()
            .collectLatest {
                animateDateOffsetIfDayTop()
            }
    }

    @VisibleForTesting
    fun animateDateOffsetIfDayTop() {
        // Slides the date fully out to the left only when the day list top is exactly 0.
        if (dayTop.value == 0) {
            animateTo(dateOffsetX, -dateWidth.toFloat())
        }
    }

    @VisibleForTesting
    fun calculateOffset(value: Int, reference: Int, scale: Int): Float {
        return if (reference == 0 || scale == 0) 0f else value / (reference.toFloat() / scale)
    }

    /**
     * combine emits only after both positions are measured; isCollapsed is fixed for the whole
     * collection, so a change needs a new call.
     */
    fun observeStateAndAnimate(launchedEffectScope: CoroutineScope, isCollapsed: Boolean) {
        launchedEffectScope.launch {
            val dayTopFlow = snapshotFlow { dayTop.value }.filter { it != -1 }
            val bottomListSubTopFlow = snapshotFlow { dualBottomTop.value }.filter { it != -1 }

            combine(dayTopFlow, bottomListSubTopFlow) { dayTopValue, bottomTopValue ->
                dayTopValue to bottomTopValue
            }.distinctUntilChanged().collectLatest { (top, bottomTop) ->
                // the header transition ends at 42% of the bottom list's top
                dualBottomPosition = (bottomTop * 0.42f).roundToInt()
                updateAnimations(top, isCollapsed)
            }
        }
    }

    @VisibleForTesting
    fun updateAnimations(top: Int, isCollapsed: Boolean) {
        if (dualBottomPosition == -1) return

        // The baseline is snapped first, and the branch below then overrides some of its values.
        if (!isCollapsed) {
            resetHeaderPosition()
        } else {
            expandHeader()
        }

        when {
            // Not collapsed but before the end matches neither branch and keeps the baseline.
            // Example: bottom top 1000, end 420, top 210, width 100, bar rest 30 gives date offset
            // 50-100 = -50, alpha 0.5 and bar 30-15 = 15.
            isCollapsed && isPositionReached(top) -> {
                snapTo(
                    dateOffsetX,
                    calculateOffset(
                        top,
                        dualBottomPosition,
                        dateWidth,
                    ) - dateWidth.toFloat(),
                )
                snapTo(dateAlpha, calculateOffset(top, dualBottomPosition, 100) / 100)
                snapTo(
                    barOffsetY,
                    barOffsetRest - calculateOffset(
                        top,
                        dualBottomPosition,
                        barOffsetRest.roundToInt(),
                    ),
                )
            }

            // Past the end, the divider and bar fade by the remaining distance: top 600 gives
            // (1000-600)/4.2/100, about 0.95.
            !isPositionReached(top) -> {
                snapTo(
                    dividerAndBarAlpha,
                    calculateOffset(dualBottomTop.value - top, dualBottomPosition, 100) / 100,
                )
            }
        }
    }

    fun setDateWidth(value: Int) {
        dateWidthState.value = value
    }
}
