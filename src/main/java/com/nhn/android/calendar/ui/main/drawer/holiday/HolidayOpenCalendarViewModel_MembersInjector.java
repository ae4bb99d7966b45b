/*
 * Fills the calDavApiClient field of a HolidayOpenCalendarViewModel for Dagger after the object
 * exists. The value comes either from the stored provider in injectMembers or from a client given
 * to the static injectCalDavApiClient.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolidayOpenCalendarViewModel_MembersInjector implements MembersInjector<HolidayOpenCalendarViewModel> {
  private final Provider<CalDavApiClient> calDavApiClientProvider;

  public HolidayOpenCalendarViewModel_MembersInjector(
      Provider<CalDavApiClient> calDavApiClientProvider) {
    this.calDavApiClientProvider = calDavApiClientProvider;
  }

  public static MembersInjector<HolidayOpenCalendarViewModel> create(
      Provider<CalDavApiClient> calDavApiClientProvider) {
    return new HolidayOpenCalendarViewModel_MembersInjector(calDavApiClientProvider);
  }

  @Override
  public void injectMembers(HolidayOpenCalendarViewModel instance) {
    injectCalDavApiClient(instance, calDavApiClientProvider.get());
  }

  public static void injectCalDavApiClient(HolidayOpenCalendarViewModel instance,
      CalDavApiClient calDavApiClient) {
    instance.calDavApiClient = calDavApiClient;
  }
}
