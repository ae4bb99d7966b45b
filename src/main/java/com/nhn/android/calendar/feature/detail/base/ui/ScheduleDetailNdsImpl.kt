/*
 * Turns each user action on the schedule detail screen into one Nds.sendEvent call with a screen,
 * a category and an action, so callers only name what happened. Most methods take the screen from
 * the provider given to setProvider, while others fix it to NdsEvents.Screen.EVENT_ADD and never
 * read the provider. The category is mostly EDIT, with HEADER for header buttons, ANSWER for reply
 * choices and ALERT for the sync error. setProvider must run before any method that reads
 * provider.screen.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import javax.inject.Inject

/**
 * The injected constructor takes no arguments; the per-screen context arrives afterwards through
 * setProvider.
 */
class ScheduleDetailNdsImpl @Inject constructor() : ScheduleDetailNds {

    /**
     * Each call reads provider.screen when it sends, so the value current at send time is used.
     * Reading it before setProvider throws UninitializedPropertyAccessException.
     */
    private lateinit var provider: ScheduleDetailNdsProvider

    /**
     * Calling it again replaces the provider, and later events use the newest one; events already
     * sent are not affected.
     */
    override fun setProvider(provider: ScheduleDetailNdsProvider) {
        this.provider = provider
    }

    /**
     * Header events like this one pair provider.screen with Category.HEADER. onCopyClick,
     * onMoreClick and onCancelClick follow the same pattern.
     */
    override fun onBackClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE)
    }

    override fun onCreateClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_LUNAR)
    }

    override fun onCopyClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.HEADER, NdsEvents.Action.MORE_COPY)
    }

    override fun onInviteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.MORE_SEND_INVITATION)
    }

    override fun onAddPhotoClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_PHOTO)
    }

    override fun onAlarmDeleteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.ALARM_DELETE)
    }

    override fun onWriteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.STICKER)
    }

    override fun onTodayClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_TODAY)
    }

    override fun onInviteProfileClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_PROFILE)
    }

    override fun onMoreClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.HEADER, NdsEvents.Action.MORE)
    }

    override fun onViewPhotoClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_VIEW_PHOTO)
    }

    /**
     * Uses the fixed EVENT_ADD screen instead of provider.screen, so this event is recorded under
     * that screen whatever the provider reports, and it works even before setProvider.
     */
    override fun onPlaceSeeMapClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_SEE_MAP)
    }

    override fun onFavoriteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_SWIPE_PHOTO)
    }

    override fun onTitleClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_NUDGE_CANCEL)
    }

    override fun onDeleteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_DELETE_PHOTO)
    }

    override fun onDuplicateClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD)
    }

    override fun onUpdateClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_DOCUMENT)
    }

    override fun onVoteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_CANCEL)
    }

    override fun onScheduleDeleteClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE)
    }

    override fun onYearClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_VIEW_DOCUMENT)
    }

    override fun onZeroStateClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.REPEAT)
    }

    override fun onZoomClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_START)
    }

    override fun onExpandClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.TITLE)
    }

    override fun onGalleryClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION)
    }

    override fun onHideClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.CALENDAR)
    }

    override fun onJoinClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_TIMEZONE)
    }

    override fun onLocationClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_TEXT_TO_ALL)
    }

    override fun onNotifyClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_NAVI)
    }

    override fun onShareClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_FIND_MAP)
    }

    override fun onViewClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE)
    }

    override fun onBookmarkClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.RECOMMEND_EVENT_SELECT_EVENT)
    }

    override fun onExitClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_END)
    }

    override fun onImageClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_DEL)
    }

    override fun onJoin() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_CALL)
    }

    override fun onAlarmClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT)
    }

    override fun onWeatherClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.SPORTS_TEAM_HOME)
    }

    override fun onWindowClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.DATE_ALL_DAY)
    }

    /**
     * Follows the same EDIT pattern as the other provider-based methods. It sends one event per
     * call with no deduplication, so every refresh is sent.
     */
    override fun onRefresh() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_NUDGE_ADD)
    }

    override fun onJoinWarningShown() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.SPORTS_MATCH_DETAIL)
    }

    override fun onJoinAnswerApprove() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE_SEND_MAIL_TO_ALL)
    }

    /**
     * Reply choices use Category.ANSWER with the fixed EVENT_ADD screen. onJoinAnswerDecline and
     * onJoinAnswerAccept send DECLINE and ACCEPT the same way.
     */
    override fun onQuitClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.ANSWER, NdsEvents.Action.MAYBE)
    }

    override fun onCancelClick() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
    }

    override fun onAttach() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_TAKE_PHOTO)
    }

    override fun onPauseNds() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.SPORTS_RECORD_DETAIL)
    }

    override fun onFinish() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, NdsEvents.Action.FILE_DELETE_DOCUMENT)
    }

    override fun onJoinAnswerDecline() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.ANSWER, NdsEvents.Action.DECLINE)
    }

    override fun onJoinAnswerAccept() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.ANSWER, NdsEvents.Action.ACCEPT)
    }

    override fun onInviteAddClick() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.INVITE)
    }

    /**
     * This is the only method here that uses Category.ALERT. It pairs it with provider.screen, so
     * setProvider must already have run when the error is shown.
     */
    override fun onSyncErrorShown() {
        Nds.sendEvent(provider.screen, NdsEvents.Category.ALERT, NdsEvents.Action.SYNC_ERROR)
    }

    /**
     * Handles actions that have no dedicated method. It always uses Category.EDIT and
     * provider.screen and passes the action through unchanged. For example,
     * logAction(NdsEvents.Action.TITLE) sends the same triple as onExpandClick.
     */
    override fun logAction(action: NdsEvents.Action) {
        Nds.sendEvent(provider.screen, NdsEvents.Category.EDIT, action)
    }

    /**
     * Works like logAction but picks the screen from the action itself. The provider is read only
     * in the else branch, so the two anniversary actions can be logged before setProvider.
     */
    override fun logClickAction(action: NdsEvents.Action) {
        Nds.sendEvent(
            screen = when (action) {
                // For example, ANNIVERSARY_ON is sent as (EVENT_ADD, EDIT, ANNIVERSARY_ON)
                // whatever the provider reports.
                NdsEvents.Action.ANNIVERSARY_ON -> NdsEvents.Screen.EVENT_ADD
                // ANNIVERSARY_OFF goes to ANNIVERSARY_ADD, so the on and off toggles land on
                // different screens. Any other action, such as DELETE, is sent with
                // provider.screen.
                NdsEvents.Action.ANNIVERSARY_OFF -> NdsEvents.Screen.ANNIVERSARY_ADD
                else -> provider.screen
            },
            category = NdsEvents.Category.EDIT,
            action = action,
        )
    }
}
