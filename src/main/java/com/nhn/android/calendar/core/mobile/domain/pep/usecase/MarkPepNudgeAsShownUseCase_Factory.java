/*
 * Builds MarkPepNudgeAsShownUseCase for Dagger from two providers: one for the nudge repository
 * and one for a coroutine dispatcher. get() resolves both and passes them to newInstance, which
 * yields a new use case on every call.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase;

import com.nhn.android.calendar.core.mobile.domain.pep.repository.PepRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The use case is unscoped and has the IoDispatcher qualifier recorded for a dependency, so the
 * graph must supply a CoroutineDispatcher under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class MarkPepNudgeAsShownUseCase_Factory implements Factory<MarkPepNudgeAsShownUseCase> {
  private final Provider<PepRepository> pepRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MarkPepNudgeAsShownUseCase_Factory(Provider<PepRepository> pepRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pepRepositoryProvider = pepRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MarkPepNudgeAsShownUseCase get() {
    // Calls each provider once per get(), so whether the repository or dispatcher is shared
    // depends on their own bindings.
    return newInstance(pepRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static MarkPepNudgeAsShownUseCase_Factory create(
      Provider<PepRepository> pepRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MarkPepNudgeAsShownUseCase_Factory(pepRepositoryProvider, ioDispatcherProvider);
  }

  public static MarkPepNudgeAsShownUseCase_Factory create(
      javax.inject.Provider<PepRepository> pepRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // javax.inject form of create; Providers.asDaggerProvider adapts both arguments before they
    // are stored.
    return new MarkPepNudgeAsShownUseCase_Factory(Providers.asDaggerProvider(pepRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static MarkPepNudgeAsShownUseCase newInstance(PepRepository pepRepository,
      CoroutineDispatcher ioDispatcher) {
    return new MarkPepNudgeAsShownUseCase(pepRepository, ioDispatcher);
  }
}
