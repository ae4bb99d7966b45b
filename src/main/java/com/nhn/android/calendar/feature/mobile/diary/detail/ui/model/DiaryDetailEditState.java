/*
 * Enumerates the stages of a diary entry's lifecycle on the detail screen. It can compute the
 * state that follows a user edit, and it caches the list of its entries. nextStateWithEdit moves
 * only VIEW and EDIT into EDIT. Every other state is returned unchanged, so an edit arriving while
 * saving, loading or after removal does not change the state.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DiaryDetailEditState {
    VIEW,
    EDIT,
    SAVING,
    SAVED,
    IMAGE_LOADING,
    REMOVING,
    REMOVED,
    CANCELED;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries<DiaryDetailEditState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Examples: VIEW becomes EDIT and EDIT stays EDIT, while SAVING, SAVED, IMAGE_LOADING,
     * REMOVING, REMOVED and CANCELED each map to themselves.
     */
    @NotNull
    public final DiaryDetailEditState nextStateWithEdit() {
        switch (this) {
            case VIEW:
            case EDIT:
                return EDIT;
            default:
                return this;
        }
    }
}
