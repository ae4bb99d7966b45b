/*
 * Dagger factory for DefaultTimeZoneRepository, whose single dependency is a TimezoneBO. The
 * provider is stored when the factory is made and read on each get(), which hands the value to
 * newInstance.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.legacy.database.bo.TimezoneBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTimeZoneRepository_Factory implements Factory<DefaultTimeZoneRepository> {
  private final Provider<TimezoneBO> timezoneBOProvider;

  public DefaultTimeZoneRepository_Factory(Provider<TimezoneBO> timezoneBOProvider) {
    this.timezoneBOProvider = timezoneBOProvider;
  }

  @Override
  public DefaultTimeZoneRepository get() {
    // A new repository is built on every call, wrapping whatever TimezoneBO the provider returns
    // at that moment.
    return newInstance(timezoneBOProvider.get());
  }

  public static DefaultTimeZoneRepository_Factory create(
      Provider<TimezoneBO> timezoneBOProvider) {
    return new DefaultTimeZoneRepository_Factory(timezoneBOProvider);
  }

  public static DefaultTimeZoneRepository_Factory createFromJavax(
      javax.inject.Provider<TimezoneBO> timezoneBOProvider) {
    return new DefaultTimeZoneRepository_Factory(Providers.asDaggerProvider(timezoneBOProvider));
  }

  public static DefaultTimeZoneRepository newInstance(TimezoneBO timezoneBO) {
    return new DefaultTimeZoneRepository(timezoneBO);
  }
}
