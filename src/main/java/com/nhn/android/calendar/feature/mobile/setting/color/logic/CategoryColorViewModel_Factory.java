/*
 * Builds CategoryColorViewModel for Dagger. It keeps a Synchronizer provider, and each get asks
 * that provider for a Synchronizer and passes it to the view model's constructor. create and
 * createFromJavaxProvider are the static ways to build the factory; the second first adapts a
 * javax.inject provider to a Dagger one.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.logic;

import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryColorViewModel_Factory implements Factory<CategoryColorViewModel> {
  private final Provider<Synchronizer> synchronizerProvider;

  public CategoryColorViewModel_Factory(Provider<Synchronizer> synchronizerProvider) {
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public CategoryColorViewModel get() {
    // Each call returns a new view model. Whether the Synchronizer is shared between them depends
    // on how its provider is scoped.
    return newInstance(synchronizerProvider.get());
  }

  public static CategoryColorViewModel_Factory create(
      Provider<Synchronizer> synchronizerProvider) {
    return new CategoryColorViewModel_Factory(synchronizerProvider);
  }

  public static CategoryColorViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<Synchronizer> synchronizerProvider) {
    return new CategoryColorViewModel_Factory(Providers.asDaggerProvider(synchronizerProvider));
  }

  public static CategoryColorViewModel newInstance(Synchronizer synchronizer) {
    return new CategoryColorViewModel(synchronizer);
  }
}
