/*
 * Dagger factory that builds CategoryColorRepositoryImpl from a coroutine dispatcher and a
 * CategoryColorBO, with the dispatcher carrying the IoDispatcher qualifier recorded in the
 * metadata. The constructor stores the two providers. get() pulls one value from each provider and
 * passes them to newInstance, which calls the repository constructor directly.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class CategoryColorRepositoryImpl_Factory implements Factory<CategoryColorRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CategoryColorBO> categoryColorBoProvider;

  public CategoryColorRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CategoryColorBO> categoryColorBoProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.categoryColorBoProvider = categoryColorBoProvider;
  }

  @Override
  public CategoryColorRepositoryImpl get() {
    // Resolves both dependencies on every call, so whether instances are shared depends on the
    // supplied providers; the argument order, dispatcher then BO, must match the constructor.
    return newInstance(ioDispatcherProvider.get(), categoryColorBoProvider.get());
  }

  public static CategoryColorRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CategoryColorBO> categoryColorBoProvider) {
    return new CategoryColorRepositoryImpl_Factory(ioDispatcherProvider, categoryColorBoProvider);
  }

  public static CategoryColorRepositoryImpl_Factory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CategoryColorBO> categoryColorBoProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider, so both create overloads
    // yield the same factory type.
    return new CategoryColorRepositoryImpl_Factory(Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(categoryColorBoProvider));
  }

  /**
   * Callable without a factory instance; get() delegates here.
   */
  public static CategoryColorRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      CategoryColorBO categoryColorBo) {
    return new CategoryColorRepositoryImpl(ioDispatcher, categoryColorBo);
  }
}
