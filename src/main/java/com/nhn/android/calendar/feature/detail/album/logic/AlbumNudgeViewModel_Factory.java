/*
 * A Dagger factory that builds AlbumNudgeViewModel from three use cases. The dependencies are held
 * as providers and resolved only when get() runs. The static create methods accept either Dagger
 * or javax.inject providers and feed the same constructor. newInstance is the single construction
 * point, shared with get().
 */
package com.nhn.android.calendar.feature.detail.album.logic;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.DismissAlbumNudgeUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetScheduleRecommendedPhotoUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlbumNudgeViewModel_Factory implements Factory<AlbumNudgeViewModel> {
  private final Provider<GetScheduleRecommendedPhotoUseCase> scheduleRecommendedPhotoProvider;

  private final Provider<GetAlbumCalendarsUseCase> albumCalendarsProvider;

  private final Provider<DismissAlbumNudgeUseCase> dismissNudgeProvider;

  public AlbumNudgeViewModel_Factory(
      Provider<GetScheduleRecommendedPhotoUseCase> scheduleRecommendedPhotoProvider,
      Provider<GetAlbumCalendarsUseCase> albumCalendarsProvider,
      Provider<DismissAlbumNudgeUseCase> dismissNudgeProvider) {
    this.scheduleRecommendedPhotoProvider = scheduleRecommendedPhotoProvider;
    this.albumCalendarsProvider = albumCalendarsProvider;
    this.dismissNudgeProvider = dismissNudgeProvider;
  }

  @Override
  public AlbumNudgeViewModel get() {
    // Each call asks all three providers again. Whether use cases are shared between view models
    // depends on how the providers are scoped, not on this factory.
    return newInstance(scheduleRecommendedPhotoProvider.get(), albumCalendarsProvider.get(), dismissNudgeProvider.get());
  }

  public static AlbumNudgeViewModel_Factory create(
      Provider<GetScheduleRecommendedPhotoUseCase> scheduleRecommendedPhotoProvider,
      Provider<GetAlbumCalendarsUseCase> albumCalendarsProvider,
      Provider<DismissAlbumNudgeUseCase> dismissNudgeProvider) {
    return new AlbumNudgeViewModel_Factory(scheduleRecommendedPhotoProvider, albumCalendarsProvider, dismissNudgeProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both provider kinds
   * end up stored as Dagger providers.
   */
  public static AlbumNudgeViewModel_Factory createFromJavax(
      javax.inject.Provider<GetScheduleRecommendedPhotoUseCase> scheduleRecommendedPhotoProvider,
      javax.inject.Provider<GetAlbumCalendarsUseCase> albumCalendarsProvider,
      javax.inject.Provider<DismissAlbumNudgeUseCase> dismissNudgeProvider) {
    return new AlbumNudgeViewModel_Factory(Providers.asDaggerProvider(scheduleRecommendedPhotoProvider), Providers.asDaggerProvider(albumCalendarsProvider), Providers.asDaggerProvider(dismissNudgeProvider));
  }

  /**
   * This takes ready instances and skips the providers. The arguments are positional and must
   * match the view model constructor's order: recommended photo, album calendars, then dismiss
   * nudge.
   */
  public static AlbumNudgeViewModel newInstance(GetScheduleRecommendedPhotoUseCase scheduleRecommendedPhotoUseCase, GetAlbumCalendarsUseCase albumCalendarsUseCase, DismissAlbumNudgeUseCase dismissNudgeUseCase) {
    return new AlbumNudgeViewModel(scheduleRecommendedPhotoUseCase, albumCalendarsUseCase, dismissNudgeUseCase);
  }
}
