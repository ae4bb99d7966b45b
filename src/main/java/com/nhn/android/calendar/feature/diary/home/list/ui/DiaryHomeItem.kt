/*
 * Draws one day of the diary home list as a card: a date header, then either that day's diary with
 * a limited number of photos or a centred placeholder text. DiaryDateTitle builds the header from
 * the day of month, the day of week and an optional holiday name. getDateColor colours the first
 * two. Both getDateColor and HolidayTitleText read LocalDiaryHomeSettings, so any caller must
 * compose these items where that local is provided. DiaryHomeItem fills the shared DiaryItem
 * header and body slots and passes a summary string, while DiaryHomeEmptyItem lays the placeholder
 * over a DiaryItem that has only a header.
 */
package com.nhn.android.calendar.feature.diary.home.list.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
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

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.textSizeResource
import com.nhn.android.calendar.core.datetime.extension.isSaturday
import com.nhn.android.calendar.core.datetime.extension.isSunday
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.ui.compose.LocalDiaryHomeSettings
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.domain.diary.model.DiaryDummyDataForPreview
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.file.ui.model.dummyFileResource
import com.nhn.android.calendar.feature.main.day.ui.components.DiaryItem
import com.nhn.android.calendar.feature.main.day.ui.components.DiaryItemBody
import com.nhn.android.calendar.feature.main.day.ui.components.buildDiarySummary

import java.time.LocalDate
import java.util.Locale

/**
 * Its only use is as the photoLimit handed to DiaryItemBody. The previews below supply exactly
 * this many files.
 */
private const val ITEM_LIMIT = 5

@Composable
private fun HolidayTitleText(annualEvent: AnnualEvent) {
    val diaryHomeSettings = LocalDiaryHomeSettings.current
    // All three conditions must hold. A holiday with no title, a titled non-holiday event, or the
    // holiday setting being off all emit nothing, so no stray start padding is left in the header
    // row.
    val enabled = annualEvent.isHoliday && annualEvent.title != null && diaryHomeSettings.isShowHolidayEnabled
    if (enabled) {
        // The check above already ensures title is non-null, so the empty fallback only satisfies
        // the nullable type.
        val title = annualEvent.title ?: ""
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = title,
            color = colorResource(id = R.color.theme_legal_holiday),
            fontSize = textSizeResource(id = R.dimen.diary_home_item_date_title_text),
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
private fun getDateColor(date: LocalDate, annualEvent: AnnualEvent?): Color {
    val diaryHomeSettings = LocalDiaryHomeSettings.current
    // Branch order sets the priority. Sunday or a holiday comes first, so a Saturday holiday gets
    // the holiday colour even with blue Saturdays on. A Saturday with that setting off falls
    // through to theme_date. A null annualEvent makes `?.isHoliday == true` false.
    return when {
        date.isSunday() || annualEvent?.isHoliday == true -> {
            colorResource(id = R.color.theme_legal_holiday)
        }
        date.isSaturday() && diaryHomeSettings.isBlueSaturdayEnabled -> {
            colorResource(id = R.color.theme_saturday)
        }
        else -> colorResource(id = R.color.theme_date)
    }
}

@Composable
private fun DayOfMonthText(date: LocalDate, annualEvent: AnnualEvent) {
    // The day number and the weekday text both call getDateColor with the same arguments, so they
    // always share one colour.
    val formattedDay = date.format(DateTimeFormatters.x)
    Text(
        text = formattedDay,
        color = getDateColor(date, annualEvent),
        fontSize = textSizeResource(R.dimen.diary_home_item_title_date_text),
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun DayOfWeekText(date: LocalDate, annualEvent: AnnualEvent) {
    val formattedDayOfWeek = date.formatWithLocale(DateTimeFormatters.y)
    val textColor = getDateColor(date, annualEvent)

    Text(
        modifier = Modifier.padding(start = 2.dp),
        text = formattedDayOfWeek,
        color = textColor,
        fontSize = textSizeResource(R.dimen.diary_home_item_title_day_of_week_text),
        fontWeight = FontWeight.Medium,
    )
}

@Composable
private fun DiaryDateTitle(
    date: LocalDate,
    annualEvent: AnnualEvent,
    modifier: Modifier = Modifier,
) {
    // Children appear left to right as day number, weekday and holiday title, centred vertically.
    // The holiday title may be absent.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DayOfMonthText(date, annualEvent)
        DayOfWeekText(date, annualEvent)
        HolidayTitleText(annualEvent = annualEvent)
    }
}

@Composable
private fun DiaryEmptyItemBody(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.diary_description_placeholder),
        modifier = modifier,
        color = colorResource(id = R.color.theme_sub_info),
        fontSize = textSizeResource(id = R.dimen.diary_home_item_body_text),
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = textSizeResource(R.dimen.diary_home_item_body_line_height),
    )
}

@Composable
fun DiaryHomeEmptyItem(
    date: LocalDate,
    annualEvent: AnnualEvent,
    modifier: Modifier = Modifier,
) {
    // The Box is measured from the placeholder body and the caller's modifier. DiaryItem uses
    // matchParentSize, so it only fills that size and adds nothing to it, which is why callers
    // pass a minimum height.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        DiaryItem(
            modifier = Modifier.matchParentSize(),
            header = { DiaryDateTitle(date, annualEvent) },
        )
        // Equal top and bottom padding keeps the placeholder centred vertically. The side margins
        // match diary_item_margin so the text lines up with the card edges.
        DiaryEmptyItemBody(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = dimensionResource(R.dimen.diary_item_margin),
                    top = dimensionResource(id = R.dimen.diary_home_empty_item_body_padding_vertical),
                    end = dimensionResource(R.dimen.diary_item_margin),
                    bottom = dimensionResource(id = R.dimen.diary_home_empty_item_body_padding_vertical),
                )
        )
    }
}

