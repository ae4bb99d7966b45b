/*
 * Fills a FileUploadValidations object's calDavApi and settings fields. It can do this from stored
 * providers through injectMembers, or directly through the static setters that the factory also
 * calls. Each injectMembers call asks every provider for a fresh value, so whether objects are
 * shared depends on the providers.
 */
package com.nhn.android.calendar.ui.write.file;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadValidations_MembersInjector implements MembersInjector<FileUploadValidations> {
  private final Provider<CalDavApiClient> calDavApiProvider;

  private final Provider<Settings> settingsProvider;

  public FileUploadValidations_MembersInjector(Provider<CalDavApiClient> calDavApiProvider,
      Provider<Settings> settingsProvider) {
    this.calDavApiProvider = calDavApiProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FileUploadValidations> create(
      Provider<CalDavApiClient> calDavApiProvider, Provider<Settings> settingsProvider) {
    return new FileUploadValidations_MembersInjector(calDavApiProvider, settingsProvider);
  }

  @Override
  public void injectMembers(FileUploadValidations instance) {
    // calDavApi is set before settings. Both setters only assign fields and do no checks, so a
    // null provider value is stored as is.
    injectCalDavApi(instance, calDavApiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectCalDavApi(FileUploadValidations instance, CalDavApiClient calDavApi) {
    instance.calDavApi = calDavApi;
  }

  public static void injectSettings(FileUploadValidations instance, Settings settings) {
    instance.settings = settings;
  }
}
