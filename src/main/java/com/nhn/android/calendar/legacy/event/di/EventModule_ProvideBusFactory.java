/*
 * Dagger factory that supplies the MainThreadBus by calling provideBus on the stored EventModule.
 * Its singleton scope is only recorded as metadata here, so get() itself calls the module on every
 * invocation.
 */
package com.nhn.android.calendar.legacy.event.di;

import com.nhn.android.calendar.legacy.event.MainThreadBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventModule_ProvideBusFactory implements Factory<MainThreadBus> {
  private final EventModule module;

  public EventModule_ProvideBusFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public MainThreadBus get() {
    return provideBus(module);
  }

  public static EventModule_ProvideBusFactory create(EventModule module) {
    return new EventModule_ProvideBusFactory(module);
  }

  public static MainThreadBus provideBus(EventModule instance) {
    // If the module's provider method returns null, this throws an exception instead of handing
    // null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
