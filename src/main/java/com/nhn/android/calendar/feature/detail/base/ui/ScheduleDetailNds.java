/*
 * Contract for logging NDS events from the schedule detail screen. Most methods stand for one user
 * action or screen state, such as alarm, invite, join answer, photo and place map clicks.
 * logAction and logClickAction take an NdsEvents.Action directly. setProvider takes a
 * ScheduleDetailNdsProvider, whose only member reports an NdsEvents.Screen.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import org.jetbrains.annotations.NotNull;

public interface ScheduleDetailNds {
    void onAlarmClick();
    void onAttach();
    void onBackClick();
    void onBookmarkClick();
    void onCopyClick();
    void onCreateClick();
    void onDeleteClick();
    void onDuplicateClick();
    void onExitClick();
    void onExpandClick();
    void onFavoriteClick();
    void onFinish();
    void onGalleryClick();
    void onHideClick();
    void onImageClick();
    void onInviteClick();
    void onJoin();
    void onJoinClick();
    void onLocationClick();
    void onMoreClick();
    void onNotifyClick();
    void onPauseNds();
    void onQuitClick();
    void onRefresh();
    void onShareClick();
    void onTitleClick();
    void onUpdateClick();
    void onViewClick();
    void onVoteClick();
    void onWeatherClick();
    void onWindowClick();
    void onWriteClick();
    void onZeroStateClick();
    void onYearClick();
    void onZoomClick();
    void onAddPhotoClick();
    void onAlarmDeleteClick();
    void onCancelClick();
    void onInviteAddClick();
    void onInviteProfileClick();
    void onJoinAnswerAccept();
    void onJoinAnswerApprove();
    void onJoinAnswerDecline();
    void onJoinWarningShown();
    void onPlaceSeeMapClick();
    void onScheduleDeleteClick();
    void onSyncErrorShown();
    void onTodayClick();
    void onViewPhotoClick();
    /**
     * These take an NdsEvents.Action as a parameter, for events that have no dedicated method
     * above; the second is named for click actions.
     */
    void logAction(@NotNull NdsEvents.Action action);
    void logClickAction(@NotNull NdsEvents.Action action);

    void setProvider(@NotNull ScheduleDetailNdsProvider provider);
}
