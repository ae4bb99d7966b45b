/*
 * Holds one team of a sports event template: its name, emblem URL, an optional score and its
 * pitcher lines, all kept private and read through the properties below.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sports

data class SportsEventTemplateTeam(
    private val name: String?,
    private val emblemUrl: String?,
    private val score: Int? = null,
    private val pitchers: List<SportsPitcherLine> = emptyList(),
) {
    val emblemImageUrl: String?
        get() = emblemUrl

    val teamName: String?
        get() = name

    val pitcherLines: List<SportsPitcherLine>
        get() = pitchers

    val scoreValue: Int?
        get() = score
}
