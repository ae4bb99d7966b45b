/*
 * Dagger factory for DefaultGoogleClientSecretProvider. create() returns one shared factory held
 * in InstanceHolder, and get() builds the provider with its no-argument constructor.
 */
package com.nhn.android.calendar.core.keybox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DefaultGoogleClientSecretProvider_Factory implements Factory<DefaultGoogleClientSecretProvider> {
  // This method builds a new object on every call; it does not apply the Singleton scope named in
  // the metadata.
  @Override
  public DefaultGoogleClientSecretProvider get() {
    return newInstance();
  }

  public static DefaultGoogleClientSecretProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultGoogleClientSecretProvider newInstance() {
    return new DefaultGoogleClientSecretProvider();
  }

  private static final class InstanceHolder {
    static final DefaultGoogleClientSecretProvider_Factory INSTANCE = new DefaultGoogleClientSecretProvider_Factory();
  }
}
