package com.nhn.android.calendar.feature.detail.base.ui;

import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import org.jetbrains.annotations.NotNull;

/**
 * Logging hooks for the schedule detail screen. The hooks take no screen argument; the only screen
 * source here is the provider passed to setProvider. logAction and logClickAction take an explicit
 * NdsEvents.Action.
 */
public interface ScheduleDetailNds {
    void onAlarmClick();
    void onAttach();
    void onBackClick();
    void onBookmarkClick();
    void onCopyClick();
    void onCreateClick();
    void onDeleteClick();
    void onDuplicateClick();
    void onEditClick();
    void onEditDone();
    void onEnd();
    void onExitClick();
    void onExpandClick();
    void onFavoriteClick();
    void onFinish();
    void onFolderClick();
    void onGalleryClick();
    void onHelpClick();
    void onHideClick();
    void onImageClick();
    void onInviteClick();
    void onJoin();
    void onJoinClick();
    void onJumpClick();
    void onKeyClick();
    void onLocationClick();
    void onMoreClick();
    void onNotifyClick();
    void onOptionClick();
    void onPauseNds();
    void onPinClick();
    void onQuitClick();
    void onRefresh();
    void onSendClick();
    void onShareClick();
    void onTitleClick();
    void onUpdateClick();
    void onViewClick();
    void onYesClick();
    void onVoiceClick();
    void onVoteClick();
    void onWeatherClick();
    void onWindowClick();
    void onWriteClick();
    void onZeroStateClick();
    void onYearClick();
    void onZoomClick();
    void logAction(@NotNull NdsEvents.Action action);
    void logClickAction(@NotNull NdsEvents.Action action);

    /**
     * Swaps the screen source used for later events.
     */
    void setProvider(@NotNull ScheduleDetailNdsProvider provider);
    void onWarningShown();
    void onExitView();
}
