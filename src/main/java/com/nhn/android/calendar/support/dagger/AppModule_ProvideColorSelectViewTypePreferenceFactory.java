/*
 * Supplies a ColorSelectViewTypePreference by resolving a Context from its provider and passing it
 * to AppModule.provideColorSelectViewTypePreference, which must not return null.
 */
package com.nhn.android.calendar.support.dagger;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.datastore.ColorSelectViewTypePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty ScopeMetadata records no scope, and get() caches nothing, so each request gets whatever
 * the module method returns on that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideColorSelectViewTypePreferenceFactory implements Factory<ColorSelectViewTypePreference> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideColorSelectViewTypePreferenceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorSelectViewTypePreference get() {
    // Asks the Context provider again on each get(), before the module method runs.
    return provideColorSelectViewTypePreference(module, contextProvider.get());
  }

  public static AppModule_ProvideColorSelectViewTypePreferenceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideColorSelectViewTypePreferenceFactory(module, contextProvider);
  }

  public static AppModule_ProvideColorSelectViewTypePreferenceFactory createFromJavaxProviders(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider so that both construction
    // paths use the one constructor.
    return new AppModule_ProvideColorSelectViewTypePreferenceFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ColorSelectViewTypePreference provideColorSelectViewTypePreference(
      AppModule instance, Context context) {
    // Throws NullPointerException instead of handing a null preference to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideColorSelectViewTypePreference(context));
  }
}
