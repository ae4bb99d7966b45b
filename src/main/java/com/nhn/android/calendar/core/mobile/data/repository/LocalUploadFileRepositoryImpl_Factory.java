/*
 * Dagger factory for LocalUploadFileRepositoryImpl, which needs a LocalUploadFileDeleteBO and a
 * CoroutineDispatcher qualified as IoDispatcher. create or createFromJavax stores the two
 * providers. Each get() pulls one value from each provider and passes them to newInstance in
 * constructor order. The binding has no scope, so every get() yields a fresh repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO;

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
public final class LocalUploadFileRepositoryImpl_Factory implements Factory<LocalUploadFileRepositoryImpl> {
  private final Provider<LocalUploadFileDeleteBO> deleteBo;

  private final Provider<CoroutineDispatcher> dispatcher;

  public LocalUploadFileRepositoryImpl_Factory(Provider<LocalUploadFileDeleteBO> deleteBo,
      Provider<CoroutineDispatcher> dispatcher) {
    this.deleteBo = deleteBo;
    this.dispatcher = dispatcher;
  }

  @Override
  public LocalUploadFileRepositoryImpl get() {
    // Arguments follow the repository constructor's order: delete BO first, then dispatcher.
    return newInstance(deleteBo.get(), dispatcher.get());
  }

  public static LocalUploadFileRepositoryImpl_Factory create(
      Provider<LocalUploadFileDeleteBO> deleteBo, Provider<CoroutineDispatcher> dispatcher) {
    return new LocalUploadFileRepositoryImpl_Factory(deleteBo, dispatcher);
  }

  public static LocalUploadFileRepositoryImpl_Factory createFromJavax(
      javax.inject.Provider<LocalUploadFileDeleteBO> deleteBo,
      javax.inject.Provider<CoroutineDispatcher> dispatcher) {
    // Each javax provider is adapted separately, once, when the factory is created rather than on
    // each get().
    return new LocalUploadFileRepositoryImpl_Factory(Providers.<LocalUploadFileDeleteBO>asDaggerProvider(deleteBo), Providers.<CoroutineDispatcher>asDaggerProvider(dispatcher));
  }

  /**
   * Builds the repository directly from ready values without going through providers; get() also
   * routes through this method.
   */
  public static LocalUploadFileRepositoryImpl newInstance(LocalUploadFileDeleteBO deleteBo,
      CoroutineDispatcher dispatcher) {
    return new LocalUploadFileRepositoryImpl(deleteBo, dispatcher);
  }
}
