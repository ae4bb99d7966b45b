@file:OptIn(ExperimentalMaterialApi::class)

package com.nhn.android.calendar.core.mobile.ui.component.sheet


import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.sign

/**
 * Where a swipe stands between two anchors: from the last settled value towards [to].
 */
@Immutable
class SwipeProgress<T>(
    val from: T,
    val to: T,
    val fraction: Float,
)

/**
 * How much a drag past the first or last anchor is slowed down.
 */
@Immutable
class ResistanceConfig(
    val basis: Float,
    val factorAtMin: Float = SwipeableDefaults.StandardResistanceFactor,
    val factorAtMax: Float = SwipeableDefaults.StandardResistanceFactor,
) {
    fun computeResistance(overflow: Float): Float {
        val factor = if (overflow < 0) factorAtMin else factorAtMax
        if (factor == 0f) return 0f
        val progress = (overflow / basis).coerceIn(-1f, 1f)
        return basis / factor * kotlin.math.sin(progress * Math.PI.toFloat() / 2)
    }
}

object SwipeableDefaults {
    val AnimationSpec: AnimationSpec<Float> = SpringSpec()

    val VelocityThreshold: Dp = 125.dp

    const val StandardResistanceFactor = 10f

    const val StiffResistanceFactor = 20f

    /** No resistance with a single anchor; otherwise the distance between the outer anchors. */
    fun resistanceConfig(
        anchors: Set<Float>,
        factorAtMin: Float = StandardResistanceFactor,
        factorAtMax: Float = StandardResistanceFactor,
    ): ResistanceConfig? {
        return if (anchors.size <= 1) {
            null
        } else {
            val basis = anchors.maxOrNull()!! - anchors.minOrNull()!!
            ResistanceConfig(basis, factorAtMin, factorAtMax)
        }
    }
}

/**
 * The state of a [swipeable]: the settled value, the offset of the swiped content, and the anchors
 * (offset to value) that it settles on.
 */
@Stable
open class SwipeableState<T>(
    initialValue: T,
    val animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    val confirmValueChange: (newValue: T) -> Boolean = { true },
) {
    var currentValue: T by mutableStateOf(initialValue)
        private set

    var isAnimationRunning: Boolean by mutableStateOf(false)
        private set

    /** The offset as drawn, with the resistance past the outer anchors applied. */
    val offsetState: MutableState<Float> = mutableFloatStateOf(0f)

    val offset: State<Float> get() = offsetState

    // The offset the drags add up to, before resistance and bounds.
    private val absoluteOffset = mutableFloatStateOf(0f)

    private var animationTarget: T? by mutableStateOf(null)

    var anchors: Map<Float, T> by mutableStateOf(emptyMap())
        internal set

    var minBound: Float = Float.NEGATIVE_INFINITY
        private set

    var maxBound: Float = Float.POSITIVE_INFINITY
        private set

    internal var thresholds: (Float, Float) -> Float by mutableStateOf({ _, _ -> 0f })

    internal var velocityThreshold: Float by mutableFloatStateOf(0f)

    internal var resistance: ResistanceConfig? by mutableStateOf(null)

    // The sign of the last drag: positive while moving towards larger offsets.
    private var direction: Float by mutableFloatStateOf(0f)

    internal val draggableState = DraggableState { delta ->
        val newAbsolute = absoluteOffset.floatValue + delta
        val clamped = newAbsolute.coerceIn(minBound, maxBound)
        val overflow = newAbsolute - clamped
        offsetState.value = clamped + (resistance?.computeResistance(overflow) ?: 0f)
        absoluteOffset.floatValue = newAbsolute
        if (delta != 0f) direction = sign(delta)
    }

    /**
     * The value the swipe is heading for: the animation's target, or else the anchor that the
     * current offset would settle on if released now.
     */
    val targetValue: T
        get() {
            animationTarget?.let { return it }
            if (anchors.isEmpty()) return currentValue
            val target = computeTarget(offset.value, anchors.getOffset(currentValue) ?: offset.value, 0f)
            return anchors[target] ?: currentValue
        }

    val progress: SwipeProgress<T>
        get() {
            val bounds = findBounds(offset.value, anchors.keys)
            return when (bounds.size) {
                0 -> SwipeProgress(currentValue, currentValue, 1f)
                1 -> anchors.getValue(bounds[0]).let { SwipeProgress(it, it, 1f) }
                else -> {
                    val (from, to) = if (direction > 0f) bounds[0] to bounds[1] else bounds[1] to bounds[0]
                    SwipeProgress(anchors.getValue(from), anchors.getValue(to), (offset.value - from) / (to - from))
                }
            }
        }

    internal fun ensureInit(newAnchors: Map<Float, T>) {
        if (anchors.isEmpty()) {
            // The first anchors place the content on the current value without animating.
            val initialOffset = newAnchors.getOffset(currentValue)
            requireNotNull(initialOffset) { "The initial value must have an associated anchor." }
            offsetState.value = initialOffset
            absoluteOffset.floatValue = initialOffset
        }
    }

    internal suspend fun processNewAnchors(oldAnchors: Map<Float, T>, newAnchors: Map<Float, T>) {
        minBound = newAnchors.keys.minOrNull() ?: Float.NEGATIVE_INFINITY
        maxBound = newAnchors.keys.maxOrNull() ?: Float.POSITIVE_INFINITY
        if (oldAnchors.isEmpty()) {
            newAnchors.getOffset(currentValue)?.let { snapInternalToOffset(it) }
        } else if (newAnchors != oldAnchors) {
            // The current value keeps its place in the new anchors; a value that is gone gives way
            // to the anchor nearest the offset.
            val target = newAnchors.getOffset(currentValue) ?: newAnchors.keys.minByOrNull { abs(it - offset.value) }!!
            snapInternalToOffset(target)
            currentValue = newAnchors.getValue(target)
        }
    }

    private suspend fun snapInternalToOffset(target: Float) {
        draggableState.drag { dragBy(target - absoluteOffset.floatValue) }
    }

    private suspend fun animateInternalToOffset(target: Float, spec: AnimationSpec<Float>) {
        draggableState.drag {
            var prev = absoluteOffset.floatValue
            isAnimationRunning = true
            try {
                Animatable(prev).animateTo(target, spec) {
                    dragBy(value - prev)
                    prev = value
                }
            } finally {
                isAnimationRunning = false
            }
        }
    }

    /** Sets the value at once, without an animation. */
    suspend fun snapTo(targetValue: T) {
        val target = anchors.getOffset(targetValue)
        if (target != null) snapInternalToOffset(target)
        currentValue = targetValue
    }

    /**
     * Animates to [targetValue] and suspends until it settles. Before the anchors are known the
     * value is only recorded, and the first anchors place the content on it.
     */
    suspend fun animateTo(targetValue: T, anim: AnimationSpec<Float> = animationSpec) {
        val target = anchors.getOffset(targetValue)
        if (target == null) {
            currentValue = targetValue
            return
        }
        animationTarget = targetValue
        try {
            animateInternalToOffset(target, anim)
            currentValue = targetValue
        } finally {
            animationTarget = null
        }
    }

    /**
     * Settles a released swipe: on the anchor the velocity and thresholds point to when the value
     * change is confirmed, else back on the current value.
     */
    suspend fun performFling(velocity: Float) {
        val lastAnchor = anchors.getOffset(currentValue) ?: return
        val target = computeTarget(offset.value, lastAnchor, velocity)
        val targetState = anchors[target]
        if (targetState != null && confirmValueChange(targetState)) {
            animateTo(targetState)
        } else {
            animateInternalToOffset(lastAnchor, animationSpec)
        }
    }

    /** Moves the content by [delta] within the anchors' bounds and returns the part used. */
    fun performDrag(delta: Float): Float {
        val potentiallyConsumed = absoluteOffset.floatValue + delta
        val clamped = potentiallyConsumed.coerceIn(minBound, maxBound)
        val deltaToConsume = clamped - absoluteOffset.floatValue
        if (abs(deltaToConsume) > 0) {
            draggableState.dispatchRawDelta(deltaToConsume)
        }
        return deltaToConsume
    }

    private fun computeTarget(offset: Float, lastValue: Float, velocity: Float): Float {
        val bounds = findBounds(offset, anchors.keys)
        return when (bounds.size) {
            0 -> lastValue
            1 -> bounds[0]
            else -> {
                val lower = bounds[0]
                val upper = bounds[1]
                if (lastValue <= offset) {
                    // Swiping from lower to upper (positive).
                    if (velocity >= velocityThreshold) {
                        upper
                    } else {
                        if (offset < thresholds(lower, upper)) lower else upper
                    }
                } else {
                    // Swiping from upper to lower (negative).
                    if (velocity <= -velocityThreshold) {
                        lower
                    } else {
                        if (offset > thresholds(upper, lower)) upper else lower
                    }
                }
            }
        }
    }
}

