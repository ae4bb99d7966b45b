/*
 * Supplies DaggerViewModelFactory instances to Dagger from a Provider of the ViewModel map. get
 * and provideInstance read the map from the provider on each call and build a new factory each
 * time, while newInstance takes a map that is already resolved.
 */
package com.nhn.android.calendar.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory implements Factory<DaggerViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  public DaggerViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public DaggerViewModelFactory get() {
    return provideInstance(viewModelMapProvider);
  }

  /**
   * Only wraps the provider; the map is not read until get is called.
   */
  public static DaggerViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new DaggerViewModelFactory_Factory(viewModelMapProvider);
  }

  public static DaggerViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return new DaggerViewModelFactory(viewModelMap);
  }

  public static DaggerViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new DaggerViewModelFactory(viewModelMapProvider.get());
  }
}
