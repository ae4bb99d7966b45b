/*
 * Draws the album top bar and the two modal bottom sheets it can open: a filter sheet of the Fixed
 * type and an Expanded settings sheet. renderTopBar creates both sheet states and a dismiss
 * tracker for the filter sheet, and reads visibleFlow only to tag log events. When settings is
 * tapped it hands both states to the activity's openAlbumSettingSheet. Each sheet is composed only
 * while its state is visible. Back and settings taps log a header event first, and the filter
 * sheet logs its dismissal source before it closes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumSheetDismissTracker
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumSheetDragHandle
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumTopBar
import com.nhn.android.calendar.feature.mobile.album.ui.component.rememberAlbumSheetDismissTracker

internal class TopBarContent(
    private val activity: PhotoAlbumActivity,
) {
    @Composable
    fun renderTopBar() {
        // The filter state is shared by the tracker, the settings handler and the filter sheet, so
        // all three see the same visibility.
        val filterSheetState = rememberCalendarSheetState()
        // The tracker observes the filter sheet's inner sheetState; its sourceState is the value
        // onSheetDismissed logs.
        val filterDismissTracker = rememberAlbumSheetDismissTracker(sheetState = filterSheetState.sheetState)
        val settingSheetState = rememberCalendarSheetState()
        // Used only as the first argument of the back and settings logView calls.
        val isFeedEmpty by activity.photoAlbumViewModel.visibleFlow.collectAsStateWithLifecycle()

        // Padding is the feed padding minus edgeMargin; for example, 20.dp of feed padding and a
        // 4.dp edgeMargin give 16.dp.
        AlbumTopBar(
            // Exposes test tags as resource ids for UI automation.
            modifier = Modifier.statusBarsPadding().semantics { testTagsAsResourceId = true },
            horizontalPadding = activity.feedHorizontalPadding - edgeMargin,
            onBackClick = { onBackClicked(isFeedEmpty = isFeedEmpty) },
            onSettingClick = {
                onSettingsClicked(
                    filterSheetState = filterSheetState,
                    settingSheetState = settingSheetState,
                    isFeedEmpty = isFeedEmpty,
                )
            },
        )

        // Keeps the sheets below the status bar and the action bar.
        val modalBottomSheetTopPadding =
            WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp() + Dimens.ActionBarLayoutHeight()

        // The filter sheet's drag handle gets the same tracker that onSheetDismissed reads on
        // dismissal.
        if (filterSheetState.isVisible) {
            CalendarModalBottomSheet(
                calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(),
                modifier = Modifier.padding(top = modalBottomSheetTopPadding),
                state = filterSheetState,
                onDismissRequest = { onSheetDismissed(filterDismissTracker, filterSheetState) },
                dragHandle = { AlbumSheetDragHandle(tracker = filterDismissTracker) },
            )
        }

        // Unlike the filter sheet, the settings sheet dismisses without logging anything.
        if (settingSheetState.isVisible) {
            CalendarModalBottomSheet(
                calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
                modifier = Modifier.padding(top = modalBottomSheetTopPadding),
                state = settingSheetState,
                onDismissRequest = { settingSheetState.dismiss() },
            )
        }
    }

    /**
     * Logs BACK under the header category, then leaves through activity.handleBack.
     */
    private fun onBackClicked(isFeedEmpty: Boolean) {
        AlbumNds.logView(isFeedEmpty, Category.HEADER, Action.BACK)
        activity.handleBack()
    }

    /**
     * The log is written before openAlbumSettingSheet runs, and both sheet states go to the
     * activity.
     */
    private fun onSettingsClicked(
        filterSheetState: CalendarSheetState,
        settingSheetState: CalendarSheetState,
        isFeedEmpty: Boolean,
    ) {
        AlbumNds.logView(isFeedEmpty, Category.HEADER, Action.SETTINGS)
        activity.openAlbumSettingSheet(
            filterSheetState = filterSheetState,
            settingSheetState = settingSheetState,
        )
    }

    /**
     * Reads sourceState before calling dismiss, so the log carries the tracker's value from before
     * the sheet closes.
     */
    private fun onSheetDismissed(
        filterDismissTracker: AlbumSheetDismissTracker,
        filterSheetState: CalendarSheetState,
    ) {
        activity.calendarViewModel.logSheetDismiss(source = filterDismissTracker.sourceState)
        filterSheetState.dismiss()
    }
}
