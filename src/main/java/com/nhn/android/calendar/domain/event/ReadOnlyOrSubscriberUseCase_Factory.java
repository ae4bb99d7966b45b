/*
 * Dagger factory for ReadOnlyOrSubscriberUseCase, which takes no dependencies, so one shared
 * factory instance serves every request.
 */
package com.nhn.android.calendar.domain.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadOnlyOrSubscriberUseCase_Factory implements Factory<ReadOnlyOrSubscriberUseCase> {
  @Override
  public ReadOnlyOrSubscriberUseCase get() {
    // Returns a new use case on each call even though the factory itself is shared.
    return newInstance();
  }

  public static ReadOnlyOrSubscriberUseCase_Factory create() {
    // The holder class is loaded only on first access, so the JVM creates the singleton once,
    // lazily, under its class-initialization lock.
    return InstanceHolder.INSTANCE;
  }

  public static ReadOnlyOrSubscriberUseCase newInstance() {
    return new ReadOnlyOrSubscriberUseCase();
  }

  private static final class InstanceHolder {
    static final ReadOnlyOrSubscriberUseCase_Factory INSTANCE = new ReadOnlyOrSubscriberUseCase_Factory();
  }
}
