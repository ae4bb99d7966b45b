/*
 * Dagger factory for StickerBookmarkBO without dependencies: one shared factory object, held
 * lazily, hands out a new StickerBookmarkBO from every get call.
 */
package com.nhn.android.calendar.legacy.database.bo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the binding as unscoped and unqualified, which is why
 * get never reuses an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StickerBookmarkBO_Factory implements Factory<StickerBookmarkBO> {
  @Override
  public StickerBookmarkBO get() {
    return newInstance();
  }

  public static StickerBookmarkBO_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickerBookmarkBO newInstance() {
    return new StickerBookmarkBO();
  }

  private static final class InstanceHolder {
    static final StickerBookmarkBO_Factory INSTANCE = new StickerBookmarkBO_Factory();
  }
}
