/*
 * Builds AIScheduleSavePostAction for Dagger from an application context, a sticker repository, an
 * application-wide coroutine scope and an IO dispatcher. This is the same provider-holding factory
 * shape as the view model factory. The factory stores four providers and resolves them only when
 * get() is called, then passes the results to newInstance. The view model factory receives its
 * AIScheduleSavePostAction through a provider that this factory can back.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic;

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
 * Three of the four parameters carry qualifiers, matching three bindings. The Context is the
 * application context, not an activity context. The CoroutineScope is the application scope, and
 * the dispatcher is the IO dispatcher; unqualified bindings of these types would not be used.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.nhn.android.calendar.core.common.di.ApplicationScope",
    "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AIScheduleSavePostAction_Factory implements Factory<AIScheduleSavePostAction> {
  private final Provider<Context> contextProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AIScheduleSavePostAction_Factory(Provider<Context> contextProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Resolves all four providers on each call and builds a new post-action object. Any sharing of
  // the context, scope or dispatcher between calls comes from their bindings' scopes, not from
  // this factory.
  @Override
  public AIScheduleSavePostAction get() {
    return newInstance(contextProvider.get(), stickerRepositoryProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static AIScheduleSavePostAction_Factory create(Provider<Context> contextProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AIScheduleSavePostAction_Factory(contextProvider, stickerRepositoryProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  // Adapts javax.inject providers to Dagger providers so callers using the standard interface can
  // obtain the same factory.
  public static AIScheduleSavePostAction_Factory createWithJavaxProviders(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<StickerRepository> stickerRepositoryProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AIScheduleSavePostAction_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(stickerRepositoryProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  // Direct construction path used by get(). Arguments are forwarded positionally, so the context,
  // repository, scope and dispatcher must stay in the constructor's order.
  public static AIScheduleSavePostAction newInstance(Context context,
      StickerRepository stickerRepository, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher) {
    return new AIScheduleSavePostAction(context, stickerRepository, applicationScope, ioDispatcher);
  }
}
