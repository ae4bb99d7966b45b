/*
 * Dagger-generated factory that builds ActivityRegistryImpl from a map of string keys to Activity
 * classes. Each get() asks the map provider for a map and hands it to newInstance, which calls the
 * constructor. The factory itself holds no instance, so every get() builds a new registry.
 */
package com.nhn.android.calendar.core.mobile.navigation.core;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityRegistryImpl_Factory implements Factory<ActivityRegistryImpl> {
  private final Provider<Map<String, Class<? extends Activity>>> mapProvider;

  public ActivityRegistryImpl_Factory(Provider<Map<String, Class<? extends Activity>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ActivityRegistryImpl get() {
    return newInstance(mapProvider.get());
  }

  public static ActivityRegistryImpl_Factory create(
      Provider<Map<String, Class<? extends Activity>>> mapProvider) {
    return new ActivityRegistryImpl_Factory(mapProvider);
  }

  public static ActivityRegistryImpl_Factory createFromJavaxProvider(
      javax.inject.Provider<Map<String, Class<? extends Activity>>> mapProvider) {
    // Adapting the javax provider lets both creation paths store the same provider type.
    return new ActivityRegistryImpl_Factory(Providers.asDaggerProvider(mapProvider));
  }

  public static ActivityRegistryImpl newInstance(
      Map<String, Class<? extends Activity>> map) {
    return new ActivityRegistryImpl(map);
  }
}
