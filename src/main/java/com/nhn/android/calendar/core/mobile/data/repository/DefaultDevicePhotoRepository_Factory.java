/*
 * Builds DefaultDevicePhotoRepository instances for Dagger from an Android Context and the
 * IoDispatcher-qualified coroutine dispatcher. Both providers are stored untouched and resolved on
 * each get call. Their results go through newInstance into the repository constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultDevicePhotoRepository_Factory
    implements Factory<DefaultDevicePhotoRepository> {
  /**
   * Supplies whichever Context the Dagger graph binds; this factory does not choose the kind of
   * Context itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultDevicePhotoRepository_Factory(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the context and the dispatcher anew on every call and returns a fresh repository.
   */
  @Override
  public DefaultDevicePhotoRepository get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDevicePhotoRepository_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDevicePhotoRepository_Factory(contextProvider, ioDispatcherProvider);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static DefaultDevicePhotoRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDevicePhotoRepository_Factory(
        Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Lets callers build the repository from a ready Context and dispatcher without any providers.
   */
  public static DefaultDevicePhotoRepository newInstance(
      Context context, CoroutineDispatcher ioDispatcher) {
    return new DefaultDevicePhotoRepository(context, ioDispatcher);
  }
}
