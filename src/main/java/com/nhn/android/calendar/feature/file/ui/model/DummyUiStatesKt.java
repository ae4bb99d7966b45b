/*
 * Exposes one shared FileResource and one shared ImageFileLayoutState. Each is fetched once, when
 * the class initializes, from the image layout model's dummy getters. Every caller of the two
 * getters therefore receives the same instance.
 */
package com.nhn.android.calendar.feature.file.ui.model;

import com.nhn.android.calendar.core.mobile.model.file.FileResource;
import com.nhn.android.calendar.feature.mobile.file.image.layout.logic.ImageFileLayoutState;

import org.jetbrains.annotations.NotNull;

public final class DummyUiStatesKt {
    /**
     * Captured once at class initialization and never reassigned.
     */
    @NotNull
    private static final FileResource fileResource = com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.DummyUiStatesKt.getDummyFileResource();
    @NotNull
    private static final ImageFileLayoutState imageFileLayoutState = com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.DummyUiStatesKt.getDummyLayoutState();

    @NotNull
    public static final FileResource getFileResource() {
        return fileResource;
    }

    @NotNull
    public static final ImageFileLayoutState getImageFileLayoutState() {
        return imageFileLayoutState;
    }
}
