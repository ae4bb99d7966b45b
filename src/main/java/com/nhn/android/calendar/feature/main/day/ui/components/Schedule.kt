/*
 * Renders one schedule row of the day list: a time column on the left, a colored bar, and a
 * content column with the title, badges, description and place lines, an optional photo strip, a
 * sticker and a map route button. Schedule places these three parts with ConstraintLayout and
 * hands the text area to ScheduleContent. ScheduleContent shifts the now badge and sub-info by a
 * first-line height that ScheduleTitle reports back through shared state. The route button depends
 * on the process-wide SimpleEventDetailCache flow, keyed by schedule id, and on this row's eventId
 * falling inside the cached page range. Tapping the button sends an Nds analytics event before the
 * caller's callback runs.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleBar
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleSubInfo
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleDescription
import com.nhn.android.calendar.core.mobile.ui.component.schedule.TimeColumn
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleTitle
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.data.day.SimpleEventDetailCache
import com.nhn.android.calendar.domain.day.SimpleEventDetail
import com.nhn.android.calendar.feature.file.ui.ImageFileLayout
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleDummyForPreview
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleScreenState
import com.nhn.android.calendar.feature.mobile.sticker.ui.components.StickerItem
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.time.delay

/**
 * eventId is compared against the cache entry's pageRange to decide whether the route button may
 * appear; the callbacks are only forwarded, with photo taps given the schedule content and the
 * current date.
 */
@Composable
fun Schedule(
    eventId: Long,
    scheduleScreenState: ScheduleScreenState,
    onImageItemClick: (List<FileResource>, String, LocalDate) -> Unit,
    onMapNavigationButtonClick: (SimpleEventDetail) -> Unit,
    modifier: Modifier = Modifier,
) {
    val daySettings = LocalDaySettings.current
    // Collected with the lifecycle-aware collector, so a new cache emission recomposes this row
    // and can make the route button appear after the first frame.
    val cacheValues by SimpleEventDetailCache.getCacheFlow().collectAsStateWithLifecycle()

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        val (header, timeBar, content) = createRefs()

        TimeColumn(
            firstLineHeader = scheduleScreenState.timeColumnFirstLineHeader,
            firstLineContent = scheduleScreenState.timeColumnFirstLineContent,
            secondLineHeader = scheduleScreenState.timeColumnSecondLineHeader,
            secondLineContent = scheduleScreenState.timeColumnSecondLineContent,
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        )
        // The bar is linked to both parent edges with fillToConstraints, so its height follows the
        // layout's height, which the time column and content set, rather than its own content.
        ScheduleBar(
            color = scheduleScreenState.barColorResId,
            isDimmed = scheduleScreenState.isWait,
            modifier = Modifier
                .constrainAs(timeBar) {
                    linkTo(parent.top, parent.bottom)
                    start.linkTo(header.end)
                    height = Dimension.fillToConstraints
                },
        )
        // Content spans from the bar's end to the parent end, and its height is also stretched
        // between the parent edges.
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    height = Dimension.fillToConstraints
                    linkTo(parent.top, parent.bottom)
                    linkTo(timeBar.end, parent.end)
                }
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScheduleContent(scheduleScreenState = scheduleScreenState)
            // Photos need both the day setting and at least one image; the same flag later picks
            // the route button's top padding, 10dp after photos and 6dp otherwise.
            val isEnabled = daySettings.isDayViewPhotoVisible && scheduleScreenState.imageFiles.isNotEmpty()
            if (isEnabled) {
                ImageFileLayout(
                    fileResources = scheduleScreenState.imageFiles,
                    onImageItemClick = { imageFiles, _ ->
                        onImageItemClick(imageFiles, scheduleScreenState.content, LocalDate.now())
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(id = R.dimen.file_image_layout_margin_top),
                            bottom = dimensionResource(id = R.dimen.file_image_layout_margin_bottom),
                        ),
                )
            }
            // With no cache entry for this schedule id, the column's content ends here and no
            // route button is drawn; a later emission containing the id recomposes and reaches the
            // check below.
            val simpleEventDetailCache =
                cacheValues[scheduleScreenState.id] ?: return@Column
            // eventId is the receiver, so the page-range check uses this row's eventId, not the
            // schedule id used as the cache key.
            if (eventId.isRouteButtonVisible(scheduleScreenState, simpleEventDetailCache)) {
                MapRouteButton(
                    onClick = {
                        daySettings.dualViewType.trackDirectionsEvent(scheduleScreenState.scheduleType)
                        onMapNavigationButtonClick(simpleEventDetailCache.simpleEventDetail)
                    },
                    modifier = Modifier.padding(top = if (isEnabled) 10.dp else 6.dp),
                )
            }
        }
    }
}

