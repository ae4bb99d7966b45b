/*
 * Turns a schedule's sports template payload into the card's display state, or null when the
 * schedule is not subscribed with a sports template or nothing would be drawn. Both toUiState and
 * hasBrokenTemplate run createFromData, which builds the state through createUiState and its team
 * and chip helpers and then rejects it with hasDisplayableContent. Text fields are trimmed and
 * blank values become null, so the emptiness checks only test for null. For baseball the sides are
 * swapped so the away team is drawn on the left, and pitcher lines are kept; other sports drop
 * pitchers.
 */
package com.nhn.android.calendar.feature.detail.sports.ui

import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplate
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplateType
import com.nhn.android.calendar.core.mobile.model.sports.SportsTeam
import com.nhn.android.calendar.core.mobile.ui.component.sports.SportsPitcherLine
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import timber.log.Timber

/**
 * Left and right are display positions, not home and away; record is the non-blank record lines
 * joined with newlines.
 */
internal data class SportsEventTemplateUiState(
    val left: Team,
    val right: Team,
    val center: Center,
    val showsScore: Boolean,
    val location: String?,
    val record: String?,
    val detailChip: Chip?,
    val teamHomeChip: Chip?,
) {
    /**
     * VS until there is a final score; FINISHED only when status is FINISHED and both scores are
     * present.
     */
    enum class Center {
        VS,
        FINISHED,
    }

    data class Team(
        val name: String?,
        val emblemUrl: String?,
        val score: Int?,
        val pitchers: List<SportsPitcherLine>,
    )

    /**
     * teamName is set only for TEAM_HOME chips, and url is always trimmed and non-empty.
     */
    data class Chip(
        val url: String,
        val kind: ChipKind,
        val teamName: String? = null,
    )

    enum class ChipKind {
        MATCH_DETAIL,
        RECORD_DETAIL,
        TEAM_HOME,
    }

    companion object {
        /**
         * Compared exactly against template.status, so a different case or added whitespace counts
         * as not finished.
         */
        private const val FINISHED_STATUS = "FINISHED"

        /**
         * schedule 의 스포츠 템플릿 payload 를 UI 형태로 정규화.
         *
         * 두 가지 mode 를 구분한다:
         * - 정상 mode: 카드 내 칩/팀/부가 정보 그릴 값이 하나 이상 있으면 UI 그대로
         * - 데이터 붕괴 mode: 칩/팀/부가 정보가 모두 비어있을 때 (연동 에러 등) -> null
         */
        fun toUiState(data: ScheduleUiData): SportsEventTemplateUiState? {
            // Unsubscribed schedules return null without logging, unlike a subscribed payload with
            // nothing to draw.
            if (!data.isSubscribedWithSportsTemplate) return null

            val created = createFromData(data)
            if (created == null) {
                Timber.d(
                    "스포츠 템플릿 카드 미노출 - 그릴 값이 없는 payload(연동 에러): eventId=%s",
                    data.eventDataRef?.event?.eventId,
                )
            }
            return created
        }

        /**
         * 데이터 붕괴 mode 판단.
         */
        fun hasBrokenTemplate(data: ScheduleUiData): Boolean {
            if (!data.isSubscribedWithSportsTemplate) return false
            // Rebuilds the whole state; true only for a subscribed schedule whose payload draws
            // nothing, so unsubscribed ones give false.
            return createFromData(data) == null
        }

        private fun createFromData(readData: ScheduleUiData): SportsEventTemplateUiState? {
            // A missing template is treated like an empty one, so hasBrokenTemplate reports it for
            // subscribed schedules.
            val template = readData.sportsEventTemplate ?: return null
            // The calendar name is passed on as the team name shown on the team-home chip.
            val myTeamName = readData.calendarInfo.name
            val uiState = createUiState(template, myTeamName)
            return if (hasDisplayableContent(uiState, template)) uiState else null
        }

        /**
         * 카드 내 팀(이름/엠블럼/투수)/점수/부가 정보(위치/record)/칩 중 하나라도
         * 그려질 만한 값이 있으면 true.
         */
        private fun hasDisplayableContent(
            uiState: SportsEventTemplateUiState,
            template: SportsEventTemplate,
        ): Boolean {
            // A score alone does not count as team content here; it counts only through
            // showsScore.
            val teamHasValue = listOf(uiState.left, uiState.right).any { team ->
                team.name != null || team.emblemUrl != null || team.pitchers.isNotEmpty()
            }
            val infoHasValue = uiState.showsScore || uiState.location != null
            // Raw records are checked with isNotBlank, which agrees with record being null exactly
            // when every record is blank.
            val extraHasValue = template.records.any { it.isNotBlank() } ||
                uiState.detailChip != null ||
                uiState.teamHomeChip != null
            return teamHasValue || infoHasValue || extraHasValue
        }

        private fun createUiState(
            template: SportsEventTemplate,
            myTeamName: String?,
        ): SportsEventTemplateUiState {
            val status = template.status
            // Example: status FINISHED with away score 3 and home score null gives hasFinalScore
            // false, so center stays VS and no score shows, yet isRecord is true and the chip uses
            // recordUrl.
            val hasFinalScore = status == FINISHED_STATUS &&
                template.away?.score != null &&
                template.home?.score != null
            val isRecord = status == FINISHED_STATUS
            val baseball = template.type == SportsEventTemplateType.BASEBALL
            val homeTeam = createTeam(template.home, if (baseball) template.homePitchers else emptyList())
            val awayTeam = createTeam(template.away, if (baseball) template.awayPitchers else emptyList())
            // Baseball puts away on the left and home on the right; every other type puts home on
            // the left.
            return SportsEventTemplateUiState(
                left = if (baseball) awayTeam else homeTeam,
                right = if (baseball) homeTeam else awayTeam,
                center = if (hasFinalScore) Center.FINISHED else Center.VS,
                showsScore = hasFinalScore,
                location = template.location.trimToNull(),
                record = template.records
                    .mapNotNull { it.trimToNull() }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(separator = "\n"),
                detailChip = createChip(template, isRecord),
                teamHomeChip = createTeamHomeChip(template.myTeamUrl, myTeamName),
            )
        }

        private fun createTeam(team: SportsTeam?, pitchers: List<String>): Team {
            return Team(
                name = team?.name.trimToNull(),
                emblemUrl = team?.emblemUrl.trimToNull(),
                score = team?.score,
                pitchers = SportsPitcherLine.parseLines(pitchers),
            )
        }

        private fun createChip(template: SportsEventTemplate, isRecord: Boolean): Chip? {
            // No fallback: a finished game without recordUrl gets no chip even if previewUrl
            // exists.
            val link = if (isRecord) template.recordUrl.trimToNull() else template.previewUrl.trimToNull()
            val kind = if (isRecord) ChipKind.RECORD_DETAIL else ChipKind.MATCH_DETAIL
            return link?.let { Chip(url = it, kind = kind) }
        }

        private fun createTeamHomeChip(teamHomeLink: String?, myTeamName: String?): Chip? {
            // Both a non-blank link and a non-blank team name are required; if either is missing
            // there is no chip.
            val normalizedTeamHomeLink = teamHomeLink.trimToNull() ?: return null
            val normalizedTeamHomeName = myTeamName.trimToNull() ?: return null
            return Chip(
                url = normalizedTeamHomeLink,
                kind = ChipKind.TEAM_HOME,
                teamName = normalizedTeamHomeName,
            )
        }

        /**
         * Example: " Lions " becomes "Lions", while whitespace-only text and null both become
         * null.
         */
        private fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
    }
}
