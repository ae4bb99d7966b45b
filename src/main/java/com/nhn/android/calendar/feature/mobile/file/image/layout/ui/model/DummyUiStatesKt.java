/*
 * Supplies fixed sample values for the image layout UI: one file resource and one layout state,
 * each created once and returned as the same instance on every call.
 */
package com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model;

import com.nhn.android.calendar.core.mobile.model.file.FileResource;
import com.nhn.android.calendar.feature.mobile.file.image.layout.logic.ImageFileLayoutState;

import org.jetbrains.annotations.NotNull;

public final class DummyUiStatesKt {
    @NotNull
    private static final FileResource DUMMY_FILE_RESOURCE = new FileResource(0, null, "dummy file resource", "calendar.example/file/download", null, 0, false, null, null, 499, null);
    @NotNull
    private static final ImageFileLayoutState DUMMY_LAYOUT_STATE = new ImageFileLayoutState(6, 1, 60);

    @NotNull
    public static final FileResource getDummyFileResource() {
        return DUMMY_FILE_RESOURCE;
    }

    @NotNull
    public static final ImageFileLayoutState getDummyLayoutState() {
        return DUMMY_LAYOUT_STATE;
    }
}
