/*
 * Dagger factory that builds CategoryColorMigration through field injection rather than
 * constructor arguments. get() delegates to newInstance(provider), which first creates the object
 * with the no-argument constructor and then sets its calendarApi field through
 * CategoryColorMigration_MembersInjector.injectCalendarApi.
 */
package com.nhn.android.calendar.ui.migration.color;

import com.nhn.android.calendar.api.caldav.CalendarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryColorMigration_Factory implements Factory<CategoryColorMigration> {
  private final Provider<CalendarApi> calendarApiProvider;

  public CategoryColorMigration_Factory(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public CategoryColorMigration get() {
    return newInstance(calendarApiProvider);
  }

  public static CategoryColorMigration_Factory create(
      Provider<CalendarApi> calendarApiProvider) {
    return new CategoryColorMigration_Factory(calendarApiProvider);
  }

  public static CategoryColorMigration newInstance() {
    return new CategoryColorMigration();
  }

  public static CategoryColorMigration newInstance(Provider<CalendarApi> calendarApiProvider) {
    // Order matters here: calendarApi is set only after construction, so the field is still empty
    // while the constructor runs.
    CategoryColorMigration instance = newInstance();
    // Each built instance triggers one provider lookup.
    CategoryColorMigration_MembersInjector.injectCalendarApi(instance, calendarApiProvider.get());
    return instance;
  }
}
