/*
 * Fills SearchResultFragment's fields from two providers. Settings goes through
 * BaseFragment_MembersInjector into the base fragment's field, and SearchResultActions is written
 * straight to the fragment's searchResultActions field. The providers are kept for the injector's
 * lifetime, and each injectMembers call queries them again. create and createFromJavax both lead
 * to the same constructor; createFromJavax first adapts javax.inject providers to dagger
 * providers.
 */
package com.nhn.android.calendar.feature.search.ui;

import com.nhn.android.calendar.feature.mobile.search.SearchResultActions;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SearchResultActions> actionsProvider;

  public SearchResultFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<SearchResultActions> actionsProvider) {
    this.settingsProvider = settingsProvider;
    this.actionsProvider = actionsProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<Settings> settingsProvider, Provider<SearchResultActions> actionsProvider) {
    return new SearchResultFragment_MembersInjector(settingsProvider, actionsProvider);
  }

  public static MembersInjector<SearchResultFragment> createFromJavax(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<SearchResultActions> actionsProvider) {
    // Each javax provider is wrapped before construction, so the injector itself only ever handles
    // dagger providers.
    return new SearchResultFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(actionsProvider));
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // The base class field is set first, then the subclass field.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectSearchResultActions(instance, actionsProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.search.ui.SearchResultFragment.searchResultActions")
  public static void injectSearchResultActions(SearchResultFragment instance,
      SearchResultActions searchResultActions) {
    // This is a direct field write, so searchResultActions must be accessible from this package.
    instance.searchResultActions = searchResultActions;
  }
}