@Composable
fun ScheduleContent(
    scheduleScreenState: ScheduleScreenState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text area all width left over after the sticker, which keeps its
        // fixed size at the row's end.
        ConstraintLayout(modifier = Modifier.weight(1f)) {
            val (headerRef, timeRef) = createRefs()
            // Reported by the title and shared with the badges beside it
            var firstLineHeight by remember { mutableIntStateOf(0) }
            Row(
                modifier = Modifier
                    .constrainAs(headerRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // translationY is (firstLineHeight - badgeHeight) / 2, applied on top of the Row's
                // vertical centering; for example, a 40px first line and a 14px badge move it 13px
                // down, while before the title reports (height 0) it moves up 7px. graphicsLayer
                // moves only the drawing, so the Row's measured size does not change.
                NowBadge(
                    scheduleScreenState = scheduleScreenState,
                    modifier = Modifier.graphicsLayer {
                        translationY = (firstLineHeight - size.height) / 2f
                    },
                )
                // fill = false lets a short title stay narrow so the sub-info sits right after it,
                // while a long title still stops at the remaining width. The height reported here
                // is read inside the graphicsLayer blocks, so a change updates the layers of the
                // badge and sub-info.
                ScheduleTitle(
                    content = scheduleScreenState.content,
                    isStrikethrough = scheduleScreenState.isCompleted,
                    isEmphasized = scheduleScreenState.isWait,
                    modifier = Modifier.weight(1f, fill = false),
                    onFirstLineHeightChanged = { firstLineHeight = it },
                )
                // The attachment count comes from fileResources, a separate list from the
                // imageFiles shown in the photo strip.
                ScheduleSubInfo(
                    attachCount = scheduleScreenState.fileResources.size,
                    isInvited = scheduleScreenState.isWait,
                    modifier = Modifier.graphicsLayer {
                        translationY = (firstLineHeight - size.height) / 2f
                    },
                )
            }

            // The block is skipped only when both strings are empty; if just one has text, both
            // ScheduleDescription calls still run.
            if (scheduleScreenState.listViewDescription.isNotEmpty() || scheduleScreenState.listViewPlace.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.schedule_item_description_top_padding))
                        .constrainAs(timeRef) {
                            top.linkTo(headerRef.bottom)
                            start.linkTo(parent.start)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The description is never cut off, while the place is limited to
                    // listViewLines.
                    ScheduleDescription(
                        description = scheduleScreenState.listViewDescription,
                        maxLines = Int.MAX_VALUE,
                    )
                    ScheduleDescription(
                        description = scheduleScreenState.listViewPlace,
                        maxLines = scheduleScreenState.listViewLines,
                    )
                }
            }
        }
        StickerItem(
            size = dimensionResource(id = R.dimen.common_sticker_size),
            model = scheduleScreenState.sticker,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.schedule_item_sticker_start_margin),
                    top = dimensionResource(id = R.dimen.sticker_top_margin),
                )
                .size(dimensionResource(id = R.dimen.common_sticker_size)),
            description = scheduleScreenState.stickerContentDescription,
        )
    }
}

@Composable
private fun NowBadge(
    scheduleScreenState: ScheduleScreenState,
    modifier: Modifier = Modifier,
) {
    // The starting time is remembered once while the badge stays in composition; only the loop
    // below replaces it.
    var currentTime by remember { mutableStateOf(ZonedDateTimeSupport.now()) }
    // Evaluated on each recomposition, which the minute tick triggers by writing currentTime.
    if (scheduleScreenState.isTimeInSchedule(currentTime)) {
        Image(
            painter = painterResource(id = R.drawable.ic_now),
            contentDescription = null,
            modifier = modifier
                .padding(end = 4.dp)
                .size(width = 26.dp, height = 14.dp),
        )
    }
    // Refresh the current time every minute so the badge follows the schedule's time range
    LaunchedEffect(Unit) {
        // The first update comes one minute after the badge enters composition, so the badge can
        // appear or disappear up to about a minute late; the loop ends when the effect is
        // cancelled as the badge leaves composition.
        while (true) {
            delay(Duration.of(1L, ChronoUnit.MINUTES))
            currentTime = ZonedDateTimeSupport.now()
        }
    }
}

/**
 * All three conditions must hold: the receiver eventId lies in the cached pageRange, the detail
 * has a valid location, and the schedule's end is still in the future. Map routing must also be
 * available for the schedule. Elvis binds tighter than &&, so a null end time makes the middle
 * term false rather than absorbing the last term.
 */
private fun Long.isRouteButtonVisible(
    state: ScheduleScreenState,
    cacheValue: SimpleEventDetailCache.Value,
): Boolean {
    if (this !in cacheValue.pageRange) {
        return false
    }
    // The time is read once per call with no timer, so the button stays visible after the end time
    // until something recomposes the row.
    val now = ZonedDateTimeSupport.now()
    val eventDetail = cacheValue.simpleEventDetail
    return eventDetail.hasValidLocation()
        && state.originEndDateTime?.isAfter(now) ?: false
        && state.isMapRouteAvailable
}

