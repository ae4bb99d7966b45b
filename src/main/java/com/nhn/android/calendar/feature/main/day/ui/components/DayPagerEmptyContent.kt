/*
 * Lays out a day with no events as a column: an optional swipe-to-dismiss briefing card above the
 * empty-event placeholder. Click and dismiss callbacks pass straight through to the card.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState

@Composable
fun DayPagerEmptyContent(
    hasBriefing: Boolean,
    state: BriefingScreenState?,
    onBriefingClick: (BriefingScreenState) -> Unit,
    onDismissBriefing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Both checks must pass, so a true flag with a null state shows no card; the card needs a
        // non-null state for its click callback.
        if (hasBriefing && state != null) {
            BriefingSwipeToDismiss(
                briefingScreenState = state,
                onBriefingClick = onBriefingClick,
                onDismissBriefing = onDismissBriefing,
            )
            // This 6 dp gap follows only the card, so without a briefing the placeholder sits
            // below the resource top margin alone.
            Spacer(modifier = Modifier.height(6.dp))
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.day_list_top_margin)))
        EmptyEvent(
            modifier = Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min),
        )
    }
}
