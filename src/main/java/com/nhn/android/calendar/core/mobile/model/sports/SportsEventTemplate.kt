/*
 * Groups a sports event's sport type, status, location, home and away teams, pitcher and record
 * lists and links; all fields except type and the three lists may be null.
 */
package com.nhn.android.calendar.core.mobile.model.sports

data class SportsEventTemplate(
    val type: SportsEventTemplateType,
    val status: String?,
    val location: String?,
    val home: SportsTeam?,
    val away: SportsTeam?,
    val myTeamUrl: String?,
    val homePitchers: List<String>,
    val awayPitchers: List<String>,
    val records: List<String>,
    val previewUrl: String?,
    val recordUrl: String?,
)
