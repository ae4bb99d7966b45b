/*
 * Builds QuickStickerSavePostAction instances for Dagger from four providers: an application
 * Context, a StickerRepository, a CoroutineScope and a CoroutineDispatcher. get() reads each
 * provider on every call and passes the values to newInstance, so whether the instances are shared
 * depends on how each dependency is bound, not on this factory. create and createFromJavax both
 * build the factory; createFromJavax first adapts javax.inject providers to Dagger's Provider
 * type. The qualifier metadata records the application-context, application-scope and
 * IO-dispatcher qualifiers on the injected values.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * No scope is recorded; get() constructs a new action on every call.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.nhn.android.calendar.core.common.di.ApplicationScope", "com.nhn.android.calendar.core.common.di.IoDispatcher"})
@DaggerGenerated
public final class QuickStickerSavePostAction_Factory implements Factory<QuickStickerSavePostAction> {
  // Each provider is read only inside get(), not when the factory is built, so the dependencies
  // resolve lazily.
  private final Provider<Context> contextProvider;

  private final Provider<StickerRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public QuickStickerSavePostAction_Factory(Provider<Context> contextProvider,
      Provider<StickerRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QuickStickerSavePostAction get() {
    // Providers are read in constructor-argument order, and newInstance must receive them in that
    // same order.
    return newInstance(contextProvider.get(), repositoryProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  public static QuickStickerSavePostAction_Factory create(Provider<Context> contextProvider,
      Provider<StickerRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new QuickStickerSavePostAction_Factory(contextProvider, repositoryProvider, scopeProvider, dispatcherProvider);
  }

  public static QuickStickerSavePostAction_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<StickerRepository> repositoryProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // asDaggerProvider wraps each javax provider so the one constructor, which takes Dagger
    // providers, serves both entry points.
    return new QuickStickerSavePostAction_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  // Static so component code can build the action from values it has already resolved, without a
  // factory instance.
  public static QuickStickerSavePostAction newInstance(Context context, StickerRepository repository,
      CoroutineScope scope, CoroutineDispatcher dispatcher) {
    return new QuickStickerSavePostAction(context, repository, scope, dispatcher);
  }
}
