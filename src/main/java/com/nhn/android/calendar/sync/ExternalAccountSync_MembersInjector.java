/*
 * Dagger members injector for ExternalAccountSync: it holds three providers, and each
 * injectMembers call takes one value from each provider and writes it straight into the target's
 * package-visible calDavApi, context and googleAuthApi fields. Each static inject method sets one
 * field and can be called on its own.
 */
package com.nhn.android.calendar.sync;

import android.content.Context;

import com.nhn.android.calendar.api.caldav.CalDavApi;
import com.nhn.android.calendar.api.google.GoogleAuthApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalAccountSync_MembersInjector implements MembersInjector<ExternalAccountSync> {
  private final Provider<CalDavApi> calDavApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleAuthApi> googleAuthApiProvider;

  /**
   * The providers are stored here and queried only when injectMembers runs, not at construction.
   */
  public ExternalAccountSync_MembersInjector(Provider<CalDavApi> calDavApiProvider,
      Provider<Context> contextProvider, Provider<GoogleAuthApi> googleAuthApiProvider) {
    this.calDavApiProvider = calDavApiProvider;
    this.contextProvider = contextProvider;
    this.googleAuthApiProvider = googleAuthApiProvider;
  }

  public static MembersInjector<ExternalAccountSync> create(
      Provider<CalDavApi> calDavApiProvider, Provider<Context> contextProvider,
      Provider<GoogleAuthApi> googleAuthApiProvider) {
    return new ExternalAccountSync_MembersInjector(
        calDavApiProvider, contextProvider, googleAuthApiProvider);
  }

  @Override
  public void injectMembers(ExternalAccountSync instance) {
    // ExternalAccountSync's constructor uses googleAuthApi right after its inject call, so that
    // field must be filled by then.
    injectCalDavApi(instance, calDavApiProvider.get());
    injectContext(instance, contextProvider.get());
    injectGoogleAuthApi(instance, googleAuthApiProvider.get());
  }

  public static void injectCalDavApi(ExternalAccountSync instance, CalDavApi calDavApi) {
    instance.calDavApi = calDavApi;
  }

  public static void injectContext(ExternalAccountSync instance, Context context) {
    instance.context = context;
  }

  public static void injectGoogleAuthApi(ExternalAccountSync instance, GoogleAuthApi googleAuthApi) {
    instance.googleAuthApi = googleAuthApi;
  }
}
