/*
 * Supplies GetCategoryColorsForSelectionUseCase to Dagger by combining a coroutine dispatcher, a
 * CategoryColorRepository and a ResourcesProvider. Each of the three inputs is held as a provider
 * and read only when get() runs. The values are then handed to newInstance in constructor order.
 * The static create overloads let callers pass either javax.inject or Dagger providers, and both
 * reach the same constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.color;

import com.nhn.android.calendar.core.common.ResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier used by one of the injected inputs.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetCategoryColorsForSelectionUseCase_Factory implements Factory<GetCategoryColorsForSelectionUseCase> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<CategoryColorRepository> categoryColorRepository;

  private final Provider<ResourcesProvider> resourcesProvider;

  public GetCategoryColorsForSelectionUseCase_Factory(Provider<CoroutineDispatcher> dispatcher,
      Provider<CategoryColorRepository> categoryColorRepository,
      Provider<ResourcesProvider> resourcesProvider) {
    this.dispatcher = dispatcher;
    this.categoryColorRepository = categoryColorRepository;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GetCategoryColorsForSelectionUseCase get() {
    // Every call queries all three providers again, so whether instances are shared depends on how
    // those bindings are scoped.
    return newInstance(dispatcher.get(), categoryColorRepository.get(), resourcesProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the factory stores only
   * Dagger providers.
   */
  public static GetCategoryColorsForSelectionUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcher,
      javax.inject.Provider<CategoryColorRepository> categoryColorRepository,
      javax.inject.Provider<ResourcesProvider> resourcesProvider) {
    return new GetCategoryColorsForSelectionUseCase_Factory(Providers.asDaggerProvider(dispatcher), Providers.asDaggerProvider(categoryColorRepository), Providers.asDaggerProvider(resourcesProvider));
  }

  public static GetCategoryColorsForSelectionUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcher,
      Provider<CategoryColorRepository> categoryColorRepository,
      Provider<ResourcesProvider> resourcesProvider) {
    return new GetCategoryColorsForSelectionUseCase_Factory(dispatcher, categoryColorRepository, resourcesProvider);
  }

  /**
   * Builds the use case from ready values, bypassing providers entirely.
   */
  public static GetCategoryColorsForSelectionUseCase newInstance(CoroutineDispatcher dispatcher,
      CategoryColorRepository categoryColorRepository, ResourcesProvider resourcesProvider) {
    return new GetCategoryColorsForSelectionUseCase(dispatcher, categoryColorRepository, resourcesProvider);
  }
}
