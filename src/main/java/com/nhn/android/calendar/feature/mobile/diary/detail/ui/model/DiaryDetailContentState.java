/*
 * Holds three observable booleans for the diary detail content: editing, image loading and saving.
 * Each is a snapshot MutableState with structural equality, so Compose code that reads a getter
 * recomposes when the value changes. Writing a value equal to the current one is not treated as a
 * change. Saving can only be changed from outside through startSaving and stopSaving, while
 * editing and imageLoading have public setters.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;

@Stable
public final class DiaryDetailContentState {
    public static final int stabilityVersion = 0;

    @NotNull
    private final MutableState editing;

    @NotNull
    private final MutableState imageLoading;

    @NotNull
    private final MutableState saving;

    public DiaryDetailContentState(boolean editing, boolean imageLoading, boolean saving) {
        // Booleans are boxed into the state and unboxed by the getters, so a getter never returns
        // null even though the state holds an Object.
        this.editing = SnapshotStateKt.mutableStateOf(Boolean.valueOf(editing), SnapshotStateKt.structuralEqualityPolicy());
        this.imageLoading = SnapshotStateKt.mutableStateOf(Boolean.valueOf(imageLoading), SnapshotStateKt.structuralEqualityPolicy());
        this.saving = SnapshotStateKt.mutableStateOf(Boolean.valueOf(saving), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Private so that callers switch saving only through startSaving and stopSaving.
     */
    private final void setSaving(boolean value) {
        this.saving.setValue(Boolean.valueOf(value));
    }

    public final boolean getEditing() {
        return ((Boolean) this.editing.getValue()).booleanValue();
    }

    public final boolean getSaving() {
        return ((Boolean) this.saving.getValue()).booleanValue();
    }

    public final void setEditing(boolean value) {
        this.editing.setValue(Boolean.valueOf(value));
    }

    public final boolean getImageLoading() {
        return ((Boolean) this.imageLoading.getValue()).booleanValue();
    }

    public final void setImageLoading(boolean value) {
        this.imageLoading.setValue(Boolean.valueOf(value));
    }

    /**
     * Calling it twice in a row has no extra effect: under structural equality the second write of
     * true is not a change.
     */
    public final void startSaving() {
        setSaving(true);
    }

    public final void stopSaving() {
        setSaving(false);
    }
}
