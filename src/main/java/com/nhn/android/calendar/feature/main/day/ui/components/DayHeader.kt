/*
 * Draws the day view's top header: a divider, a date row with lunar text and the annual event
 * name, a small handle bar, and a weather summary, all stacked in one Box. Alphas and offsets are
 * read from HeaderAnimatableState. DayHeader starts coroutines that drive those animations and
 * collect the date row's width. The width comes from onGloballyPositioned on the date text,
 * through storeLayoutWidth into setDateWidth. Display flags come from LocalDaySettings, so an
 * ancestor must provide it, as the previews do. Tapping the weather summary logs an analytics
 * event for the pager's current page and then opens an external weather link.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.urlscheme.ExternalAppLinkHandler
import com.nhn.android.calendar.common.urlscheme.NaverAppLinkInfo
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconForward12BoldOutlined
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEventUtils
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider
import com.nhn.android.calendar.core.mobile.ui.compose.getAnnualEventTextColor
import com.nhn.android.calendar.core.mobile.ui.compose.getDayTextColor
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.logic.HeaderAnimatableState
import com.nhn.android.calendar.feature.main.day.logic.rememberHeaderAnimatableState
import com.nhn.android.calendar.feature.main.day.ui.model.HeaderDummyForPreview
import com.nhn.android.calendar.feature.main.day.ui.model.HeaderScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.WeatherScreenState
import com.nhn.android.calendar.legacy.location.WeatherApp
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Rounds the animated horizontal float offset to whole pixels, so 12.6f becomes 13 px; the
 * vertical part stays 0.
 */
private fun headerOffsetX(state: HeaderAnimatableState, density: Density): IntOffset =
    IntOffset(state.dateOffsetX.value.roundToInt(), 0)

/**
 * Rounds the animated vertical offset to whole pixels, so -4.4f becomes -4 px; the horizontal part
 * stays 0.
 */
private fun headerOffsetY(state: HeaderAnimatableState, density: Density): IntOffset =
    IntOffset(0, state.barOffsetY.value.roundToInt())

/**
 * Gives the handle bar a fixed Korean description and the Button role, so accessibility services
 * announce it as something that can be tapped; it pairs with the clickable set next to it.
 */
private fun barSemantics(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "핸들바"
    receiver.role = Role.Button
}

/**
 * Passes the measured pixel width of the date text to the animation state. It is called on every
 * layout pass that repositions the text, and that value is what collectDateWidth consumes.
 */
private fun storeLayoutWidth(state: HeaderAnimatableState, it: LayoutCoordinates) {
    state.setDateWidth(it.size.width)
}

// Logs the weather tap and opens the weather app link for the current location.
private fun openWeatherApp(state: PagerState, context: Context) {
    // Turns the pager's current page index into the date shown on that page, so the logged action
    // can compare it with today.
    val targetDate = LocalDateSupport.dateAfterMinimumDays(state.currentPage)
    val today = LocalDateSupport.today()
    // The analytics event is sent before the link is opened, using the screen resolved from
    // settings and an action derived from today and the target date.
    val screen = MainNdsScreen.resolveScreenFromSettings()
    val action = NdsEventUtils.getWeatherAction(today, targetDate)
    Nds.sendEvent(screen, NdsEvents.Category.VIEW_LIST, action)

    // One location code feeds both the app URL and the https fallback, so both lead to the same
    // location.
    val locationCode = WeatherApp.getLocationCode()
    val weatherQueryParams = mapOf(
        "url" to NaverAppLinkInfo.buildWeatherUrl(locationCode),
        "version" to "10",
    )
    val fallbackUrl = NaverAppLinkInfo.buildHttpsWeatherUrl(locationCode)

    // ExternalAppLinkHandler receives both the app-link query and the https fallback URL, and
    // decides which of them to open.
    ExternalAppLinkHandler.openAppLink(
        context = context,
        appLinkInfo = NaverAppLinkInfo(queryParams = weatherQueryParams, fallbackUrl = fallbackUrl)
    )
}

/**
 * Composes the header and owns the coroutines that animate it; it is internal because it needs the
 * pager state and a bar click callback from its caller.
 */
