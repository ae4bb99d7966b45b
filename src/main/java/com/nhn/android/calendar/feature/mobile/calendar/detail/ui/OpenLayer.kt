/*
 * Shows the public-sharing section of a calendar's detail screen, but only when embedded SNS
 * sharing is supported and the calendar is not the default one. It draws a divider, a spacer and a
 * section title, then a CalendarOpen control whose three callbacks handle the user's actions.
 * Toggling public state sends an UpdateIsOpen event to processCalendarDetailEvent, copy puts the
 * open URL on the clipboard, and share opens a link-share sheet whose chosen option becomes a
 * ShareSns event. Every action also sends an Nds log event with a screen, the MENU category and an
 * action.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.common.copyToClipboard
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarOpen
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.showUrlLinkShareModal
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.toNdsAction
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.NaverFriendsInfo
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.share.shareCalendarPublic

/**
 * The caller supplies event handling, keyboard dismissal and Naver Friends navigation as
 * callbacks, so this composable holds no state of its own beyond what it reads from newUiModel.
 */
@Composable
internal fun OpenLayer(
    supportedEmbeddedSns: Boolean,
    newUiModel: CalendarUiModel,
    fixedModalSheetState: CalendarSheetState,
    processCalendarDetailEvent: (CalendarDetailEvent) -> Unit,
    hideKeyboardAndClearFocus: () -> Unit,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
) {
    // When this is false nothing is emitted at all, so the divider and title disappear along with
    // the control.
    if (supportedEmbeddedSns && !newUiModel.isDefault) {
        // The context is read during composition because the click callbacks run outside it, where
        // CompositionLocals cannot be read; the callbacks capture it for clipboard and share
        // calls.
        val context = LocalContext.current
        // The callbacks close over this value, so they use the open URL from the most recent
        // composition.
        val openProperty = newUiModel.calendarOpenProperty
        appDivider(
            thickness = Dimens.sectionSpacing,
            color = CalendarTheme.calendarColors.divider,
        )
        VSpacer(Dimens.sectionSpacing)
        SectionTitle(
            title = stringResource(R.string.public_settings),
            modifier =
                Modifier
                    .padding(
                        start = CalendarTheme.appDimens.horizontalPadding,
                        end = CalendarTheme.appDimens.horizontalPadding,
                    ).fillMaxWidth(),
        )
        // PUBLIC_CALENDAR_SHARE is logged as soon as the share sheet is requested, before and
        // regardless of any option being chosen; the per-option action is logged separately inside
        // the sheet callback.
        CalendarOpen(
            calendarOpenProperty = openProperty,
            color = colorOfCategory(newUiModel.categoryColorId),
            modifier =
                Modifier
                    .padding(
                        horizontal = CalendarTheme.appDimens.horizontalPadding,
                        vertical = Dimens.sectionSpacing,
                    ),
            onPublicChange = {
                processCalendarDetailEvent(CalendarDetailEvent.UpdateIsOpen(it))
                Nds.sendEvent(
                    NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    NdsEvents.Category.MENU,
                    if (it) NdsEvents.Action.CALENDAR_OPEN_ON else NdsEvents.Action.CALENDAR_OPEN_OFF,
                )
            },
            onCopy = {
                context.copyOpenUrl(openProperty)
                Nds.sendEvent(
                    NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    NdsEvents.Category.MENU,
                    NdsEvents.Action.PUBLIC_CALENDAR_COPY,
                )
            },
            onShare = {
                hideKeyboardAndClearFocus()
                showUrlLinkShareModal(newUiModel.title, fixedModalSheetState) { snsOption ->
                    val title = newUiModel.title
                    // The share itself is wrapped in a lambda carried by the event rather than run
                    // here, leaving it to the event processor to decide when it executes.
                    processCalendarDetailEvent(
                        CalendarDetailEvent.ShareSns {
                            snsOption.shareCalendarPublic(
                                context,
                                title,
                                openProperty.openUrl,
                                navigateToNaverFriends,
                            )
                        },
                    )
                    // The sheet is dismissed right after the share event is handed off, then the
                    // chosen option is logged through toNdsAction.
                    fixedModalSheetState.dismiss()
                    Nds.sendEvent(
                        NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_URL_SHARE,
                        NdsEvents.Category.MENU,
                        snsOption.toNdsAction(),
                    )
                }
                Nds.sendEvent(
                    NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    NdsEvents.Category.MENU,
                    NdsEvents.Action.PUBLIC_CALENDAR_SHARE,
                )
            },
        )
    }
}

/**
 * Copies the calendar's open URL via copyToClipboard, passing the fixed string "openUrl" along
 * with it.
 */
private fun Context.copyOpenUrl(property: CalendarOpenProperty) {
    copyToClipboard("openUrl", property.openUrl)
}
