/*
 * Shows a reservation summary card on the schedule detail screen, with a thin divider line below
 * it. The Compose content is set once in init and reads uiState, which is Compose state.
 * bindUiState replaces that state, which redraws the card, and switches the host view between GONE
 * and VISIBLE. A null state draws nothing and hides the view.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.reservation.ReservationEventTemplateCard
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.reservation.logic.ReservationDetailLanding
import com.nhn.android.calendar.feature.detail.reservation.ui.ReservationEventTemplateUiState

class ReservationEventTemplateView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    /**
     * Host view taken from the shared detail binding. bindUiState changes its visibility directly.
     */
    private val composeView: ComposeView = binding.reservationEventTemplate.root
    /**
     * Built lazily, so the landing object is created only when the first detail click runs.
     */
    private val landing: ReservationDetailLanding by lazy {
        ReservationDetailLanding(calendarNavigator = calendarNavigator)
    }
    /**
     * Compose snapshot state. Assigning it in bindUiState makes the content set in init recompose.
     * It starts null, so nothing is drawn until the first bind.
     */
    private var uiState: ReservationEventTemplateUiState? by mutableStateOf(null)

    init {
        // setContent runs only here. Later updates reach the UI through uiState alone.
        composeView.setContent {
            CalendarThemeContent {
                uiState?.let { state ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // onDetailClick is null when there is no detail URL, so no handler is passed
                        // to open a detail page.
                        ReservationEventTemplateCard(
                            title = state.title,
                            reservationNumber = state.reservationId,
                            useState = state.useState,
                            date = state.period,
                            itemName = state.productName,
                            modifier = Modifier.padding(
                                start = startIndent,
                                top = 0.dp,
                                end = endPadding,
                                bottom = bottomPadding,
                            ),
                            onDetailClick = state.detailUrl?.let { url ->
                                { landing.openDetailPage(activity, url) }
                            },
                        )

                        // Divider under the card. It is full width minus 20 dp on each side, 1 dp
                        // tall, and filled with the theme stroke color.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = horizontalPadding)
                                .height(dividerHeight)
                                .background(colorResource(R.color.theme_element_stroke_1)),
                        )
                    }
                }
            }
        }
    }

    /**
     * Passing null clears the content and hides the view. A non-null state redraws the card and
     * shows it, so visibility always follows the latest state.
     */
    fun bindUiState(state: ReservationEventTemplateUiState?) {
        uiState = state
        composeView.visibility = if (state == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The card and the divider use different insets: the card starts 52 dp in, while the divider
     * is inset only 20 dp on each side.
     */
    private companion object {
        val startIndent = 52.dp
        val endPadding = 20.dp
        val bottomPadding = 16.dp
        val horizontalPadding = 20.dp
        val dividerHeight = 1.dp
    }
}
