/*
 * Provides the ErrorResponseBodyConverter returned by
 * NetworkModule.INSTANCE.provideErrorResponseBodyConverter, which takes no arguments. The empty
 * qualifier metadata means the binding is unqualified, and the Singleton tag is metadata only.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideErrorResponseBodyConverterFactory implements Factory<ErrorResponseBodyConverter> {
  @Override
  public ErrorResponseBodyConverter get() {
    return provideErrorResponseBodyConverter();
  }

  /**
   * Returns the single stateless factory held in InstanceHolder; each get() on it still calls the
   * module afresh.
   */
  public static NetworkModule_ProvideErrorResponseBodyConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorResponseBodyConverter provideErrorResponseBodyConverter() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideErrorResponseBodyConverter());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideErrorResponseBodyConverterFactory INSTANCE = new NetworkModule_ProvideErrorResponseBodyConverterFactory();
  }
}
