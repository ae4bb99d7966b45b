/*
 * Binds the CalDavApiHeaderProvider interface by passing a DefaultCalDavApiHeaderProvider from its
 * provider to CaldavModule.provideCalDavApiHeaderProvider. The CalDAV OkHttpClient factory in this
 * package takes a CalDavApiHeaderProvider as its only input, so this binding is what that factory
 * receives.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import com.nhn.android.calendar.core.mobile.caldav.CalDavApiHeaderProvider;
import com.nhn.android.calendar.core.mobile.caldav.DefaultCalDavApiHeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is listed, so this is an unqualified CalDavApiHeaderProvider binding. The Singleton
 * scope is recorded here but is applied by the component, not by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaldavModule_ProvideCalDavApiHeaderProviderFactory implements Factory<CalDavApiHeaderProvider> {
  private final CaldavModule module;

  private final Provider<DefaultCalDavApiHeaderProvider> defaultProvider;

  public CaldavModule_ProvideCalDavApiHeaderProviderFactory(CaldavModule module,
      Provider<DefaultCalDavApiHeaderProvider> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CalDavApiHeaderProvider get() {
    // The default header provider is resolved on each get() call, not when the factory is
    // constructed.
    return provideInstance(module, defaultProvider.get());
  }

  public static CaldavModule_ProvideCalDavApiHeaderProviderFactory create(CaldavModule module,
      Provider<DefaultCalDavApiHeaderProvider> defaultProvider) {
    return new CaldavModule_ProvideCalDavApiHeaderProviderFactory(module, defaultProvider);
  }

  public static CaldavModule_ProvideCalDavApiHeaderProviderFactory createFromJavax(
      CaldavModule module,
      javax.inject.Provider<DefaultCalDavApiHeaderProvider> defaultProvider) {
    return new CaldavModule_ProvideCalDavApiHeaderProviderFactory(module, Providers.asDaggerProvider(defaultProvider));
  }

  public static CalDavApiHeaderProvider provideInstance(CaldavModule module,
      DefaultCalDavApiHeaderProvider defaultHeader) {
    // If the module method returns null, a NullPointerException is raised instead of passing null
    // on to the client that uses the headers.
    return Preconditions.checkNotNullFromProvides(module.provideCalDavApiHeaderProvider(defaultHeader));
  }
}
