/*
 * Builds ModifyEventShortUrlUseCase objects for Dagger from a ScheduleRepository and a coroutine
 * dispatcher, in the same shape as GetEventShortUrlUseCase_Factory. get() resolves both providers,
 * repository first, and passes them to newInstance(), so every call yields a new use case. The
 * metadata records the IoDispatcher qualifier among the inputs.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModifyEventShortUrlUseCase_Factory implements Factory<ModifyEventShortUrlUseCase> {
  private final Provider<ScheduleRepository> scheduleRepository;

  // The dispatcher is held as a provider, so it is looked up on every get() rather than fixed when
  // the factory is built.
  private final Provider<CoroutineDispatcher> dispatcher;

  public ModifyEventShortUrlUseCase_Factory(Provider<ScheduleRepository> scheduleRepository,
      Provider<CoroutineDispatcher> dispatcher) {
    this.scheduleRepository = scheduleRepository;
    this.dispatcher = dispatcher;
  }

  @Override
  public ModifyEventShortUrlUseCase get() {
    // A null provider field throws NullPointerException here, before the use case constructor
    // runs.
    return newInstance(scheduleRepository.get(), dispatcher.get());
  }

  public static ModifyEventShortUrlUseCase_Factory create(
      Provider<ScheduleRepository> scheduleRepository,
      Provider<CoroutineDispatcher> dispatcher) {
    return new ModifyEventShortUrlUseCase_Factory(scheduleRepository, dispatcher);
  }

  public static ModifyEventShortUrlUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ScheduleRepository> scheduleRepository,
      javax.inject.Provider<CoroutineDispatcher> dispatcher) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider once, then stored the
    // same way as those given to create().
    return new ModifyEventShortUrlUseCase_Factory(Providers.asDaggerProvider(scheduleRepository), Providers.asDaggerProvider(dispatcher));
  }

  public static ModifyEventShortUrlUseCase newInstance(ScheduleRepository scheduleRepository,
      CoroutineDispatcher dispatcher) {
    // Forwards both arguments unchanged, with no checks.
    return new ModifyEventShortUrlUseCase(scheduleRepository, dispatcher);
  }
}
