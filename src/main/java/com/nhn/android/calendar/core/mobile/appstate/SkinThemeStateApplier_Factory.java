/*
 * Dagger factory for SkinThemeStateApplier, which needs four dependencies: an
 * ObserveSelectedSkinThemeUseCase, a SkinThemeStateWriter, a CoroutineScope qualified as the
 * application scope and a CoroutineDispatcher qualified as the IO dispatcher. Each get asks all
 * four providers for a value, in constructor order, and hands them to newInstance, which calls the
 * constructor directly. The scope metadata names Singleton, but nothing here caches, so one shared
 * applier depends on the component that wraps this factory.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateWriter;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.ApplicationScope",
    "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@DaggerGenerated
public final class SkinThemeStateApplier_Factory implements Factory<SkinThemeStateApplier> {
  // Providers are held rather than values, so each dependency is resolved on every get call, not
  // when the factory is constructed.
  private final Provider<ObserveSelectedSkinThemeUseCase> observeSelectedSkinThemeUseCaseProvider;

  private final Provider<SkinThemeStateWriter> skinThemeStateWriterProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SkinThemeStateApplier_Factory(
      Provider<ObserveSelectedSkinThemeUseCase> observeSelectedSkinThemeUseCaseProvider,
      Provider<SkinThemeStateWriter> skinThemeStateWriterProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.observeSelectedSkinThemeUseCaseProvider = observeSelectedSkinThemeUseCaseProvider;
    this.skinThemeStateWriterProvider = skinThemeStateWriterProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SkinThemeStateApplier get() {
    // Each dependency is fetched anew here, so with unscoped bindings two get calls could receive
    // different writer or scope objects.
    return newInstance(observeSelectedSkinThemeUseCaseProvider.get(), skinThemeStateWriterProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static SkinThemeStateApplier_Factory create(
      Provider<ObserveSelectedSkinThemeUseCase> observeSelectedSkinThemeUseCaseProvider,
      Provider<SkinThemeStateWriter> skinThemeStateWriterProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Static entry that only forwards to the constructor, storing the four providers unchanged.
    return new SkinThemeStateApplier_Factory(observeSelectedSkinThemeUseCaseProvider, skinThemeStateWriterProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  public static SkinThemeStateApplier_Factory createFromJavaxProvider(
      javax.inject.Provider<ObserveSelectedSkinThemeUseCase> observeSelectedSkinThemeUseCaseProvider,
      javax.inject.Provider<SkinThemeStateWriter> skinThemeStateWriterProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Adapts each javax.inject.Provider to Dagger's Provider first, so both entry points end up
    // with the same field types.
    return new SkinThemeStateApplier_Factory(Providers.asDaggerProvider(observeSelectedSkinThemeUseCaseProvider), Providers.asDaggerProvider(skinThemeStateWriterProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static SkinThemeStateApplier newInstance(
      ObserveSelectedSkinThemeUseCase observeSelectedSkinThemeUseCase,
      SkinThemeStateWriter skinThemeStateWriter, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher) {
    // Builds the applier from already resolved dependencies, bypassing the providers.
    return new SkinThemeStateApplier(observeSelectedSkinThemeUseCase, skinThemeStateWriter, applicationScope, ioDispatcher);
  }
}
