/*
 * Builds GetCategoryColorsFlowUseCase instances for Dagger from a coroutine dispatcher and a
 * CategoryColorRepository. The constructor stores two providers. Each get() call pulls values from
 * them and passes those values to newInstance. Nothing is cached here, so whether instances are
 * shared is decided by the scope of the providers' bindings.
 */
package com.nhn.android.calendar.core.mobile.domain.color;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the IoDispatcher qualifier is used among this factory's
 * inputs.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetCategoryColorsFlowUseCase_Factory implements Factory<GetCategoryColorsFlowUseCase> {
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<CategoryColorRepository> categoryColorRepository;

  public GetCategoryColorsFlowUseCase_Factory(Provider<CoroutineDispatcher> dispatcher,
      Provider<CategoryColorRepository> categoryColorRepository) {
    this.dispatcher = dispatcher;
    this.categoryColorRepository = categoryColorRepository;
  }

  @Override
  public GetCategoryColorsFlowUseCase get() {
    // The dispatcher is resolved before the repository, in the same order as the use case
    // constructor's arguments.
    return newInstance(dispatcher.get(), categoryColorRepository.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type before building the factory, so both
   * create overloads end in the same constructor.
   */
  public static GetCategoryColorsFlowUseCase_Factory create(
      javax.inject.Provider<CoroutineDispatcher> dispatcher,
      javax.inject.Provider<CategoryColorRepository> categoryColorRepository) {
    return new GetCategoryColorsFlowUseCase_Factory(Providers.asDaggerProvider(dispatcher), Providers.asDaggerProvider(categoryColorRepository));
  }

  public static GetCategoryColorsFlowUseCase_Factory create(Provider<CoroutineDispatcher> dispatcher,
      Provider<CategoryColorRepository> categoryColorRepository) {
    return new GetCategoryColorsFlowUseCase_Factory(dispatcher, categoryColorRepository);
  }

  /**
   * Builds the use case directly from ready values, without providers; get() also goes through
   * this method.
   */
  public static GetCategoryColorsFlowUseCase newInstance(CoroutineDispatcher dispatcher,
      CategoryColorRepository categoryColorRepository) {
    return new GetCategoryColorsFlowUseCase(dispatcher, categoryColorRepository);
  }
}
