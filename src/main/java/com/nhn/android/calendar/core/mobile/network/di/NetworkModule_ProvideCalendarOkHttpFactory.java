/*
 * Provides the calendar OkHttpClient by calling NetworkModule.provideCalendarOkHttp with no
 * inputs. Since the factory has no dependencies, create() returns one shared factory from the
 * holder, but get() calls the module every time.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideCalendarOkHttpFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return newInstance();
  }

  public static NetworkModule_ProvideCalendarOkHttpFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient newInstance() {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCalendarOkHttp());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideCalendarOkHttpFactory INSTANCE = new NetworkModule_ProvideCalendarOkHttpFactory();
  }
}
