/*
 * Builds the share sheets used to invite members to a calendar or to share its URL link. Each of
 * the two show functions puts one custom item into a CalendarSheetState and then calls show, so
 * the sheet has its content before it opens. That item renders InviteCalendarShare with a fixed
 * image, title, message and option list. SnsShareModalSheetScaffold is a separate layout: it
 * places a modal top bar, a subtitle with one bolded phrase and a grid of SnsShareOptionItem cells
 * inside modalSheetScaffold, and each cell reports the tapped option through
 * onSnsShareItemClicked. The remaining functions are previews, which call the scaffold either
 * directly or through CalendarModalBottomSheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.dpToSp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarLightOnlyMultiLanguagePreview
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarPreviewScreenSizes
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R as BaseR
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption
import com.nhn.android.calendar.core.mobile.ui.component.common.modalSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.component.text.BoldSubstringText
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Hands the sheet a one-element list for the invite flow. The item's content is a composable
 * lambda, so LocalContext.current and the theme colour are read when the sheet composes the item,
 * not when this plain function runs.
 */
fun showInviteMemberModal(
    calendarName: String,
    calendarSheetState: CalendarSheetState,
    onSnsShareItemClicked: (SnsShareOption) -> Unit = {},
) {
    // The items are given to the state before show is called, so the sheet never opens without its
    // invite content.
    calendarSheetState.showItems(
        listOf(
            CalendarSheetItem.Custom {
                // The green neutral background comes in through the modifier, and the option list
                // is built by inviteShareOptions from the context of the composing sheet.
                InviteCalendarShare(
                    modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
                    calendarName = calendarName,
                    imageRes = BaseR.drawable.img_invite_calendar_share,
                    titleRes = BaseR.string.calendar_invite_preview,
                    messageRes = BaseR.string.invite_calendar_member_description,
                    snsShareOptions = SnsShareOption.inviteShareOptions(LocalContext.current),
                    onSnsShareItemClicked = onSnsShareItemClicked,
                )
            },
        ),
    )
    // Called last, after showItems has set the single custom item.
    calendarSheetState.show()
}

/**
 * Follows the same steps as showInviteMemberModal. The only differences are the public-calendar
 * image, the URL-share title and description strings, and the option list from urlShareOptions.
 */
fun showUrlLinkShareModal(
    calendarName: String,
    calendarSheetState: CalendarSheetState,
    onSnsShareItemClicked: (SnsShareOption) -> Unit = {},
) {
    calendarSheetState.showItems(
        listOf(
            CalendarSheetItem.Custom {
                InviteCalendarShare(
                    modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
                    calendarName = calendarName,
                    imageRes = BaseR.drawable.img_invite_calendar_public,
                    titleRes = BaseR.string.url_share_preview,
                    messageRes = BaseR.string.url_share_descripton,
                    snsShareOptions = SnsShareOption.urlShareOptions(LocalContext.current),
                    onSnsShareItemClicked = onSnsShareItemClicked,
                )
            },
        ),
    )
    calendarSheetState.show()
}

/**
 * Lays out a share sheet from caller-supplied text and options. The title is wrapped as a
 * UiText.DynamicString for the modal-type top bar. The content column centres the subtitle and the
 * grid horizontally, with fixed Dimens spacers above, between and below them.
 */
