/*
 * Binds the CalDavEventManager interface to a DefaultCalDavEventManager supplied by its provider,
 * routed through CaldavModule.provideCalDavEventManager. Both the API client factory and the
 * network data source factory in this package take a CalDavEventManager as one of their inputs.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import com.nhn.android.calendar.core.mobile.caldav.CalDavEventManager;
import com.nhn.android.calendar.core.mobile.caldav.DefaultCalDavEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier is listed, so this CalDavEventManager binding is unqualified. The Singleton scope
 * is recorded here but is enforced by the component.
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
public final class CaldavModule_ProvideCalDavEventManagerFactory implements Factory<CalDavEventManager> {
  private final CaldavModule module;

  private final Provider<DefaultCalDavEventManager> defaultProvider;

  public CaldavModule_ProvideCalDavEventManagerFactory(CaldavModule module,
      Provider<DefaultCalDavEventManager> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CalDavEventManager get() {
    // The default manager is requested from its provider on each get(), not at construction.
    return provideInstance(module, defaultProvider.get());
  }

  public static CaldavModule_ProvideCalDavEventManagerFactory create(CaldavModule module,
      Provider<DefaultCalDavEventManager> defaultProvider) {
    return new CaldavModule_ProvideCalDavEventManagerFactory(module, defaultProvider);
  }

  public static CaldavModule_ProvideCalDavEventManagerFactory createFromJavax(CaldavModule module,
      javax.inject.Provider<DefaultCalDavEventManager> defaultProvider) {
    return new CaldavModule_ProvideCalDavEventManagerFactory(module, Providers.asDaggerProvider(defaultProvider));
  }

  public static CalDavEventManager provideInstance(CaldavModule module,
      DefaultCalDavEventManager defaultManager) {
    // checkNotNullFromProvides rejects a null return with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCalDavEventManager(defaultManager));
  }
}
