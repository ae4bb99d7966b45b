/*
 * Builds HasDeletableRecurringExceptionUseCase instances for Dagger from two injected providers,
 * one for the repeat-exception DAO and one for a coroutine dispatcher. The QualifierMetadata entry
 * records that the dispatcher binding carries the IoDispatcher qualifier, so the graph supplies
 * that qualified dispatcher rather than an unqualified one. Either create overload stores the
 * providers, and get passes their current values to newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase;

import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;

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
    "rawtypes"
})
public final class HasDeletableRecurringExceptionUseCase_Factory implements Factory<HasDeletableRecurringExceptionUseCase> {
  // Resolved again on every get call; this factory caches no DAO of its own.
  private final Provider<RepeatExceptionDAO> repeatExceptionDao;

  private final Provider<CoroutineDispatcher> ioDispatcher;

  public HasDeletableRecurringExceptionUseCase_Factory(
      Provider<RepeatExceptionDAO> repeatExceptionDao,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.repeatExceptionDao = repeatExceptionDao;
    this.ioDispatcher = ioDispatcher;
  }

  // Each call builds a new use case, pulling the DAO first and then the dispatcher, in the same
  // order as the constructor arguments.
  @Override
  public HasDeletableRecurringExceptionUseCase get() {
    return newInstance(repeatExceptionDao.get(), ioDispatcher.get());
  }

  // Adapts javax.inject providers to Dagger's Provider type so both overloads yield the same kind
  // of factory.
  public static HasDeletableRecurringExceptionUseCase_Factory create(
      javax.inject.Provider<RepeatExceptionDAO> repeatExceptionDao,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    return new HasDeletableRecurringExceptionUseCase_Factory(Providers.asDaggerProvider(repeatExceptionDao), Providers.asDaggerProvider(ioDispatcher));
  }

  public static HasDeletableRecurringExceptionUseCase_Factory create(
      Provider<RepeatExceptionDAO> repeatExceptionDao,
      Provider<CoroutineDispatcher> ioDispatcher) {
    return new HasDeletableRecurringExceptionUseCase_Factory(repeatExceptionDao, ioDispatcher);
  }

  // Static, so callers that already hold both dependencies can build the use case without any
  // provider.
  public static HasDeletableRecurringExceptionUseCase newInstance(
      RepeatExceptionDAO repeatExceptionDao, CoroutineDispatcher ioDispatcher) {
    return new HasDeletableRecurringExceptionUseCase(repeatExceptionDao, ioDispatcher);
  }
}