@Composable
fun DiaryHomeItem(
    diaryUiState: DiaryUiState,
    annualEvent: AnnualEvent,
    modifier: Modifier = Modifier,
    onFileSelection: (List<FileResource>, summaryContent: String) -> Unit = { _, _ -> }
) {
    // The summary date is always formatted with Locale.KOREA, whatever the device locale is. The
    // full diaryUiState is passed along with it.
    val summary = buildDiarySummary(
        date = diaryUiState.date.format(DateTimeFormatters.u.withLocale(Locale.KOREA)),
        item = diaryUiState,
    )
    // onFileSelection is forwarded unchanged and defaults to a no-op, so a card with no callback
    // still renders its photos but ignores taps on them.
    DiaryItem(
        modifier = modifier,
        header = {
            DiaryDateTitle(
                date = diaryUiState.date,
                annualEvent = annualEvent,
            )
        },
        body = {
            DiaryItemBody(
                diaryUiState = diaryUiState,
                onFileSelection = onFileSelection,
                photoLimit = ITEM_LIMIT,
            )
        },
        summary = summary,
    )
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun DiaryHomeItemPreview() {
    // A sticker plus five files, equal to ITEM_LIMIT, fills the photo area to its limit, in light
    // and dark modes.
    DiaryHomeItem(
        diaryUiState = DiaryDummyDataForPreview.emptyDiary.copy(
            stickerUriString = R.drawable.sticker_651,
            fileList = listOf(
                dummyFileResource(),
                dummyFileResource(),
                dummyFileResource(),
                dummyFileResource(),
                dummyFileResource(),
            ),
        ),
        annualEvent = AnnualEvent(),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun DiaryHomeItemWithHolidayPreview() {
    // Same content, but a titled holiday event. It colours the date with the holiday colour and
    // shows the title when the provided settings enable holidays.
    DiaryHomeItem(
        diaryUiState = DiaryDummyDataForPreview.emptyDiary.copy(
            stickerUriString = R.drawable.sticker_651,
            fileList = listOf(
                dummyFileResource(),
                dummyFileResource(),
                dummyFileResource(),
                dummyFileResource(),
                dummyFileResource(),
            ),
        ),
        annualEvent = AnnualEvent(title = "부처님 오신날", isHoliday = true),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
@Preview(
    locale = "ko",
    showBackground = true,
    name = "해당 날짜의 다이어리가 존재하지 않을때",
)
@Preview(
    locale = "ko",
    showBackground = true,
    name = "해당 날짜의 다이어리가 존재하지 않을때",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
private fun DiaryHomeEmptyItemPreview2() {
    // A fixed date and a minimum height from resources give the empty card a stable size, because
    // its own content is only the header and the placeholder text.
    DiaryHomeEmptyItem(
        date = LocalDate.of(2023, 3, 20),
        annualEvent = AnnualEvent(),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(id = R.dimen.diary_home_empty_item_min_height)),
    )
}
