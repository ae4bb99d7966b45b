/*
 * Supplies the EventBus by calling AppModule.provideEventBus, which takes no other dependency, and
 * rejects a null result.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.legacy.event.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as metadata. This class holds no EventBus, so each get() calls the module
 * again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_ProvideEventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static AppModule_ProvideEventBusFactory create(AppModule module) {
    return new AppModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(AppModule instance) {
    // Throws NullPointerException if provideEventBus returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
