/*
 * Dagger members injector that sets the calendarApi field of an existing CategoryColorMigration.
 * injectMembers takes a value from the stored provider and passes it to the static
 * injectCalendarApi, which CategoryColorMigration_Factory also calls right after constructing a
 * new instance.
 */
package com.nhn.android.calendar.ui.migration.color;

import com.nhn.android.calendar.api.caldav.CalendarApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryColorMigration_MembersInjector implements
    MembersInjector<CategoryColorMigration> {
  private final Provider<CalendarApi> calendarApiProvider;

  public CategoryColorMigration_MembersInjector(
      Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  public static MembersInjector<CategoryColorMigration> create(
      Provider<CalendarApi> calendarApiProvider) {
    return new CategoryColorMigration_MembersInjector(calendarApiProvider);
  }

  @Override
  public void injectMembers(CategoryColorMigration instance) {
    injectCalendarApi(instance, calendarApiProvider.get());
  }

  /**
   * Assigns the field directly and replaces any value already held.
   */
  public static void injectCalendarApi(CategoryColorMigration instance, CalendarApi calendarApi) {
    instance.calendarApi = calendarApi;
  }
}
