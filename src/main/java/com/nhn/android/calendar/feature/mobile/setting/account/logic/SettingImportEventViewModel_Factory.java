/*
 * Dagger factory for SettingImportEventViewModel that takes providers for the Application and the
 * repository. get reads both providers and calls the constructor through newInstance, so each call
 * yields a new view model. The static create methods only store the providers, and the javax
 * variant first converts them to Dagger providers.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingImportEventViewModel_Factory implements Factory<SettingImportEventViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SettingImportEventRepository> repositoryProvider;

  public SettingImportEventViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SettingImportEventRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingImportEventViewModel get() {
    // Both dependencies are fetched at call time, so scoping depends on how the providers were
    // bound.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static SettingImportEventViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SettingImportEventRepository> repositoryProvider) {
    return new SettingImportEventViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static SettingImportEventViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SettingImportEventRepository> repositoryProvider) {
    return new SettingImportEventViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Argument order follows the constructor: application first, then repository.
   */
  public static SettingImportEventViewModel newInstance(Application application,
      SettingImportEventRepository repository) {
    return new SettingImportEventViewModel(application, repository);
  }
}
