/*
 * Entry point on the activity component; Hilt_QuickStickerActivity.inject() casts the component to
 * this type to inject a QuickStickerActivity's fields.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = QuickStickerActivity.class
)
public interface QuickStickerActivity_GeneratedInjector {
    void injectQuickStickerActivity (QuickStickerActivity quickStickerActivity);
}