/**
 * Lets the content be swiped between [anchors] (offset in px to value) along [orientation], and
 * settles it on one of them when released.
 */
fun <T> Modifier.swipeable(
    state: SwipeableState<T>,
    anchors: Map<Float, T>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    thresholds: (from: T, to: T) -> ThresholdConfig = { _, _ -> FixedThreshold(56.dp) },
    resistance: ResistanceConfig? = SwipeableDefaults.resistanceConfig(anchors.keys),
    velocityThreshold: Dp = SwipeableDefaults.VelocityThreshold,
): Modifier = composed {
    require(anchors.isNotEmpty()) { "You must have at least one anchor." }
    require(anchors.values.distinct().count() == anchors.size) { "You cannot have two anchors mapped to the same state." }
    val density = LocalDensity.current
    state.ensureInit(anchors)
    LaunchedEffect(anchors, state) {
        val oldAnchors = state.anchors
        state.anchors = anchors
        state.resistance = resistance
        state.thresholds = { a, b ->
            val from = anchors.getValue(a)
            val to = anchors.getValue(b)
            with(thresholds(from, to)) { density.computeThreshold(a, b) }
        }
        with(density) { state.velocityThreshold = velocityThreshold.toPx() }
        state.processNewAnchors(oldAnchors, anchors)
    }

    Modifier.draggable(
        orientation = orientation,
        enabled = enabled,
        reverseDirection = reverseDirection,
        interactionSource = interactionSource,
        startDragImmediately = state.isAnimationRunning,
        onDragStopped = { velocity -> launch { state.performFling(velocity) } },
        state = state.draggableState,
    )
}

private fun findBounds(offset: Float, anchors: Set<Float>): List<Float> {
    // The anchors just below and above the offset; one anchor when the offset sits on it or past
    // the outermost.
    val a = anchors.filter { it <= offset + 0.001 }.maxOrNull()
    val b = anchors.filter { it >= offset - 0.001 }.minOrNull()
    return when {
        a == null -> listOfNotNull(b)
        b == null -> listOf(a)
        a == b -> listOf(a)
        else -> listOf(a, b)
    }
}

private fun <T> Map<Float, T>.getOffset(state: T): Float? = entries.firstOrNull { it.value == state }?.key
