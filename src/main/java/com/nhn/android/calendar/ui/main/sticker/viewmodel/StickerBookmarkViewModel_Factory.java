/*
 * Dagger factory for StickerBookmarkViewModel: get asks the provider for a StickerBookmarkBO and
 * builds a new view model on every call, while newInstance builds one from a BO the caller already
 * holds.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import com.nhn.android.calendar.db.bo.StickerBookmarkBO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerBookmarkViewModel_Factory implements Factory<StickerBookmarkViewModel> {
  private final Provider<StickerBookmarkBO> bookmarkBOProvider;

  public StickerBookmarkViewModel_Factory(Provider<StickerBookmarkBO> bookmarkBOProvider) {
    this.bookmarkBOProvider = bookmarkBOProvider;
  }

  @Override
  public StickerBookmarkViewModel get() {
    return provideInstance(bookmarkBOProvider);
  }

  public static StickerBookmarkViewModel_Factory create(
      Provider<StickerBookmarkBO> bookmarkBOProvider) {
    return new StickerBookmarkViewModel_Factory(bookmarkBOProvider);
  }

  public static StickerBookmarkViewModel provideInstance(
      Provider<StickerBookmarkBO> bookmarkBOProvider) {
    // Nothing is cached here, so repeated get calls return distinct view models, which may share
    // one BO if the provider is scoped.
    return new StickerBookmarkViewModel(bookmarkBOProvider.get());
  }

  public static StickerBookmarkViewModel newInstance(StickerBookmarkBO bookmarkBO) {
    return new StickerBookmarkViewModel(bookmarkBO);
  }
}
