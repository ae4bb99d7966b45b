/*
 * Dagger factory for StickerConfirmViewModel: get takes an EventDbUpdater and a StickerBookmarkBO
 * from their providers and builds a new view model each time, and newInstance does the same from
 * instances the caller supplies.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import com.nhn.android.calendar.db.bo.StickerBookmarkBO;
import com.nhn.android.calendar.ui.main.write.EventDbUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerConfirmViewModel_Factory implements Factory<StickerConfirmViewModel> {
  private final Provider<EventDbUpdater> eventDbUpdaterProvider;

  private final Provider<StickerBookmarkBO> bookmarkBOProvider;

  public StickerConfirmViewModel_Factory(Provider<EventDbUpdater> eventDbUpdaterProvider,
      Provider<StickerBookmarkBO> bookmarkBOProvider) {
    this.eventDbUpdaterProvider = eventDbUpdaterProvider;
    this.bookmarkBOProvider = bookmarkBOProvider;
  }

  @Override
  public StickerConfirmViewModel get() {
    // Providers are read in constructor order, updater first and then bookmark BO. No instance is
    // cached, so two get calls return two view models.
    return provideInstance(eventDbUpdaterProvider, bookmarkBOProvider);
  }

  public static StickerConfirmViewModel_Factory create(
      Provider<EventDbUpdater> eventDbUpdaterProvider,
      Provider<StickerBookmarkBO> bookmarkBOProvider) {
    return new StickerConfirmViewModel_Factory(eventDbUpdaterProvider, bookmarkBOProvider);
  }

  public static StickerConfirmViewModel provideInstance(
      Provider<EventDbUpdater> eventDbUpdaterProvider,
      Provider<StickerBookmarkBO> bookmarkBOProvider) {
    return new StickerConfirmViewModel(eventDbUpdaterProvider.get(), bookmarkBOProvider.get());
  }

  public static StickerConfirmViewModel newInstance(EventDbUpdater eventDbUpdater,
      StickerBookmarkBO bookmarkBO) {
    return new StickerConfirmViewModel(eventDbUpdater, bookmarkBO);
  }
}
