/*
 * Renders one day-view briefing card from a BriefingScreenState and lets the user swipe it away or
 * tap it. Briefing lays out the card body and picks between two layouts. The weather layout has a
 * place line, the content text and a weather icon on the right. Every other state gets a reminder
 * icon on the left and the text only. BriefingSwipeToDismiss wraps that body in a draggable
 * dismiss container, paints its rounded background from the state's backgroundColor and forwards
 * taps with the same state. A horizontal swipe goes through onDraggableStatusChanged, which sends
 * an NDS delete event and then calls the dismiss callback.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.AnchoredDraggableCardState
import com.nhn.android.calendar.core.mobile.ui.component.CalendarAnchoredDraggableDismiss
import com.nhn.android.calendar.core.mobile.ui.component.DrawableWrapper
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.ui.model.BriefingDummyForPreview

/**
 * Draws only the card's contents. Background colour, corner shape, horizontal padding and click
 * handling all come from the caller's modifier, as BriefingSwipeToDismiss and the previews show.
 */
@Composable
internal fun Briefing(
    briefingScreenState: BriefingScreenState,
    modifier: Modifier = Modifier,
) {
    // The weather-only fields (place, weatherResId) are read only inside blocks guarded by
    // this flag, so every branch below must keep that check.
    val isWeather = briefingScreenState is BriefingScreenState.Weather

    // The icons keep their own size while the middle column takes weight 1f, so in a narrow row
    // only the text area shrinks and gets ellipsized.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 일정, 할일, 습관, 기념일 브리핑의 왼쪽 리마인더 아이콘
        if (isWeather.not()) {
            // Its padded height also counts toward the row height, and the row centres the text
            // column against it.
            Image(
                painter = painterResource(R.drawable.ic_ic_briefing_reminder),
                contentDescription = null,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.briefing_reminder_icon_vertical_padding),
                    end = dimensionResource(id = R.dimen.briefing_reminder_icon_end_padding),
                    bottom = dimensionResource(id = R.dimen.briefing_reminder_icon_vertical_padding),
                ),
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 날씨 브리핑의 장소 안내 텍스트
            if (isWeather) {
                // Weather cards add 14dp above, 2dp between place and content, and 12dp below, so
                // the text block is 28dp taller than its text alone. Non-weather cards get none of
                // these spacers.
                Spacer(modifier = Modifier.height(14.dp))
                DrawableWrapper(
                    startIcon = R.drawable.ic_briefing_location,
                    iconSpacing = dimensionResource(id = R.dimen.briefing_place_icon_padding),
                ) {
                    // The place is held to one line and the content below to two, both ending in
                    // an ellipsis, so long text cannot push the weather icon out of the row.
                    Text(
                        text = briefingScreenState.place,
                        color = Color.White,
                        fontSize = spSizeResource(R.dimen.briefing_place_text),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
            }

            // 본문 안내 텍스트
            Text(
                text = briefingScreenState.content.toString(),
                color = Color.White,
                fontSize = spSizeResource(R.dimen.briefing_content_text),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // 날씨 브리핑 하단 텍스트 아래쪽 간격을 두기 위한 여백
            if (isWeather) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // 날씨 브리핑 오른쪽 날씨 아이콘
        if (isWeather) {
            // weatherResId goes straight to painterResource, so it must be a resource id that
            // painterResource can load.
            Image(
                painter = painterResource(briefingScreenState.weatherResId),
                contentDescription = null,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.briefing_weather_res_vertical_padding),
                    end = dimensionResource(id = R.dimen.briefing_weather_res_end_padding),
                    bottom = dimensionResource(id = R.dimen.briefing_weather_res_vertical_padding),
                ),
            )
        }
    }
}

/**
 * Each preview uses the same background, radius and horizontal padding chain as
 * BriefingSwipeToDismiss, only without the click handler, so it shows the card as the screen draws
 * it.
 */
