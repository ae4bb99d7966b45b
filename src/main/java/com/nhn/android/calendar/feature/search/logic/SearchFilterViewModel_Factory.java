/*
 * Dagger factory that builds SearchFilterViewModel from a DrawerRepository. It holds one provider
 * and asks it for a repository on each get(), so every call builds a new view model. The
 * javax.inject overload of create wraps its provider with Providers.asDaggerProvider before
 * building the factory. newInstance lets callers that already hold a repository build the view
 * model without a provider.
 */
package com.nhn.android.calendar.feature.search.logic;

import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterViewModel_Factory implements Factory<SearchFilterViewModel> {
  private final Provider<DrawerRepository> repositoryProvider;

  public SearchFilterViewModel_Factory(Provider<DrawerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchFilterViewModel get() {
    // The repository is resolved at call time, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static SearchFilterViewModel_Factory create(
      Provider<DrawerRepository> repositoryProvider) {
    return new SearchFilterViewModel_Factory(repositoryProvider);
  }

  public static SearchFilterViewModel_Factory create(
      javax.inject.Provider<DrawerRepository> repositoryProvider) {
    return new SearchFilterViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SearchFilterViewModel newInstance(DrawerRepository repository) {
    return new SearchFilterViewModel(repository);
  }
}
