/*
 * Supplies GetPlaceResourceUseCase to Dagger from a PlaceSearchRepository and a coroutine
 * dispatcher; create stores the two providers, get resolves them and passes them to newInstance,
 * which calls the constructor.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.place.PlaceSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetPlaceResourceUseCase_Factory implements Factory<GetPlaceResourceUseCase> {
  private final Provider<PlaceSearchRepository> placeSearchRepositoryProvider;

  /**
   * Supplies the dispatcher bound under the IoDispatcher qualifier given in QualifierMetadata.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetPlaceResourceUseCase_Factory(
      Provider<PlaceSearchRepository> placeSearchRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.placeSearchRepositoryProvider = placeSearchRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the repository first, then the dispatcher, on every call and returns a new use case;
   * this factory caches nothing.
   */
  @Override
  public GetPlaceResourceUseCase get() {
    return newInstance(placeSearchRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetPlaceResourceUseCase_Factory create(
      Provider<PlaceSearchRepository> placeSearchRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetPlaceResourceUseCase_Factory(placeSearchRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Constructs directly from ready values; the argument order must match both the constructor and
   * get.
   */
  public static GetPlaceResourceUseCase newInstance(PlaceSearchRepository placeSearchRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetPlaceResourceUseCase(placeSearchRepository, coroutineDispatcher);
  }
}