@Composable
internal fun DayHeader(
    pagerState: PagerState,
    headerScreenState: HeaderScreenState,
    headerAnimatableState: HeaderAnimatableState,
    onBarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val settings = LocalDaySettings.current
    val context = LocalContext.current

    // Children are drawn in order, so the bar and weather layers sit above the divider and date
    // row where they overlap.
    Box(modifier = modifier) {
        CalendarDivider(
            color = colorResource(id = R.color.theme_day_header_line),
            modifier = Modifier
                .alpha(headerAnimatableState.dividerAndBarAlpha.value)
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
        )

        // The offset lambda reads the animated X during placement, so the row slides without
        // recomposing DateInfos.
        DateInfos(
            headerScreenState = headerScreenState,
            headerAnimatableState = headerAnimatableState,
            modifier = Modifier
                .padding(vertical = 7.dp)
                .align(Alignment.BottomStart)
                .offset { headerOffsetX(headerAnimatableState, this) }
        )

        // The offset comes after the size and before semantics and clickable, so the touch area
        // and accessibility node move together with the visible bar. The alpha fades it in and out
        // together with the divider.
        Bar(
            modifier = Modifier
                .alpha(headerAnimatableState.dividerAndBarAlpha.value)
                .padding(top = 10.dp)
                .size(
                    width = dimensionResource(R.dimen.header_bar_area_width),
                    height = dimensionResource(R.dimen.header_bar_area_height)
                )
                .align(Alignment.TopCenter)
                .offset { headerOffsetY(headerAnimatableState, this) }
                .semantics { barSemantics(this) }
                .clickableWithOutIndication(
                    onClick = onBarClick
                )
        )

        // If Weather draws nothing because its temperatures are hidden, this modifier is never
        // applied, so there is no tap target either.
        Weather(
            weatherScreenState = headerScreenState.weatherScreenState,
            modifier = Modifier
                .padding(vertical = Dimens.headerWeatherVerticalPadding)
                .align(Alignment.BottomEnd)
                .clickableWithOutIndication(
                    onClickLabel = "네이버 날씨 사이트 이동",
                    onClick = { openWeatherApp(pagerState, context) }
                )
        )
    }

    // Keyed on the dual-view flag, so changing that setting cancels the running observation and
    // starts a new one with the new value.
    LaunchedEffect(key1 = headerAnimatableState, key2 = settings.isDualViewNotDay) {
        headerAnimatableState.observeStateAndAnimate(this, settings.isDualViewNotDay)
    }

    // Keyed only on the state object, so width collection runs once per state instance for as long
    // as the header is in composition.
    LaunchedEffect(key1 = headerAnimatableState) {
        headerAnimatableState.collectDateWidth(this)
    }
}

/**
 * Lays out the date, the optional lunar date and the annual event name in one vertically centered
 * row, with a leading common margin.
 */
@Composable
fun DateInfos(
    headerScreenState: HeaderScreenState,
    headerAnimatableState: HeaderAnimatableState,
    modifier: Modifier = Modifier,
) {
    val settings = LocalDaySettings.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.common_margin)))
        DayDate(
            date = headerScreenState.date,
            colored = headerScreenState.annualEventScreenState.isHoliday,
            modifier = Modifier
                .alpha(headerAnimatableState.dateAlpha.value)
                .onGloballyPositioned {
                    storeLayoutWidth(headerAnimatableState, it)
                }
                .clearAndSetSemantics {
                    contentDescription =
                        headerScreenState.date.format(DateTimeFormatters.koreanFullWeekdayDate)
                },
        )
        // The lunar text is shown only when both the state's own rule and the user's lunar setting
        // allow it; a lunar holiday switches on the leap prefix.
        LunarDate(
            withLunarDate = headerScreenState.shouldShowLunarText(settings.isShowLunar),
            lunarText = headerScreenState.getLunarText(),
            leap = headerScreenState.isLunarHoliday(),
        )
        HSpacer(width = 4.dp)
        // The event name is filtered by the holiday and solar-term settings; its color depends on
        // whether the day is a holiday and on the blue-Saturday setting.
        Text(
            text = headerScreenState.annualEventScreenState.getFilteredEventName(settings.isShowHoliday, settings.isShowSolarTerm),
            color = getAnnualEventTextColor(headerScreenState.annualEventScreenState.isHoliday, settings.isBlueSaturday),
            style = BonUiTheme.typoScheme.detailMedium400
        )
    }
}

/**
 * Formats the date with a pattern taken from string resources, so the order of month, day and
 * weekday follows the app's resources for the locale. The color comes from getDayTextColor, given
 * the holiday flag and the Saturday setting.
 */
@Composable
fun DayDate(date: LocalDate, colored: Boolean, modifier: Modifier = Modifier) {
    val settings = LocalDaySettings.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val pattern = LocalContext.current.getString(R.string.dateformat_m_d_e_noparen)
        Text(
            text = date.formatWithPattern(pattern),
            modifier = Modifier.padding(end = 4.dp),
            style = BonUiTheme.typoScheme.labelMedium500,
            color = getDayTextColor(date, colored, settings.isBlueSaturday),
        )
    }
}

/**
 * Composes nothing when withLunarDate is false; otherwise it shows the prefix, a space and the
 * lunar text.
 */
@Composable
fun LunarDate(withLunarDate: Boolean, lunarText: String?, leap: Boolean, modifier: Modifier = Modifier) {
    if (withLunarDate) {
        val lunarPrefix = getLunarDatePrefix(leap)
        val text = "$lunarPrefix $lunarText"
        Text(
            text = text,
            modifier = modifier,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            style = BonUiTheme.typoScheme.detailMedium400
        )
    }
}

