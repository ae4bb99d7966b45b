/*
 * Supplies GetDismissedAlbumNudgeIdsUseCase instances built around an AlbumNudgeDismissRepository
 * taken from a stored provider. The provider is only called in get(), which forwards the
 * repository to newInstance. These instances are one of the three inputs
 * RecommendationGate_Factory requires. create and createFromJavax differ only in the provider type
 * they accept.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumNudgeDismissRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDismissedAlbumNudgeIdsUseCase_Factory implements Factory<GetDismissedAlbumNudgeIdsUseCase> {
  /**
   * Held as a provider so the repository is resolved lazily, once per get().
   */
  private final Provider<AlbumNudgeDismissRepository> repositoryProvider;

  public GetDismissedAlbumNudgeIdsUseCase_Factory(
      Provider<AlbumNudgeDismissRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDismissedAlbumNudgeIdsUseCase get() {
    // Builds a new use case on every invocation.
    return newInstance(repositoryProvider.get());
  }

  public static GetDismissedAlbumNudgeIdsUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumNudgeDismissRepository> repositoryProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
    return new GetDismissedAlbumNudgeIdsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetDismissedAlbumNudgeIdsUseCase_Factory create(
      Provider<AlbumNudgeDismissRepository> repositoryProvider) {
    return new GetDismissedAlbumNudgeIdsUseCase_Factory(repositoryProvider);
  }

  public static GetDismissedAlbumNudgeIdsUseCase newInstance(
      AlbumNudgeDismissRepository repository) {
    return new GetDismissedAlbumNudgeIdsUseCase(repository);
  }
}
