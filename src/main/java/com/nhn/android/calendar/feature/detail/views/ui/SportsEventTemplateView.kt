/*
 * Renders a sports match card on the schedule detail screen, with two teams, a center label and up
 * to two action chips. The card's Compose content is set once in init and reads uiState.
 * bindUiState replaces the state and shows or hides the enclosing LinearLayout. Each team in the
 * state is copied into the card component's team model, and enum values are turned into localized
 * labels. A chip tap is first reported to chipNds with its kind, and then its URL is opened
 * through landing.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.sports.SportsEventTemplateTeam
import com.nhn.android.calendar.core.mobile.ui.component.sports.SportsEventTemplateCard
import com.nhn.android.calendar.core.resource.R
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.sports.logic.SportsEventTemplateChipNds
import com.nhn.android.calendar.feature.detail.sports.logic.SportsEventTemplateLanding
import com.nhn.android.calendar.feature.detail.sports.ui.SportsEventTemplateUiState

class SportsEventTemplateView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    /**
     * Visibility is switched on this outer container, not on cardView, so the whole template
     * layout is hidden or shown as one.
     */
    private val container: LinearLayout = binding.sportsEventTemplate.root
    private val cardView: ComposeView = binding.sportsEventTemplate.sportsEventTemplateCard
    private val landing = SportsEventTemplateLanding(calendarNavigator = calendarNavigator)
    private val chipNds = SportsEventTemplateChipNds(nds = viewModel)

    /**
     * Compose state read by the content set in init. Assigning it recomposes the card, and null
     * draws no card at all.
     */
    private var uiState: SportsEventTemplateUiState? by mutableStateOf(null)

    init {
        cardView.setContent {
            CalendarThemeContent {
                uiState?.let { state ->
                    val leftTeam = state.left.createTeam()
                    val rightTeam = state.right.createTeam()
                    val centerText = state.center.centerLabel()
                    val detailChip = state.detailChip
                    val teamHomeChip = state.teamHomeChip

                    // A chip label is null when the state has no such chip. Both click lambdas are
                    // always passed, but a tap on a missing chip does nothing because of the safe
                    // call.
                    SportsEventTemplateCard(
                        left = leftTeam,
                        right = rightTeam,
                        centerLabel = centerText,
                        showScores = state.showsScore,
                        venueLabel = state.location,
                        recordLabel = state.record,
                        firstChipLabel = detailChip?.chipLabel(),
                        secondChipLabel = teamHomeChip?.chipLabel(),
                        modifier = Modifier.padding(
                            start = startIndent,
                            top = 0.dp,
                            end = endPadding,
                            bottom = bottomPadding,
                        ),
                        onFirstChipClick = { detailChip?.handleChip() },
                        onSecondChipClick = { teamHomeChip?.handleChip() },
                    )
                }
            }
        }
    }

    @Composable
    private fun SportsEventTemplateUiState.Center.centerLabel(): String {
        // FINISHED resolves to a localized end text. VS uses the fixed versusLabel constant, which
        // is not looked up from resources.
        return when (this) {
            SportsEventTemplateUiState.Center.FINISHED -> stringResource(id = R.string.schedule_end_text)
            SportsEventTemplateUiState.Center.VS -> versusLabel
        }
    }

    @Composable
    private fun SportsEventTemplateUiState.Chip.chipLabel(): String {
        // The label depends only on the chip kind. TEAM_HOME puts the team name into its format
        // string, and uses an empty string when teamName is null.
        return when (kind) {
            SportsEventTemplateUiState.ChipKind.MATCH_DETAIL -> stringResource(R.string.tpl_spt_match_detail)
            SportsEventTemplateUiState.ChipKind.RECORD_DETAIL -> stringResource(R.string.tpl_spt_record_detail)
            SportsEventTemplateUiState.ChipKind.TEAM_HOME -> stringResource(
                R.string.tpl_spt_team,
                teamName.orEmpty(),
            )
        }
    }

    /**
     * The click is reported to chipNds with the chip kind first. Then the chip's URL is opened
     * through landing on the host activity.
     */
    private fun SportsEventTemplateUiState.Chip.handleChip() {
        chipNds.handleChipClick(kind)
        landing.openUrl(activity, url)
    }

    /**
     * Copies name, emblem URL, score and pitchers one field at a time into the UI component's team
     * type.
     */
    private fun SportsEventTemplateUiState.Team.createTeam(): SportsEventTemplateTeam {
        return SportsEventTemplateTeam(
            name = name,
            emblemUrl = emblemUrl,
            score = score,
            pitchers = pitchers,
        )
    }

    /**
     * Passing null clears the card and hides the container. Any other state redraws the card and
     * shows the container.
     */
    internal fun bindUiState(state: SportsEventTemplateUiState?) {
        uiState = state
        container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    /**
     * versusLabel can be const because it is a String, while the dp values stay plain vals.
     */
    private companion object {
        const val versusLabel = "VS"
        val startIndent = 52.dp
        val endPadding = 20.dp
        val bottomPadding = 16.dp
    }
}
