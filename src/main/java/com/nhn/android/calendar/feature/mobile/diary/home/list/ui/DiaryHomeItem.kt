/*
 * Renders the diary home list rows in Compose: a filled row for a date that has a diary entry, and
 * a placeholder row for a date without one. Both rows build their header through DiaryDateTitle,
 * which lays out the day of month, the short weekday and an optional holiday name. The two date
 * texts both get their color from getDateColor, so they always match. Holiday and Saturday
 * handling read the settings from localDiaryHomeSettings, so the rows change with those settings.
 * The filled row hands its body and accessibility description to DiaryItem, DiaryItemBody and
 * buildDiaryDescription, and the previews show sample data in light and dark mode.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.datetime.extension.isSaturday
import com.nhn.android.calendar.core.datetime.extension.isSunday
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.ui.compose.localDiaryHomeSettings
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryItem
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryItemBody
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.buildDiaryDescription
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.model.DiaryDummyDataForPreview
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyFileResource

import java.time.LocalDate
import java.util.Locale

/**
 * Passed as maxLines to DiaryItemBody for the filled row, so changing it changes how much diary
 * text one row can show.
 */
private const val DEFAULT_LINE_LIMIT = 5

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DiaryHomeItemPreview() {
    // Preview with five dummy file resources and an empty AnnualEvent, showing a row with many
    // attached files and no holiday name.
    DiaryHomeItem(
        diaryUiState = DiaryDummyDataForPreview.plainDiary.copy(
            sticker = R.drawable.sticker_651,
            fileResources = listOf(
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
            ),
        ),
        annualEvent = AnnualEvent(),
        modifier = Modifier
            .fillMaxWidth(),
    )
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DiaryHomeItemWithHolidayPreview() {
    // Same diary data as the preview above, but with a holiday event, so the header shows the
    // holiday name in the holiday color when the isShowHoliday setting is on.
    DiaryHomeItem(
        diaryUiState = DiaryDummyDataForPreview.plainDiary.copy(
            sticker = R.drawable.sticker_651,
            fileResources = listOf(
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
            ),
        ),
        annualEvent = AnnualEvent(
            holidayAnnualEvent = "부처님 오신날",
            isHoliday = true,
        ),
        modifier = Modifier
            .fillMaxWidth(),
    )
}

@Composable
private fun HolidayTitleText(
    event: AnnualEvent,
) {
    val settings = localDiaryHomeSettings.current

    // The holiday name appears only when all three hold: the event is a holiday, its name is
    // non-null, and the isShowHoliday setting is on.
    if (event.isHoliday && event.holidayAnnualEvent != null && settings.isShowHoliday) {
        // The condition above already requires a non-null name, so the empty-string fallback only
        // satisfies the type.
        Text(
            text = event.holidayAnnualEvent ?: "",
            modifier = Modifier.padding(
                start = 6.dp,
            ),
            color = colorResource(R.color.theme_legal_holiday),
            fontSize = spSizeResource(R.dimen.diary_home_item_date_title_text),
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
private fun getDateColor(date: LocalDate, event: AnnualEvent?): Color {
    // A Sunday counts as a holiday here whatever the event says, and a null event leaves Sunday as
    // the only trigger. For example, 2023-03-19 is a Sunday, so with AnnualEvent() it still gets
    // the holiday color.
    val isHoliday = date.isSunday() || event?.isHoliday == true
    val settings = localDiaryHomeSettings.current

    // The holiday branch comes first, so a holiday that falls on a Saturday gets the holiday color
    // even when isBlueSaturday is on. The isShowHoliday setting is not read here, so turning it
    // off hides only the holiday name, not the red date.
    return when {
        isHoliday -> {
            colorResource(R.color.theme_legal_holiday)
        }
        // A Saturday gets its own color only when the isBlueSaturday setting is on. Otherwise it
        // falls through to the normal date color.
        date.isSaturday() && settings.isBlueSaturday -> {
            colorResource(R.color.theme_saturday)
        }
        else -> {
            colorResource(R.color.theme_date)
        }
    }
}

@Composable
private fun DayOfMonthText(date: LocalDate, event: AnnualEvent?) {
    // The day number and the weekday text both call getDateColor with the same arguments, so they
    // cannot end up in different colors.
    Text(
        text = date.format(DateTimeFormatters.dayOfMonth),
        color = getDateColor(date, event),
        fontSize = spSizeResource(R.dimen.diary_home_item_title_date_text),
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun DayOfWeekText(date: LocalDate, event: AnnualEvent?) {
    // The weekday label goes through formatWithLocale, so its language follows the locale, and it
    // sits 2dp after the day number.
    Text(
        text = date.formatWithLocale(DateTimeFormatters.shortWeekday),
        modifier = Modifier.padding(
            start = 2.dp,
        ),
        color = getDateColor(date, event),
        fontSize = spSizeResource(R.dimen.diary_home_item_title_day_of_week_text),
        fontWeight = FontWeight.Medium,
    )
}

@Composable
private fun DiaryDateTitle(
    date: LocalDate,
    event: AnnualEvent,
    modifier: Modifier = Modifier,
) {
    // The children appear in this order: day number, weekday, then the holiday name. Centering
    // them vertically keeps the three different font sizes aligned on one line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DayOfMonthText(date, event)
        DayOfWeekText(date, event)
        HolidayTitleText(event)
    }
}

@Composable
private fun DiaryEmptyItemBody(modifier: Modifier = Modifier) {
    // Shown in place of the diary body, in the sub-info color, with the same text size and line
    // height dimensions as body text.
    Text(
        text = stringResource(id = R.string.diary_description_placeholder),
        modifier = modifier,
        color = colorResource(id = R.color.theme_sub_info),
        fontSize = spSizeResource(R.dimen.diary_home_item_body_text),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        lineHeight = spSizeResource(R.dimen.diary_home_item_body_line_height),
    )
}

/**
 * 해당 날짜에 다이어리가 작성되어 있지 않을 때, 보여지는 아이템입니다.
 */
@Composable
fun DiaryHomeEmptyItem(
    date: LocalDate,
    event: AnnualEvent,
    modifier: Modifier = Modifier,
) {
    // DiaryItem fills the Box through matchParentSize, which does not add to the Box's measured
    // size. The Box's height therefore comes from the placeholder text and its padding, plus any
    // constraints from the caller's modifier, and the frame stretches to match.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        DiaryItem(
            modifier = Modifier
                .matchParentSize(),
            title = {
                DiaryDateTitle(
                    date = date,
                    event = event,
                )
            },
        )
        // The horizontal padding uses diary_item_margin on both sides, so the placeholder lines up
        // with the item margins. The vertical padding sets the space above and below it inside the
        // frame.
        DiaryEmptyItemBody(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = dimensionResource(R.dimen.diary_item_margin),
                    top = dimensionResource(R.dimen.diary_home_empty_item_body_padding_vertical),
                    end = dimensionResource(R.dimen.diary_item_margin),
                    bottom = dimensionResource(R.dimen.diary_home_empty_item_body_padding_vertical),

                ),
        )
    }
}

@Preview(
    locale = "ko",
    showBackground = true,
    name = "해당 날짜의 다이어리가 존재하지 않을때",
)
@Preview(
    locale = "ko",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
    name = "해당 날짜의 다이어리가 존재하지 않을때",
)
@Composable
private fun DiaryHomeEmptyItemPreview2() {
    val date = LocalDate.of(2023, 3, 20)
    // 2023-03-20 is a Monday, so with an empty AnnualEvent the date uses the normal date color.
    // heightIn gives the row the same minimum height that empty items are meant to have.
    DiaryHomeEmptyItem(
        date = date,
        event = AnnualEvent(
        ),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                min = dimensionResource(R.dimen.diary_home_empty_item_min_height),
            ),
    )
}

/**
 * 해당 날짜에 다이어리가 작성되어 있을 때, 보여지는 아이템입니다.
 */
@Composable
fun DiaryHomeItem(diaryUiState: DiaryUiState, annualEvent: AnnualEvent, modifier: Modifier = Modifier, onFileListAction: (List<FileResource>, String) -> Unit = { _, _ -> }) {
    // The accessibility description always uses the Korean locale, whatever the device locale is,
    // while the visible weekday in the header follows the locale through formatWithLocale.
    val fullDate: String = diaryUiState.date.format(DateTimeFormatters.fullWeekdayDate.withLocale(Locale.KOREA))
    // onFileListAction is passed through as the image click handler, and its default does nothing.
    // The accessibility description combines the Korean full date with the diary state.
    DiaryItem(
        modifier = modifier,
        title = {
            DiaryDateTitle(
                date = diaryUiState.date,
                event = annualEvent,
            )
        },
        content = {
            DiaryItemBody(diaryUiState = diaryUiState, onImageClick = onFileListAction, maxLines = DEFAULT_LINE_LIMIT)
        },
        description = buildDiaryDescription(fullDate, diaryUiState),
    )
}
