/*
 * Dagger factory for ScheduleWritePreference that forwards an ApplicationContext-qualified Context
 * to DataStoreModule.Companion.providesScheduleWritePreference. Its static entry point carries the
 * module method's name instead of newInstance. get calls that static method, so both paths go
 * through the same null check. Nothing is cached here, and each get runs the module method.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_Companion_ProvidesScheduleWritePreferenceFactory implements Factory<ScheduleWritePreference> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesScheduleWritePreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleWritePreference get() {
    return providesScheduleWritePreference(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesScheduleWritePreferenceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesScheduleWritePreferenceFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesScheduleWritePreferenceFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesScheduleWritePreferenceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static ScheduleWritePreference providesScheduleWritePreference(Context context) {
    // Throws a NullPointerException if the module method returns null; otherwise returns its
    // result as is.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesScheduleWritePreference(context));
  }
}