@Composable
fun SnsShareModalSheetScaffold(
    title: String,
    subTitle: String,
    snsShareOptions: List<SnsShareOption>,
    modifier: Modifier = Modifier,
    onSnsShareItemClicked: (SnsShareOption) -> Unit = {},
) {
    modalSheetScaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                topBarType = TopBarType.Modal,
                title = UiText.DynamicString(title),
            )
        },
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(Dimens.titleTopSpacing))
                // The bolded phrase is always the invite_calendar_member_boldmsg string, whichever
                // flow supplies subTitle. The URL-share previews below use this same bolded
                // phrase.
                BoldSubstringText(
                    fullText = subTitle,
                    boldText = stringResource(BaseR.string.invite_calendar_member_boldmsg),
                    modifier = Modifier.padding(horizontal = Dimens.textHorizontalPadding),
                    color = CalendarTheme.calendarColors.textPrimary,
                    style = CalendarTheme.calendarTypography.caption,
                )
                // Separates the subtitle from the option grid by Dimens.gridTopSpacing.
                Spacer(modifier = Modifier.height(Dimens.gridTopSpacing))

                // Three columns for up to three options, four otherwise
                LazyVerticalGrid(
                    columns = if (snsShareOptions.size <= 3) GridCells.Fixed(3) else GridCells.Fixed(4),
                    modifier = Modifier
                        .heightIn(max = Dimens.gridMaxHeight)
                        .padding(horizontal = Dimens.gridHorizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens.gridVerticalSpacing),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.gridHorizontalSpacing),
                ) {
                    // Each option gets one cell. For example, with the five options of the
                    // has_5_options preview the grid uses four columns, which gives a row of four
                    // and a second row of one. With three options it uses three columns and a
                    // single row. heightIn caps the grid at Dimens.gridMaxHeight; past that height
                    // the lazy grid scrolls instead of growing taller.
                    items(snsShareOptions) { snsShareItemData ->
                        SnsShareOptionItem(
                            option = snsShareItemData,
                            modifier = Modifier.clickableWithOutIndication {
                                // The tapped option itself is passed back, and
                                // clickableWithOutIndication handles the tap with no pressed-state
                                // indication.
                                onSnsShareItemClicked(snsShareItemData)
                            },
                        )
                    }
                }

                Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
            }
        },
    )
}

/**
 * Renders one grid cell: the option's icon above a single-line name, followed by a bottom spacer
 * so rows stay apart. The caller's modifier, which carries the click handling, applies to the
 * whole column.
 */
@Composable
fun SnsShareOptionItem(
    option: SnsShareOption,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Color.Unspecified leaves the drawable's own colours untinted. The icon has no content
        // description; the label below carries the option's name.
        Icon(modifier = Modifier.size(Dimens.iconSize), painter = painterResource(option.drawableResId), contentDescription = null, tint = Color.Unspecified)
        Spacer(modifier = Modifier.height(Dimens.iconSpacing))
        // The label fills the cell's width so that TextAlign.Center centres it within the cell,
        // and a long name is cut to one line with an ellipsis. Its size is given as 14 dp
        // converted through dpToSp, not written directly in sp.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(option.optionNameResId),
            maxLines = 1,
            style = CalendarTheme.calendarTypography.body,
            color = CalendarTheme.calendarColors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            fontSize = 14.dp.dpToSp(),
        )
        Spacer(modifier = Modifier.height(Dimens.labelSpacing))
    }
}

/**
 * Renders the scaffold on its own, without a bottom sheet, using the invite option list and
 * placeholder texts.
 */
@CalendarDefaultPreview
@Composable
fun SnsShareModalSheetScaffoldPreview_invite_member() {
    CalendarThemeContent {
        SnsShareModalSheetScaffold(
            title = "title",
            subTitle = "subTitle",
            snsShareOptions = SnsShareOption.inviteShareOptions(LocalContext.current),
            onSnsShareItemClicked = {},
        )
    }
}

/**
 * Passes exactly the same arguments as the preview above.
 */
@CalendarDefaultPreview
@Composable
fun SnsShareModalSheetScaffoldPreview_invite_member_short_calendarName() {
    CalendarThemeContent {
        SnsShareModalSheetScaffold(
            title = "title",
            subTitle = "subTitle",
            snsShareOptions = SnsShareOption.inviteShareOptions(LocalContext.current),
            onSnsShareItemClicked = {},
        )
    }
}

@CalendarDefaultPreview
@Composable
fun SnsShareModalSheetScaffoldPreview_has_5_options() {
    CalendarThemeContent {
        SnsShareModalSheetScaffold(
            title = "title",
            subTitle = "subTitle",
            snsShareOptions = listOf(
                SnsShareOption.KAKAO,
                SnsShareOption.LINE,
                SnsShareOption.BAND,
                SnsShareOption.SMS,
                SnsShareOption.LINK_COPY,
            ),
            onSnsShareItemClicked = {},
        )
    }
}

