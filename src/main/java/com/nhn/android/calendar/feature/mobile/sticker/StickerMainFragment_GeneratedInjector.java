/*
 * A Hilt entry point in the fragment component. Hilt_StickerMainFragment casts its generated
 * component to this interface and calls it to inject StickerMainFragment.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StickerMainFragment.class
)
public interface StickerMainFragment_GeneratedInjector {
  void injectStickerMainFragment(StickerMainFragment unsafeCastToHiltBaseClass);
}
