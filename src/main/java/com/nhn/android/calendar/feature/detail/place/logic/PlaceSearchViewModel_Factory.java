/*
 * Builds PlaceSearchViewModel instances for Dagger from two providers: one for the search-result
 * use case and one for the location-agreement use case. get() pulls one of each and hands both to
 * newInstance, which calls the constructor in the same argument order. create wraps Dagger
 * providers as they are, while createFromJavaxProviders first adapts both javax.inject providers.
 */
package com.nhn.android.calendar.feature.detail.place.logic;

import com.nhn.android.calendar.core.mobile.domain.place.GetSearchResultUseCase;
import com.nhn.android.calendar.legacy.location.GetLocationAgreementUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaceSearchViewModel_Factory implements Factory<PlaceSearchViewModel> {
  // Both provider fields are final and set once in the constructor. They are read again on every
  // get().
  private final Provider<GetSearchResultUseCase> searchResultUseCaseProvider;

  private final Provider<GetLocationAgreementUseCase> locationAgreementUseCaseProvider;

  public PlaceSearchViewModel_Factory(
      Provider<GetSearchResultUseCase> searchResultUseCaseProvider,
      Provider<GetLocationAgreementUseCase> locationAgreementUseCaseProvider) {
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
    this.locationAgreementUseCaseProvider = locationAgreementUseCaseProvider;
  }

  @Override
  public PlaceSearchViewModel get() {
    // Both providers are queried on every call. Whether the use cases are shared between view
    // models depends on how each provider is scoped.
    return newInstance(searchResultUseCaseProvider.get(), locationAgreementUseCaseProvider.get());
  }

  public static PlaceSearchViewModel_Factory create(
      Provider<GetSearchResultUseCase> searchResultUseCaseProvider,
      Provider<GetLocationAgreementUseCase> locationAgreementUseCaseProvider) {
    return new PlaceSearchViewModel_Factory(searchResultUseCaseProvider, locationAgreementUseCaseProvider);
  }

  public static PlaceSearchViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<GetSearchResultUseCase> searchResultUseCaseProvider,
      javax.inject.Provider<GetLocationAgreementUseCase> locationAgreementUseCaseProvider) {
    // Each javax.inject provider is adapted separately. The order matters: search result first,
    // then location agreement, to match the constructor.
    return new PlaceSearchViewModel_Factory(Providers.asDaggerProvider(searchResultUseCaseProvider), Providers.asDaggerProvider(locationAgreementUseCaseProvider));
  }

  // Lets code that already holds both use cases build the view model without providers.
  public static PlaceSearchViewModel newInstance(GetSearchResultUseCase searchResultUseCase,
      GetLocationAgreementUseCase locationAgreementUseCase) {
    return new PlaceSearchViewModel(searchResultUseCase, locationAgreementUseCase);
  }
}
