/*
 * Draws the Today button above the navigation bar, showing the selected date read from the photo
 * album view model. The button appears only while visibleFlow's current value is false. A tap logs
 * a dual-view TODAY event and clears the view model's selection.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.ui.component.TodayButton
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds

internal class TodayButtonContent(
    private val activity: PhotoAlbumActivity,
) {
    @Composable
    fun renderTodayButton() {
        val currentCalendarDate by activity.photoAlbumViewModel.selectedDate.collectAsStateWithLifecycle()
        val isFeedEmpty by activity.photoAlbumViewModel.visibleFlow.collectAsStateWithLifecycle()
        // Example: visibleFlow holds true, so shouldHideTodayButton is true and TodayButton is not
        // composed at all.
        val shouldHideTodayButton = isFeedEmpty
        if (!shouldHideTodayButton) {
            TodayButton(
                selectedDate = currentCalendarDate,
                onButtonClick = { onTodayClicked() },
                modifier = Modifier.navigationBarsPadding(),
            )
        }
    }

    private fun onTodayClicked() {
        AlbumNds.logDualView(Category.VIEW, Action.TODAY)
        activity.photoAlbumViewModel.clearSelection()
    }
}
