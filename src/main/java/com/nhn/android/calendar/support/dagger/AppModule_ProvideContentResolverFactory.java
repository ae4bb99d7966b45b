/*
 * Supplies a ContentResolver by resolving the Application and passing it to
 * AppModule.provideContentResolver. A null result becomes an exception.
 */
package com.nhn.android.calendar.support.dagger;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() itself calls the module every time and holds no
 * resolver between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContentResolverFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    // The Application provider is asked on each get(), before provideContentResolver runs.
    return provideContentResolver(module, applicationProvider.get());
  }

  public static AppModule_ProvideContentResolverFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideContentResolverFactory(module, applicationProvider);
  }

  public static AppModule_ProvideContentResolverFactory createFromJavaxProviders(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that the regular
    // constructor can be used.
    return new AppModule_ProvideContentResolverFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static ContentResolver provideContentResolver(AppModule instance, Application application) {
    // If the module returns a null ContentResolver, this throws NullPointerException rather than
    // passing it to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(application));
  }
}
