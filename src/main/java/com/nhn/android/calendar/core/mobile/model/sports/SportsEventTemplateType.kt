/*
 * Maps each sport to the wire name string that identifies it, with a reverse lookup from that
 * string back to the constant.
 */
package com.nhn.android.calendar.core.mobile.model.sports

enum class SportsEventTemplateType(val wireName: String) {
    BASEBALL("SPORTS_BASEBALL"),
    FOOTBALL("SPORTS_FOOTBALL"),
    BASKETBALL("SPORTS_BASKETBALL"),
    VOLLEYBALL("SPORTS_VOLLEYBALL");

    companion object {
        fun findByWireName(name: String?): SportsEventTemplateType? {
            // Matching is exact and case-sensitive; a null or unknown name returns null instead of
            // throwing.
            return entries.firstOrNull { it.wireName == name }
        }
    }
}
