/*
 * Dagger factory for DefaultKeyboxWrapper, which it builds through the no-argument constructor.
 * create() returns a single factory kept in InstanceHolder.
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
public final class DefaultKeyboxWrapper_Factory implements Factory<DefaultKeyboxWrapper> {
  // Each call creates a separate wrapper; this method itself does not reuse one, despite the
  // Singleton scope metadata.
  @Override
  public DefaultKeyboxWrapper get() {
    return newInstance();
  }

  public static DefaultKeyboxWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultKeyboxWrapper newInstance() {
    return new DefaultKeyboxWrapper();
  }

  private static final class InstanceHolder {
    static final DefaultKeyboxWrapper_Factory INSTANCE = new DefaultKeyboxWrapper_Factory();
  }
}
