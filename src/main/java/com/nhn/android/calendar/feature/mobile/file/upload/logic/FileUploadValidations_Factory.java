/*
 * Dagger factory that builds FileUploadValidations from an application Context, a CalDAV API
 * client and Settings. Each get() takes one value from every provider and calls the constructor
 * through newInstance. The factory itself never keeps the object it builds, so whether callers
 * share one instance depends on the component that uses this factory.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the application-context and Named qualifiers carried by the constructor's parameters;
 * the providers passed in must come from bindings with those same qualifiers.
 */
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@ScopeMetadata
@DaggerGenerated
public final class FileUploadValidations_Factory implements Factory<FileUploadValidations> {
  private final Provider<Context> contextProvider;

  private final Provider<CalDavApiClient> calDavApiClientProvider;

  private final Provider<Settings> settingsProvider;

  public FileUploadValidations_Factory(Provider<Context> contextProvider,
      Provider<CalDavApiClient> calDavApiClientProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.calDavApiClientProvider = calDavApiClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FileUploadValidations get() {
    return newInstance(contextProvider.get(), calDavApiClientProvider.get(), settingsProvider.get());
  }

  public static FileUploadValidations_Factory create(Provider<Context> contextProvider,
      Provider<CalDavApiClient> calDavApiClientProvider, Provider<Settings> settingsProvider) {
    return new FileUploadValidations_Factory(contextProvider, calDavApiClientProvider, settingsProvider);
  }

  // Wraps each javax.inject provider as a Dagger provider; apart from that it matches create.
  public static FileUploadValidations_Factory createWithJavaxProviders(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CalDavApiClient> calDavApiClientProvider,
      javax.inject.Provider<Settings> settingsProvider) {
    return new FileUploadValidations_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(calDavApiClientProvider), Providers.asDaggerProvider(settingsProvider));
  }

  // Static, so a component can build the object directly from values it has already resolved,
  // without creating a factory.
  public static FileUploadValidations newInstance(Context context, CalDavApiClient calDavApiClient,
      Settings settings) {
    return new FileUploadValidations(context, calDavApiClient, settings);
  }
}
