/*
 * Records how the album sheet was dismissed. It holds the last source set, HANDLE or DIM, starting
 * at DIM, in Compose snapshot state, so composables that read getSourceState recompose when the
 * source changes.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;

import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumSheetDismissSource;

import org.jetbrains.annotations.NotNull;

@Stable
public final class AlbumSheetDismissTracker {
    /**
     * Structural equality means that setting the same source again does not notify readers.
     */
    @NotNull
    private final MutableState sourceState$delegate = SnapshotStateKt.mutableStateOf(AlbumSheetDismissSource.DIM, SnapshotStateKt.structuralEqualityPolicy());
    public static final int stabilityParameter = 0;

    private final void setSourceState(AlbumSheetDismissSource source) {
        this.sourceState$delegate.setValue(source);
    }

    @NotNull
    public final AlbumSheetDismissSource getSourceState() {
        return (AlbumSheetDismissSource)sourceState$delegate.getValue();
    }

    public final void dismissByHandle() {
        this.setSourceState(AlbumSheetDismissSource.HANDLE);
    }

    public final void dismissByDim() {
        this.setSourceState(AlbumSheetDismissSource.DIM);
    }
}
