/*
 * Hilt entry point that installs StickerRequestManagerEntryPoint into the singleton component, so
 * code that cannot be injected can still reach its bindings through the application component.
 */
package com.nhn.android.calendar.core.mobile.sticker;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = StickerRequestManager.class
)
public interface HiltWrapper_StickerRequestManager_StickerRequestManagerEntryPoint extends StickerRequestManager.StickerRequestManagerEntryPoint {
}