/**
 * Only single-day GENERAL schedules with both start and end times qualify, and the bounds are
 * strict: for 10:00-11:00, 10:00:00 exactly gives false, 10:30 gives true and 11:00:00 gives
 * false.
 */
private fun ScheduleScreenState.isTimeInSchedule(now: ZonedDateTime): Boolean {
    if (isMultiDay) return false
    if (scheduleType != ScheduleType.GENERAL) return false

    val originScheduleStartTime = originStartDateTime ?: return false
    val originScheduleEndTime = originEndDateTime ?: return false
    return now.isAfter(originScheduleStartTime) && now.isBefore(originScheduleEndTime)
}

/**
 * An event is sent only for the DUAL or DAY view combined with an ALLDAY or GENERAL schedule;
 * every other combination is skipped without a call. The category is always VIEW_LIST.
 */
private fun DualViewType.trackDirectionsEvent(scheduleType: ScheduleType) {
    val screen = when (this) {
        DualViewType.DUAL -> NdsEvents.Screen.EVENT_DUAL_VIEW
        DualViewType.DAY -> NdsEvents.Screen.EVENT_LIST_VIEW
        else -> null
    }
    val action = when (scheduleType) {
        ScheduleType.ALLDAY -> NdsEvents.Action.DIRECTIONS_ALLDAY
        ScheduleType.GENERAL -> NdsEvents.Action.DIRECTIONS_TIME
        else -> null
    }
    if (screen != null && action != null) {
        Nds.sendEvent(screen, NdsEvents.Category.VIEW_LIST, action)
    }
}

/**
 * The previews pass eventId 0L with no callbacks; the route button also needs a cache entry, so it
 * shows only if the shared cache holds one for the dummy schedule.
 */
@Composable
@Preview(showBackground = true)
private fun LongTitleSchedulePreview() {
    // Overrides only the content with a long repeated string to show title wrapping and how the
    // badges sit beside several lines.
    Schedule(
        eventId = 0L,
        scheduleScreenState = ScheduleDummyForPreview.INSTANCE
            .scheduleState
            .copy(
                content = "엄청 긴 미완료 일정 테스트 엄청 긴 미완료 일정 테스트 엄청 긴 미완료 일정 테스트 엄청 긴 미완료 일정 테스트 엄청 긴 미완료 일정 테스트 엄청 긴 미완료 일정 테스트",
            ),
        onImageItemClick = { _, _, _ -> },
        onMapNavigationButtonClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

/**
 * The same dummy state is rendered in light and night modes.
 */
@Composable
@Preview(name = "미완료 테스트 일정", showBackground = true)
@Preview(name = "미완료 테스트 일정", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun SchedulePreview1() {
    Schedule(
        eventId = 0L,
        scheduleScreenState = ScheduleDummyForPreview.INSTANCE.scheduleState,
        onImageItemClick = { _, _, _ -> },
        onMapNavigationButtonClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

@Composable
@Preview(name = "완료 테스트 일정", showBackground = true)
@Preview(name = "완료 테스트 일정", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun SchedulePreview2() {
    // Only isCompleted changes, which turns on the title strikethrough.
    Schedule(
        eventId = 0L,
        scheduleScreenState = ScheduleDummyForPreview.INSTANCE
            .scheduleState
            .copy(
                isCompleted = true,
            ),
        onImageItemClick = { _, _, _ -> },
        onMapNavigationButtonClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

/**
 * A 300dp width with both a description and a place shows the description at full length and the
 * place cut to listViewLines.
 */
@Composable
@Preview(name = "시간+장소: 시간 전부 노출, 장소 1줄", showBackground = true, widthDp = 300)
private fun TimeAndPlaceSchedulePreview() {
    Schedule(
        eventId = 0L,
        scheduleScreenState = ScheduleDummyForPreview.INSTANCE
            .scheduleState
            .copy(
                isWait = false,
                fileResources = emptyList(),
                listViewDescription = "9. 3.(목) 오전 10:00 - 9. 26.(금) 오후 11:00",
                listViewPlace = "샘플시 샘플구 샘플로 1, 샘플빌딩 1층 샘플식당",
            ),
        onImageItemClick = { _, _, _ -> },
        onMapNavigationButtonClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

@Composable
@Preview(name = "장소만: 장소 2줄", showBackground = true, widthDp = 300)
private fun PlaceOnlySchedulePreview() {
    // Only the place is set, so the description call gets the dummy's description value while the
    // place fills the block.
    Schedule(
        eventId = 0L,
        scheduleScreenState = ScheduleDummyForPreview.INSTANCE
            .scheduleState
            .copy(
                isWait = false,
                fileResources = emptyList(),
                listViewPlace = "샘플시 샘플구 샘플로 1, 샘플빌딩 1층 샘플식당",
            ),
        onImageItemClick = { _, _, _ -> },
        onMapNavigationButtonClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}