@Preview(name = "날씨 브리핑", showBackground = true)
@Composable
internal fun BriefingPreview1() {
    // The sample state supplies both the text and the backgroundColor resource used in the
    // modifier below.
    val weatherState = BriefingDummyForPreview.INSTANCE.weatherState
    Briefing(
        briefingScreenState = weatherState,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(weatherState.backgroundColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.briefing_radius)),
            )
            .padding(horizontal = dimensionResource(id = R.dimen.briefing_horizontal_padding)),
    )
}

@Preview(name = "할일 브리핑", showBackground = true)
@Composable
internal fun BriefingPreview2() {
    val todoState = BriefingDummyForPreview.INSTANCE.todoState
    Briefing(
        briefingScreenState = todoState,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(todoState.backgroundColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.briefing_radius)),
            )
            .padding(horizontal = dimensionResource(id = R.dimen.briefing_horizontal_padding)),
    )
}

/**
 * The habit sample also takes the non-weather branch, with its own background colour.
 */
@Preview(name = "습관 브리핑", showBackground = true)
@Composable
internal fun BriefingPreview3() {
    val habitState = BriefingDummyForPreview.INSTANCE.habitState
    Briefing(
        briefingScreenState = habitState,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(habitState.backgroundColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.briefing_radius)),
            )
            .padding(horizontal = dimensionResource(id = R.dimen.briefing_horizontal_padding)),
    )
}

/**
 * The anniversary sample is the last non-weather variant and differs only in its state data.
 */
@Preview(name = "기념일 브리핑", showBackground = true)
@Composable
internal fun BriefingPreview4() {
    val anniversaryState = BriefingDummyForPreview.INSTANCE.anniversaryState
    Briefing(
        briefingScreenState = anniversaryState,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(anniversaryState.backgroundColor),
                shape = RoundedCornerShape(dimensionResource(R.dimen.briefing_radius)),
            )
            .padding(horizontal = dimensionResource(id = R.dimen.briefing_horizontal_padding)),
    )
}

@Composable
internal fun BriefingSwipeToDismiss(
    briefingScreenState: BriefingScreenState,
    onBriefingClick: (BriefingScreenState) -> Unit,
    onDismissBriefing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each AnchoredDraggableCardState passed to confirmValueChange goes to
    // onDraggableStatusChanged, and its Boolean result becomes the answer to that change.
    CalendarAnchoredDraggableDismiss(
        modifier = modifier,
        confirmValueChange = { onDraggableStatusChanged(onDismissBriefing, it) },
    ) {
        // The background comes before the padding, so the rounded colour fills the full width with
        // the padding inside it. The clickable comes after the padding, so it covers the padded
        // content area and passes back the same state object the card was drawn from.
        Briefing(
            briefingScreenState = briefingScreenState,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(briefingScreenState.backgroundColor),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.briefing_radius)),
                )
                .padding(horizontal = dimensionResource(id = R.dimen.briefing_horizontal_padding))
                .clickableWithOutIndication { onBriefingClick(briefingScreenState) },
        )
    }
}

/**
 * Returns true only for START_TO_END and END_TO_START. Any other state returns false and triggers
 * neither the event nor the callback.
 */
internal fun onDraggableStatusChanged(
    onDismissBriefing: () -> Unit,
    state: AnchoredDraggableCardState,
): Boolean {
    return when (state) {
        // Both swipe directions are handled the same way, so the card is dismissed whichever way
        // it is dragged.
        AnchoredDraggableCardState.START_TO_END,
        AnchoredDraggableCardState.END_TO_START,
        -> {
            // 스와이프해서 삭제되면 전송되는 NDS
            sendBriefDeleteEvent()
            // The delete event is already sent before this callback runs, so it is logged even if
            // the callback fails.
            onDismissBriefing()
            true
        }
        else -> false
    }
}

/**
 * Takes no parameters and reads no briefing state, so the same delete event is sent whatever kind
 * of briefing was dismissed.
 */
internal fun sendBriefDeleteEvent() {
    // The screen is resolved when the event is sent, not when the card was composed.
    Nds.sendEvent(
        screen = MainNdsScreen.resolveDualOrDayScreen(),
        category = NdsEvents.Category.VIEW,
        action = NdsEvents.Action.BRIEF_DELETE,
    )
}
