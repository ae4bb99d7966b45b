/*
 * Supplies ScheduleWritePreference to Dagger: get obtains a Context from the stored provider, and
 * newInstance passes it to the constructor, yielding one object per call.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScheduleWritePreference_Factory implements Factory<ScheduleWritePreference> {
  /**
   * Set once in the constructor and read on each get.
   */
  private final Provider<Context> contextProvider;

  public ScheduleWritePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleWritePreference get() {
    // Two calls produce two separate ScheduleWritePreference objects.
    return newInstance(contextProvider.get());
  }

  public static ScheduleWritePreference_Factory create(Provider<Context> contextProvider) {
    return new ScheduleWritePreference_Factory(contextProvider);
  }

  public static ScheduleWritePreference_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    // Accepts a javax.inject provider by converting it to Dagger's Provider type.
    return new ScheduleWritePreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Usable directly when a Context is already available.
   */
  public static ScheduleWritePreference newInstance(Context context) {
    return new ScheduleWritePreference(context);
  }
}
