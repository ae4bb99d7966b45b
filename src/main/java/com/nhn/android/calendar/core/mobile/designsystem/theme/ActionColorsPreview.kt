/*
 * Lists five action colors in a fixed order, handing showColorItem a dotted key that mirrors the
 * color's path under function.specific, a Korean label, and a lambda fetching the color.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable

internal object ActionColorsPreview {
    @Composable
    fun renderActionColors() {
        showColorItem("like", "좋아요 색상") { LikeColorPreview.getLikeColor() }
        showColorItem("link.mobile", "모바일 링크 색상") { MobileLinkColorPreview.getMobileLinkColor() }
        showColorItem("link.pc", "PC 링크 색상") { PcLinkColorPreview.getPcLinkColor() }
        showColorItem("link.visited", "방문한 링크 색상") { VisitedLinkColorPreview.getVisitedLinkColor() }
        showColorItem("calendarPurple", "캘린더 퍼플 색상") { CalendarPurpleColorPreview.getCalendarPurpleColor() }
    }
}