/**
 * Builds the lunar label. When leap is true, the leap abbreviation is appended in parentheses,
 * giving "<lunar>(<leap>)"; otherwise only the lunar label is returned.
 */
@Composable
private fun getLunarDatePrefix(leap: Boolean): String = if (leap) {
    stringResource(id = R.string.lunar) + "(" + stringResource(id = R.string.cal_leap_shortcut) + ")"
} else {
    stringResource(id = R.string.lunar)
}

/**
 * Shows "min° / max°", an optional weather icon and a forward arrow, but only when hasTemperatures
 * passes for the current show-weather setting.
 */
@Composable
fun Weather(
    weatherScreenState: WeatherScreenState,
    modifier: Modifier = Modifier,
) {
    val settings = LocalDaySettings.current
    if (weatherScreenState.hasTemperatures(settings.isShowWeather)) {
        Row(
            modifier = modifier
                .clearAndSetSemantics {
                    contentDescription = weatherScreenState.contentDescription
                    role = Role.Button
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            WeatherTemperature(weatherScreenState.minTemperature)
            WeatherSlash()
            WeatherTemperature(weatherScreenState.maxTemperature)
            Spacer(modifier = Modifier.width(Dimens.weatherItemSpacing))
            // The icon and its trailing spacer are added together, so when there is no icon the
            // arrow keeps a single gap rather than two.
            if (weatherScreenState.hasWeatherIcon()) {
                Image(
                    painter = painterResource(id = weatherScreenState.weatherResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.header_weather_icon_size))
                )
                Spacer(modifier = Modifier.width(Dimens.weatherItemSpacing))
            }
            Icon(
                imageVector = CalendarVectorIcons.PweIconForward12BoldOutlined,
                contentDescription = null,
                modifier = Modifier.size(Dimens.weatherArrowIconSize),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`,
            )
            Spacer(modifier = Modifier.width(Dimens.weatherEndSpacing))
        }
    }
}

/**
 * Draws a rounded pill of fixed size, centered horizontally inside whatever larger touch area the
 * caller sizes it to.
 */
@Composable
fun Bar(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.header_bar_radius))
                )
                .size(
                    width = dimensionResource(R.dimen.header_bar_width),
                    height = dimensionResource(R.dimen.header_bar_height)
                )
        )
    }
}

/**
 * Appends a degree sign to the given text, so "3" is shown as "3°".
 */
@Composable
private fun WeatherTemperature(text: String, modifier: Modifier = Modifier) {
    Text(
        text = "$text°",
        modifier = modifier,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
        style = BonUiTheme.typoScheme.detailMedium400
    )
}

/**
 * A slash between the min and max temperatures, with 2 dp of padding on each side.
 */
@Composable
private fun WeatherSlash(modifier: Modifier = Modifier) {
    Text(
        text = "/",
        modifier = modifier
            .padding(horizontal = 2.dp),
        color = BonUiTheme.colorScheme.green.neutral.stroke.default,
        style = BonUiTheme.typoScheme.detailMedium400
    )
}

/**
 * Preview with dummy settings and state in light and night modes; the page count is Int.MAX_VALUE,
 * so any page index is valid.
 */
@Composable
@Preview(showBackground = true, name = "듀얼뷰 타입의 헤더", locale = "en")
@Preview(showBackground = true, name = "듀얼뷰 타입의 헤더", uiMode = Configuration.UI_MODE_NIGHT_YES, locale = "en")
private fun DayHeaderPreview1() {
    CompositionLocalProvider(LocalDaySettings provides HeaderDummyForPreview.INSTANCE.getDaySettings()) {
        DayHeader(
            pagerState = rememberPagerState { Int.MAX_VALUE },
            headerScreenState = HeaderDummyForPreview.INSTANCE.getHeaderScreenState(),
            headerAnimatableState = rememberHeaderAnimatableState(HeaderDummyForPreview.INSTANCE.getOffsetState(), HeaderDummyForPreview.INSTANCE.getYearState()),
            onBarClick = { },
        )
    }
}

@Composable
@Preview(showBackground = true, name = "일뷰 타입의 헤더", locale = "en")
@Preview(showBackground = true, name = "일뷰 타입의 헤더", uiMode = Configuration.UI_MODE_NIGHT_YES, locale = "en")
private fun DayHeaderPreview2() {
    CompositionLocalProvider(LocalDaySettings provides HeaderDummyForPreview.INSTANCE.getDaySettings()) {
        DayHeader(
            pagerState = rememberPagerState { Int.MAX_VALUE },
            headerScreenState = HeaderDummyForPreview.INSTANCE.getHeaderScreenState(),
            headerAnimatableState = rememberHeaderAnimatableState(HeaderDummyForPreview.INSTANCE.getOffsetState(), HeaderDummyForPreview.INSTANCE.getYearState()),
            onBarClick = { },
        )
    }
}
