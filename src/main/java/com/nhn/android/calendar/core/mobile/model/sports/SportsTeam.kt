/*
 * Holds a team's name, emblem URL and score, each possibly absent.
 */
package com.nhn.android.calendar.core.mobile.model.sports

data class SportsTeam(
    val name: String?,
    val emblemUrl: String?,
    val score: Int?,
)
