/*
 * Dagger factory that builds a FileUploadValidations and fills its calDavApi and settings fields.
 * get() passes the stored providers to provideInstance. provideInstance constructs the object with
 * no arguments, then injects both dependencies through the members injector's static setters. Each
 * provider is asked once per call.
 */
package com.nhn.android.calendar.ui.write.file;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadValidations_Factory implements Factory<FileUploadValidations> {
  private final Provider<CalDavApiClient> calDavApiProvider;

  private final Provider<Settings> settingsProvider;

  public FileUploadValidations_Factory(Provider<CalDavApiClient> calDavApiProvider,
      Provider<Settings> settingsProvider) {
    this.calDavApiProvider = calDavApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FileUploadValidations get() {
    return provideInstance(calDavApiProvider, settingsProvider);
  }

  public static FileUploadValidations provideInstance(Provider<CalDavApiClient> calDavApiProvider,
      Provider<Settings> settingsProvider) {
    // The no-argument constructor runs first, and the two inject calls then set calDavApi and
    // settings.
    FileUploadValidations instance = new FileUploadValidations();
    FileUploadValidations_MembersInjector.injectCalDavApi(instance, calDavApiProvider.get());
    FileUploadValidations_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public static FileUploadValidations_Factory create(Provider<CalDavApiClient> calDavApiProvider,
      Provider<Settings> settingsProvider) {
    return new FileUploadValidations_Factory(calDavApiProvider, settingsProvider);
  }

  /**
   * Performs no injection, so neither calDavApi nor settings is filled by this path.
   */
  public static FileUploadValidations newInstance() {
    return new FileUploadValidations();
  }
}
