/*
 * Dagger factory for DevicePhotoPreference, recorded as Singleton-scoped and fed a Context under
 * the ApplicationContext qualifier. Construction is delegated to
 * DataStoreModule.Companion.providesDevicePhotoPreference. This class repeats that call on each
 * get, and the single shared instance comes from the graph's caching wrapper around it. The null
 * check in newInstance applies on both paths.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_Companion_ProvidesDevicePhotoPreferenceFactory implements Factory<DevicePhotoPreference> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_Companion_ProvidesDevicePhotoPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePhotoPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreModule_Companion_ProvidesDevicePhotoPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_Companion_ProvidesDevicePhotoPreferenceFactory(contextProvider);
  }

  public static DataStoreModule_Companion_ProvidesDevicePhotoPreferenceFactory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    // Both factory constructors end in the same Dagger Provider field; the javax variant is
    // adapted first.
    return new DataStoreModule_Companion_ProvidesDevicePhotoPreferenceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static DevicePhotoPreference newInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.Companion.providesDevicePhotoPreference(context));
  }
}
