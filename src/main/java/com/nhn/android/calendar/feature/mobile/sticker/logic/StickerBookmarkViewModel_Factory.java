/*
 * Supplies StickerBookmarkViewModel to Hilt's view-model creation: get() reads one
 * StickerBookmarkBO from its provider and hands it to newInstance, which calls the view model's
 * package-private injected constructor. Because that constructor is package-private, the factory
 * must stay in the same package.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import com.nhn.android.calendar.legacy.database.bo.StickerBookmarkBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * <p><b>위치:</b> 스티커 북마크
 *
 * <p><b>주요기능:</b> {@link StickerBookmarkBO} 를 주입하여 {@link StickerBookmarkViewModel} 을 생성해주는 클래스
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickerBookmarkViewModel_Factory implements Factory<StickerBookmarkViewModel> {
  private final Provider<StickerBookmarkBO> bookmarkBoProvider;

  public StickerBookmarkViewModel_Factory(Provider<StickerBookmarkBO> bookmarkBoProvider) {
    this.bookmarkBoProvider = bookmarkBoProvider;
  }

  @Override
  public StickerBookmarkViewModel get() {
    // Builds a new view model on every call; whether the StickerBookmarkBO instance is shared
    // depends on how that type is bound.
    return newInstance(bookmarkBoProvider.get());
  }

  public static StickerBookmarkViewModel_Factory create(
      Provider<StickerBookmarkBO> bookmarkBoProvider) {
    return new StickerBookmarkViewModel_Factory(bookmarkBoProvider);
  }

  public static StickerBookmarkViewModel_Factory createFromJavax(
      javax.inject.Provider<StickerBookmarkBO> bookmarkBoProvider) {
    return new StickerBookmarkViewModel_Factory(Providers.asDaggerProvider(bookmarkBoProvider));
  }

  /**
   * Calls the package-private constructor directly, for callers that already hold the BO.
   */
  public static StickerBookmarkViewModel newInstance(StickerBookmarkBO bookmarkBo) {
    return new StickerBookmarkViewModel(bookmarkBo);
  }
}
