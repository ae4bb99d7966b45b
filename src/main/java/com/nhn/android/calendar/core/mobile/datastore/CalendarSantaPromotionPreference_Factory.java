/*
 * Dagger factory that constructs CalendarSantaPromotionPreference from a Context the graph
 * supplies under Hilt's ApplicationContext qualifier. Control runs from create or createFromJavax,
 * which store the provider, to get, which reads a Context on every call and passes it to
 * newInstance. No scope is recorded, so each get yields a new object.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CalendarSantaPromotionPreference_Factory implements Factory<CalendarSantaPromotionPreference> {
  private final Provider<Context> contextProvider;

  public CalendarSantaPromotionPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarSantaPromotionPreference get() {
    return newInstance(contextProvider.get());
  }

  public static CalendarSantaPromotionPreference_Factory create(
      Provider<Context> contextProvider) {
    return new CalendarSantaPromotionPreference_Factory(contextProvider);
  }

  public static CalendarSantaPromotionPreference_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    return new CalendarSantaPromotionPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static CalendarSantaPromotionPreference newInstance(Context context) {
    // Calls the constructor directly, so callers that already hold a Context can skip the
    // provider.
    return new CalendarSantaPromotionPreference(context);
  }
}
