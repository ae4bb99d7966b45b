/*
 * Declares the entry point, installed in Hilt's ActivityComponent, through which
 * Hilt_StickerActivity.inject fills in a StickerActivity's injected members.
 */
package com.nhn.android.calendar.feature.detail.sticker.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = StickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StickerActivity_GeneratedInjector {
    void injectStickerActivity(StickerActivity stickerActivity);
}
