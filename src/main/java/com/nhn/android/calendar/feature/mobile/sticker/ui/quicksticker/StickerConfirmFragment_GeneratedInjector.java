/*
 * Entry point on the fragment component; Hilt_StickerConfirmFragment.injectMembers() casts the
 * component to this type to inject a StickerConfirmFragment's fields.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StickerConfirmFragment.class
)
public interface StickerConfirmFragment_GeneratedInjector {
    void injectStickerConfirmFragment (StickerConfirmFragment stickerConfirmFragment);
}
