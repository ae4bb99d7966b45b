/*
 * Lists the viewer's extra menu choices, download and delete, each carrying the string resource
 * for its label.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.logic;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.feature.mobile.file.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageViewerMoreMenu {
    DOWNLOAD(R.string.more_download),
    DELETE(R.string.more_delete),
    ;

    /**
     * Created once from values(), so getEntries returns one shared list in declaration order:
     * DOWNLOAD, then DELETE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int menuTextResId;

    ImageViewerMoreMenu(@StringRes int menuTextResId) {
        this.menuTextResId = menuTextResId;
    }

    @NotNull
    public static EnumEntries<ImageViewerMoreMenu> getEntries() {
        return $ENTRIES;
    }

    public final int getMenuTextResId() {
        return menuTextResId;
    }
}
