package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.annotation.FloatRange
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue

/**
 * State of the top bar integrated bottom sheet.
 *
 * @param initialValue The initial value of the state.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param skipCollapsed Whether the collapsed state is skipped. The initial value must not be
 *   [TopBarIntegrationBottomSheetValue.Collapsed] if this is true.
 * @param confirmStateChange Optional callback invoked to confirm or veto a pending state change.
 */
class TopBarIntegrationBottomSheetState(
    internal val initialValue: TopBarIntegrationBottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    val skipCollapsed: Boolean,
    swipeEnabled: Boolean = true,
    confirmStateChange: (TopBarIntegrationBottomSheetValue) -> Boolean = { true }
) : SwipeableState<TopBarIntegrationBottomSheetValue>(
    initialValue,
    animationSpec,
    confirmStateChange
) {

    // skipCollapsed is false and swipe starts enabled for callers that don't pass them.
    constructor(
        initialValue: TopBarIntegrationBottomSheetValue,
        animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
        confirmStateChange: (TopBarIntegrationBottomSheetValue) -> Boolean = { true }
    ) : this(initialValue, animationSpec, false, true, confirmStateChange)

    /**
     * Progress of Expanded State from 0.0f to 1.0f
     */
    @get:FloatRange(from = 0.0, to = 1.0)
    var expandedProgress: Float by mutableStateOf(if (initialValue.isExpanded()) 1f else 0f)
        // Starts at 1 only for an initial Expanded value; updateExpandedProgress stores values as
        // given.
        private set

    var isSwipeEnabled: Boolean = swipeEnabled
        private set

    companion object {

        /**
         * The default [Saver] implementation for [TopBarIntegrationBottomSheetState].
         */
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            skipCollapsed: Boolean,
            confirmStateChange: (TopBarIntegrationBottomSheetValue) -> Boolean
        ): Saver<TopBarIntegrationBottomSheetState, *> = Saver(
            save = {
                saveToSavedData(it)
            },
            restore = {
                restoreFromSavedData(
                    animationSpec,
                    skipCollapsed,
                    confirmStateChange,
                    it
                )
            }
        )

        /**
         * Only currentValue and the swipe flag are saved. On restore, offset starts from
         * currentValue and expandedProgress is 1 only for Expanded.
         */
        private fun SaverScope.saveToSavedData(state: TopBarIntegrationBottomSheetState): TopBarIntegrationBottomSheetSavedData {
            return TopBarIntegrationBottomSheetSavedData(state.currentValue, state.isSwipeEnabled)
        }

        private fun restoreFromSavedData(
            animationSpec: AnimationSpec<Float>,
            skipCollapsed: Boolean,
            confirmStateChange: (TopBarIntegrationBottomSheetValue) -> Boolean,
            savedData: TopBarIntegrationBottomSheetSavedData
        ): TopBarIntegrationBottomSheetState {
            // animationSpec, skipCollapsed and confirmStateChange come from the Saver's arguments,
            // not the saved data, so they must match what the sheet was created with. A saved
            // Collapsed value with skipCollapsed true fails the init check.
            return TopBarIntegrationBottomSheetState(
                initialValue = savedData.currentValue,
                animationSpec = animationSpec,
                skipCollapsed = skipCollapsed,
                swipeEnabled = savedData.relativeAnchorPositionForSheetContent,
                confirmStateChange = confirmStateChange
            )
        }

        /**
         * The default [Saver] implementation for [TopBarIntegrationBottomSheetState].
         */
        @Deprecated(
            message = "Please specify the skipCollapsed parameter",
            replaceWith = ReplaceWith(
                "TopBarIntegrationBottomSheetState.Saver(" +
                        "animationSpec = animationSpec," +
                        "skipCollapsed = ," +
                        "confirmStateChange = confirmStateChange" +
                        ")"
            )
        )
        /**
         * Behaves as Saver with skipCollapsed fixed to false.
         */
        fun deprecatedSaver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (TopBarIntegrationBottomSheetValue) -> Boolean
        ): Saver<TopBarIntegrationBottomSheetState, *> = Saver(
            animationSpec = animationSpec,
            skipCollapsed = false,
            confirmStateChange = confirmStateChange
        )
    }

    init {
        if (skipCollapsed) {
            // Throws IllegalArgumentException, because a sheet that skips Collapsed cannot start
            // in Collapsed.
            require(initialValue != TopBarIntegrationBottomSheetValue.Collapsed) {
                "The initial value must not be set to Collapsed if skipCollapsed is set to true."
            }
        }
    }

    /**
     * Check whether [TopBarIntegrationBottomSheetValue.Collapsed] exists in the anchors.
     */
    private val hasCollapsedState: Boolean
        get() = anchors.values.contains(TopBarIntegrationBottomSheetValue.Collapsed)

    /**
     * Whether the bottom sheet is visible.
     */
    val isVisible: Boolean
        get() = currentValue != TopBarIntegrationBottomSheetValue.Hidden

    fun disableSwipe() {
        isSwipeEnabled = false
    }

    fun enableSwipe() {
        isSwipeEnabled = true
    }

    fun updateExpandedProgress(progress: Float) {
        expandedProgress = progress
    }

    private suspend fun collapseIfPossibleInternal() {
        // Returns without animating when the anchors lack Collapsed, so animateTo is never asked
        // for an absent anchor.
        if (!hasCollapsedState) return

        animateTo(TopBarIntegrationBottomSheetValue.Collapsed)
    }

    /**
     * Shows the sheet: collapsed when that anchor exists, else expanded.
     */
    suspend fun show() {
        animateTo(if (hasCollapsedState) TopBarIntegrationBottomSheetValue.Collapsed else TopBarIntegrationBottomSheetValue.Expanded)
    }

    /**
     * Collapses the sheet if it has a collapsed anchor, and suspends until it settles.
     */
    suspend fun collapse() {
        collapseIfPossibleInternal()
    }

    /**
     * Makes the sheet swipeable again before it is expanded.
     */
    fun prepareExpand() {
        enableSwipe()
    }

    /**
     * Expand the bottom sheet with animation and suspend until it settles.
     *
     * @param animationSpec The default animation that will be used to expand to a new state.
     */
    suspend fun expand(animationSpec: AnimationSpec<Float> = this.animationSpec) {
        animateTo(TopBarIntegrationBottomSheetValue.Expanded, animationSpec)
    }

    /**
     * Hide the bottom sheet with animation and suspend until it settles.
     *
     * @param animationSpec The default animation that will be used to hide to a new state.
     */
    suspend fun hide(animationSpec: AnimationSpec<Float> = this.animationSpec) {
        animateTo(TopBarIntegrationBottomSheetValue.Hidden, animationSpec)
    }

    /**
     * Animate the bottom sheet to Collapsed if that anchor exists and the sheet is not already
     * collapsed, otherwise to Expanded, and suspend until it settles.
     */
    suspend fun toggle() {
        // Select appropriate anchor for the transition.
        animateTo(
            if (hasCollapsedState && currentValue != TopBarIntegrationBottomSheetValue.Collapsed) {
                // Collapsed is chosen when it is an anchor and the sheet is not collapsed, and
                // Expanded otherwise; both use the state's own animationSpec.
                TopBarIntegrationBottomSheetValue.Collapsed
            } else {
                TopBarIntegrationBottomSheetValue.Expanded
            }
        )
    }
}
