/*
 * Dagger factory that builds DiaryAlarmManager from three dependencies: the app components, the
 * diary preference and a Context. The qualifier metadata marks the Context as the
 * application-qualified one. get() asks every provider for a value on each call and hands the
 * three values to newInstance, so any scoping or reuse is left to the component that owns this
 * factory. create takes Dagger providers directly, while createFromJavax first adapts javax.inject
 * providers to Dagger ones.
 */
package com.nhn.android.calendar.core.mobile.noti.local.diary;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.appcomponent.MobileAppComponents;
import com.nhn.android.calendar.core.mobile.datastore.DiaryPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DiaryAlarmManager_Factory implements Factory<DiaryAlarmManager> {
  private final Provider<MobileAppComponents> componentsProvider;

  private final Provider<DiaryPreference> preferenceProvider;

  private final Provider<Context> contextProvider;

  public DiaryAlarmManager_Factory(Provider<MobileAppComponents> componentsProvider,
      Provider<DiaryPreference> preferenceProvider, Provider<Context> contextProvider) {
    this.componentsProvider = componentsProvider;
    this.preferenceProvider = preferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiaryAlarmManager get() {
    // Each call resolves all three providers again, so whether the manager or its dependencies are
    // shared depends only on how those providers are bound.
    return newInstance(componentsProvider.get(), preferenceProvider.get(), contextProvider.get());
  }

  public static DiaryAlarmManager_Factory create(
      Provider<MobileAppComponents> componentsProvider,
      Provider<DiaryPreference> preferenceProvider, Provider<Context> contextProvider) {
    return new DiaryAlarmManager_Factory(componentsProvider, preferenceProvider, contextProvider);
  }

  public static DiaryAlarmManager_Factory createFromJavax(
      javax.inject.Provider<MobileAppComponents> componentsProvider,
      javax.inject.Provider<DiaryPreference> preferenceProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so that the same constructor
    // can be used for both kinds of provider.
    return new DiaryAlarmManager_Factory(Providers.asDaggerProvider(componentsProvider), Providers.asDaggerProvider(preferenceProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Direct construction path, also used by get(); callers that already hold the three dependencies
   * can build a manager without going through providers.
   */
  public static DiaryAlarmManager newInstance(MobileAppComponents components,
                                              DiaryPreference preference, Context context) {
    return new DiaryAlarmManager(components, preference, context);
  }
}
