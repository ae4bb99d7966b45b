/*
 * Creates StickerSelectionViewModel instances through its no-argument constructor for dependency
 * injection.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickerSelectionViewModel_Factory implements Factory<StickerSelectionViewModel> {
  @Override
  public StickerSelectionViewModel get() {
    return newInstance();
  }

  public static StickerSelectionViewModel_Factory create() {
    // Every caller shares one factory because it holds no state, while get still builds a new view
    // model on each call.
    return InstanceHolder.INSTANCE;
  }

  public static StickerSelectionViewModel newInstance() {
    return new StickerSelectionViewModel();
  }

  private static final class InstanceHolder {
    static final StickerSelectionViewModel_Factory INSTANCE = new StickerSelectionViewModel_Factory();
  }
}
