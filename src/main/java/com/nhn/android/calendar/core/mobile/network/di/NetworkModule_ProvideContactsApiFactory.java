/*
 * Supplies ContactsApi objects to the dependency graph by passing a Retrofit from the stored
 * provider to NetworkModule.INSTANCE.provideContactsApi. The Retrofit is fetched only when get()
 * runs, not when the factory is built, so constructing the factory builds nothing.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.network.api.contacts.ContactsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * The Singleton scope and Named qualifier are recorded only as metadata; this class keeps no
 * cache, so each get() call asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideContactsApiFactory implements Factory<ContactsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideContactsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApi get() {
    return provideContactsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideContactsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideContactsApiFactory(retrofitProvider);
  }

  public static NetworkModule_ProvideContactsApiFactory createFromJavaxProvider(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideContactsApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ContactsApi provideContactsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null ContactsApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContactsApi(retrofit));
  }
}
