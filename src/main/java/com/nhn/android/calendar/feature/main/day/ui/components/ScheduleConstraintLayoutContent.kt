/*
 * Lays out one day-view schedule row in a ConstraintLayout: a time column pinned to the parent's
 * top-start, a color bar beside it that spans the full row height, and a content column that fills
 * the remaining width. The holder class carries the layout scope, the two shared constraint-set
 * states, the channel, the schedule state and the click callbacks. The invoke extension renders
 * all of these. After each composition it snapshots the scope's constraints, storing the snapshot
 * in both states the first time and sending it through the channel after that.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleColorBar
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleTimeColumn
import com.nhn.android.calendar.data.day.SimpleEventDetailCache
import com.nhn.android.calendar.domain.day.SimpleEventDetail
import com.nhn.android.calendar.feature.file.ui.ImageFileLayout
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleScreenState
import kotlinx.coroutines.channels.Channel
import java.time.LocalDate

internal class ScheduleConstraintLayoutContent(
    val readyState: MutableState<Unit>,
    val sourceRef: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val setChannel: Channel<RawConstraintSet>,
    val firstSetState: MutableState<RawConstraintSet?>,
    val secondSetState: MutableState<RawConstraintSet?>,
    val schedule: ScheduleScreenState,
    val settings: DaySettings,
    val onImageClick: (List<FileResource>, String, LocalDate) -> Unit,
    val nowMillis: Long,
    val onMapClick: (SimpleEventDetail) -> Unit,
    val cacheState: State<Map<*, SimpleEventDetailCache.Value>>,
)

@Composable
internal operator fun ScheduleConstraintLayoutContent.invoke() {
    readyState.value = Unit
    /**
     * Only an Unknown source is switched to Content; a source that was already set stays as it is.
     */
    if (sourceRef.value == CompositionSource.Unknown) {
        sourceRef.value = CompositionSource.Content
    }
    /**
     * Clears the constraints left from the previous composition, so each pass rebuilds the set
     * from scratch before new refs are created.
     */
    scope.reset()
    /**
     * The refs are, in order, the time column, the color bar and the content column; later
     * constraints link the bar to leftRef and the column to centerRef.
     */
    val (leftRef, centerRef, rightRef) = scope.createRefs()
    val schedule = schedule
    ScheduleTimeColumn(
        firstLineHeader = schedule.timeColumnFirstLineHeader,
        firstLineContent = schedule.timeColumnFirstLineContent,
        secondLineHeader = schedule.timeColumnSecondLineHeader,
        secondLineContent = schedule.timeColumnSecondLineContent,
        modifier = with(scope) { Modifier.constrainAs(leftRef, ScheduleConstrainToParent) },
    )
    ScheduleColorBar(
        colorId = schedule.barColorResId,
        secondBar = schedule.isWaiting,
        modifier = with(scope) {
            Modifier.constrainAs(centerRef) {
                // Linking to both parent edges, together with fillToConstraints, stretches the bar
                // over the whole row height, however tall the content column grows.
                linkTo(parent.top, parent.bottom)
                start.linkTo(leftRef.end)
                height = Dimension.fillToConstraints
            }
        }
    )
    Column(
        modifier = with(scope) {
            Modifier.constrainAs(rightRef) {
                top.linkTo(parent.top)
                // The content takes all the width between the bar's end and the parent's end,
                // minus the 10dp start padding.
                linkTo(centerRef.end, parent.end)
                width = Dimension.fillToConstraints
            }
        }
            .padding(start = 10.dp),
    ) {
        ScheduleContent(schedule)
        // Images need the setting turned on and at least one file; the same flag also sets the map
        // button's top padding to 10dp or 6dp.
        val showImages = settings.isImageVisible && schedule.fileResources.isNotEmpty()
        if (showImages) {
            ImageFileLayout(
                schedule.fileResources,
                { fileResources: List<FileResource>, imageUri: String ->
                    onImageClick(fileResources, imageUri, schedule.date)
                },
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.file_image_layout_margin_top),
                        bottom = dimensionResource(R.dimen.file_image_layout_margin_bottom),
                    ),
            )
        }
        // The cache is keyed by event id; with no entry for this event the map button is not shown
        // at all.
        val value = cacheState.value[schedule.eventId]
        if (value != null && isMapRouteVisible(nowMillis, schedule, value)) {
            MapRouteButton(
                {
                    // The click log is sent before the callback gets the cached detail.
                    sendMapRouteClickLog(settings.viewType, schedule.scheduleType)
                    onMapClick(value.detail)
                },
                Modifier.padding(top = if (showImages) 10.dp else 6.dp),
            )
        }
    }
    SideEffect {
        // Cloning gives the snapshot its own copy of the container, which the next composition's
        // reset clears.
        val currentSet = RawConstraintSet(scope.containerObject.clone())

        when {
            // On the first pass, or whenever either state is null, both states receive the same
            // snapshot. On later passes the snapshot goes to the channel instead. trySend never
            // suspends, so a set the channel can't accept is dropped.
            firstSetState.value == null || secondSetState.value == null -> {
                firstSetState.value = currentSet
                secondSetState.value = firstSetState.value
            }

            else -> {
                setChannel.trySend(currentSet)
            }
        }
    }
}
