/*
 * Defines the app's two fixed typography sets as groups of TextStyle and exposes each one through
 * a static composition local whose default is that same set, so reads work even without
 * CalendarTheme. Every style is built by createTextStyle. It fixes the font padding and
 * line-height alignment, so only size, optional line height and optional weight vary between
 * entries.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * General UI styles; inputM has no line height, so it stays Unspecified and the font decides it,
 * and topBarTitle has no weight, so the weight comes from any style merged with it.
 */
val appTypography = AppTypography(
    inputM = createTextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal),
    topBarTitle = createTextStyle(fontSize = 14.sp, lineHeight = 17.sp),
    optionTitle = createTextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    list = createTextStyle(fontSize = 16.sp, lineHeight = 19.sp, fontWeight = FontWeight.Light),
    body = createTextStyle(fontSize = 15.sp, lineHeight = 18.sp, fontWeight = FontWeight.Normal),
    sideTitle = createTextStyle(fontSize = 16.sp, lineHeight = 19.sp, fontWeight = FontWeight.Medium),
    layer = createTextStyle(fontSize = 13.sp, lineHeight = 15.sp, fontWeight = FontWeight.Medium),
    buttonTextM = createTextStyle(fontSize = 14.sp, lineHeight = 17.sp, fontWeight = FontWeight.Medium),
)
/**
 * CalendarTheme provides this same set, so the default and the provided value match.
 */
val LocalAppTypography = staticCompositionLocalOf { appTypography }

/**
 * Calendar-specific styles; some names share identical metrics (search and tab are both 16sp on
 * 22sp, Medium) but are separate objects, so editing one leaves the other unchanged.
 */
val calendarTypography = CalendarTypography(
    title = createTextStyle(fontSize = 22.sp, lineHeight = 36.sp, fontWeight = FontWeight.Bold),
    dateInfo = createTextStyle(fontSize = 19.sp, lineHeight = 28.sp, fontWeight = FontWeight.Normal),
    dateWeekName = createTextStyle(fontSize = 20.sp, lineHeight = 30.sp, fontWeight = FontWeight.Light),
    top = createTextStyle(fontSize = 17.sp, lineHeight = 23.sp, fontWeight = FontWeight.Bold),
    search = createTextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    tab = createTextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    listTitle = createTextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    sideContainerTitle = createTextStyle(fontSize = 17.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium),
    buttonM = createTextStyle(fontSize = 15.sp, lineHeight = 18.sp, fontWeight = FontWeight.Bold),
    actionButtonM = createTextStyle(fontSize = 15.sp, lineHeight = 21.sp, fontWeight = FontWeight.Medium),
    actionButtonS = createTextStyle(fontSize = 15.sp, lineHeight = 21.sp, fontWeight = FontWeight.Normal),
    actionButtonMiddleM = createTextStyle(fontSize = 17.sp, lineHeight = 23.sp, fontWeight = FontWeight.Medium),
    badgeM = createTextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    badgeS = createTextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
    create = createTextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    inputTitle = createTextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Light),
    layer = createTextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    optionSubText1B = createTextStyle(fontSize = 13.sp, lineHeight = 19.sp, fontWeight = FontWeight.Medium),
    optionSubText1R = createTextStyle(fontSize = 13.sp, lineHeight = 19.sp, fontWeight = FontWeight.Light),
    optionSubText2R = createTextStyle(fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.Light),
)
/**
 * As with LocalAppTypography, the default equals what CalendarTheme provides.
 */
val LocalCalendarTypography = staticCompositionLocalOf { calendarTypography }

private val typographyLabels = mapOf(
    "inputM" to "인풋 타이틀 중간 사이즈",
    "topBarTitle" to "탑바 타이틀",
    "optionTitle" to "설정 옵션 타이틀",
    "list" to "목록",
    "body" to "본문",
    "sideTitle" to "내 캘린더",
    "layer" to "레이어 문구",
    "buttonTextM" to "텍스트 버튼 미디움",
    "optionSubText1B" to "서브 텍스트1 볼드",
    "optionSubText1R" to "서브 텍스트1 레귤러",
    "optionSubText2R" to "서브 텍스트2 레귤러",
    "badgeS" to "공유 / 공개"
)

@Preview(
    showBackground = true,
    widthDp = 700
)
@Composable
private fun CalendarTypographyPreview() {
    CalendarTheme {
    }
}

private fun capitalize(s: String): String {
    var firstChar = s
    if (s.isNotEmpty()) {
        firstChar = "${firstChar[0].uppercaseChar()}${firstChar.substring(1)}"
    }
    return firstChar
}

/**
 * fontWeight comes first yet is optional, so callers pass named arguments; fontSize is the only
 * required one.
 */
private fun createTextStyle(
    fontWeight: FontWeight? = null,
    fontSize: TextUnit,
    lineHeight: TextUnit? = null
): TextStyle {
    // PlatformTextStyle(false) turns off Android's extra font padding, and LineHeightStyle with
    // Center alignment and Trim.None splits the gap between the line height and the font's own
    // height evenly above and below each line, the first and last lines included. A null
    // lineHeight becomes TextUnit.Unspecified, in which case no line height is applied.
    return TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight ?: TextUnit.Unspecified,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}
