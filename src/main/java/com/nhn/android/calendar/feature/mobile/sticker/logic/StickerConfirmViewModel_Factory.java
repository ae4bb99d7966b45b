/*
 * Dagger Factory that builds StickerConfirmViewModel from five providers, one per constructor
 * parameter. get() asks every provider for an instance on each call and passes them in constructor
 * order, so a new view model is built each time. create and createFromJavax only wrap the
 * providers, the latter adapting javax.inject providers with Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
import com.nhn.android.calendar.legacy.database.EventDbUpdater;
import com.nhn.android.calendar.legacy.database.bo.StickerBookmarkBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickerConfirmViewModel_Factory implements Factory<StickerConfirmViewModel> {
  /**
   * Providers are held rather than their values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<EventDbUpdater> updaterProvider;

  private final Provider<StickerBookmarkBO> boProvider;

  private final Provider<StickerRepository> repositoryProvider;

  private final Provider<StickerEventCreator> creatorProvider;

  private final Provider<QuickStickerSavePostAction> actionProvider;

  public StickerConfirmViewModel_Factory(Provider<EventDbUpdater> updaterProvider,
      Provider<StickerBookmarkBO> boProvider, Provider<StickerRepository> repositoryProvider,
      Provider<StickerEventCreator> creatorProvider,
      Provider<QuickStickerSavePostAction> actionProvider) {
    this.updaterProvider = updaterProvider;
    this.boProvider = boProvider;
    this.repositoryProvider = repositoryProvider;
    this.creatorProvider = creatorProvider;
    this.actionProvider = actionProvider;
  }

  /**
   * Argument order must match the constructor: updater, bookmark BO, repository, event creator,
   * post action.
   */
  @Override
  public StickerConfirmViewModel get() {
    return newInstance(updaterProvider.get(), boProvider.get(), repositoryProvider.get(), creatorProvider.get(), actionProvider.get());
  }

  /**
   * Plain factory method; the providers are stored and not called until get().
   */
  public static StickerConfirmViewModel_Factory create(
      Provider<EventDbUpdater> updaterProvider, Provider<StickerBookmarkBO> boProvider,
      Provider<StickerRepository> repositoryProvider, Provider<StickerEventCreator> creatorProvider,
      Provider<QuickStickerSavePostAction> actionProvider) {
    return new StickerConfirmViewModel_Factory(updaterProvider, boProvider, repositoryProvider, creatorProvider, actionProvider);
  }

  public static StickerConfirmViewModel_Factory createFromJavax(
      javax.inject.Provider<EventDbUpdater> updaterProvider,
      javax.inject.Provider<StickerBookmarkBO> boProvider,
      javax.inject.Provider<StickerRepository> repositoryProvider,
      javax.inject.Provider<StickerEventCreator> creatorProvider,
      javax.inject.Provider<QuickStickerSavePostAction> actionProvider) {
    return new StickerConfirmViewModel_Factory(Providers.asDaggerProvider(updaterProvider), Providers.asDaggerProvider(boProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(creatorProvider), Providers.asDaggerProvider(actionProvider));
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers.
   */
  public static StickerConfirmViewModel newInstance(EventDbUpdater eventDbUpdater,
      StickerBookmarkBO bookmarkBo, StickerRepository stickerRepository,
      StickerEventCreator eventCreator, QuickStickerSavePostAction savePostAction) {
    return new StickerConfirmViewModel(eventDbUpdater, bookmarkBo, stickerRepository, eventCreator, savePostAction);
  }
}