@CalendarDefaultPreview
@Composable
fun SnsShareModalSheetScaffoldPreview_url_link_share() {
    CalendarThemeContent {
        SnsShareModalSheetScaffold(
            title = "title",
            subTitle = "subTitle",
            snsShareOptions = SnsShareOption.urlShareOptions(LocalContext.current),
            onSnsShareItemClicked = {},
        )
    }
}

/**
 * Shows the sheet at a 720 dp preview width. The modifier fills the height and 60% of the width,
 * which is about 432 dp of the 720.
 */
@Suppress("LongMethod")
@Preview(widthDp = 720, name = "URL Link Share - Medium")
@Composable
fun SnsShareModalSheetScaffoldPreview_url_link_share_medium() {
    CalendarPreviewTheme(
        content = {
            SnsShareModalSheetScaffold(
                title = "title",
                subTitle = "subTitle",
                snsShareOptions = SnsShareOption.urlShareOptions(LocalContext.current),
                onSnsShareItemClicked = {},
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.6f),
            )
        },
    )
}

/**
 * Exercises the URL-share content inside the real bottom sheet. The sheet state starts partially
 * expanded with skipPartiallyExpanded off, so the half-height state can be shown across the screen
 * sizes. The items are loaded in the composable body, before CalendarModalBottomSheet is composed.
 */
@CalendarPreviewScreenSizes
@Composable
fun SnsShareModalSheetScaffoldPreview_url_link_share_with_modal() {
    val calendarSheetState = rememberCalendarSheetState(
        sheetState = rememberSheetState(skipPartiallyExpanded = false, initialValue = SheetValue.PartiallyExpanded),
    )
    calendarSheetState.showItems(
        listOf(
            CalendarSheetItem.Custom {
                SnsShareModalSheetScaffold(
                    title = "title",
                    subTitle = "subTitle",
                    snsShareOptions = SnsShareOption.urlShareOptions(LocalContext.current),
                )
            },
        ),
    )

    CalendarThemeContent {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(),
            state = calendarSheetState,
        )
    }
}

@CalendarDefaultPreview
@Composable
fun SnsShareModalSheetScaffoldPreview_invite_member_with_modal() {
    // Same setup as the URL-share modal preview above, but it shows the invite option list under
    // the default preview annotation.
    val calendarSheetState = rememberCalendarSheetState(
        sheetState = rememberSheetState(skipPartiallyExpanded = false, initialValue = SheetValue.PartiallyExpanded),
    )
    calendarSheetState.showItems(
        listOf(
            CalendarSheetItem.Custom {
                SnsShareModalSheetScaffold(
                    title = "title",
                    subTitle = "subTitle",
                    snsShareOptions = SnsShareOption.inviteShareOptions(LocalContext.current),
                )
            },
        ),
    )

    CalendarThemeContent {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(),
            state = calendarSheetState,
        )
    }
}

/**
 * Previews the URL-share modal in several languages with the light theme only, to check label
 * ellipsis and text wrapping. It uses a Fixed sheet type with a 312 dp minimum height, unlike the
 * other modal previews, which use the default Fixed().
 */
@CalendarLightOnlyMultiLanguagePreview
@Composable
fun SnsShareModalSheetScaffold_모달_다국어() {
    val calendarSheetState = rememberCalendarSheetState(
        sheetState = rememberSheetState(skipPartiallyExpanded = false, initialValue = SheetValue.PartiallyExpanded),
    )
    calendarSheetState.showItems(
        listOf(
            CalendarSheetItem.Custom {
                SnsShareModalSheetScaffold(
                    title = "title",
                    subTitle = "subTitle",
                    snsShareOptions = SnsShareOption.urlShareOptions(LocalContext.current),
                )
            },
        ),
    )
    CalendarThemeContent {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(minHeight = 312.dp),
            state = calendarSheetState,
        )
    }
}
