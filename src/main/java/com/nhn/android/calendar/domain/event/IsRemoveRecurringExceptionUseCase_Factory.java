/*
 * Dagger factory that builds IsRemoveRecurringExceptionUseCase from four injected dependencies: a
 * repeat-exception DAO, two use cases and a coroutine dispatcher. The graph builds the factory
 * with create or createFromJavaxProviders, which only keep the providers. Each later call to get
 * resolves every provider and passes the values to newInstance. No scope is declared, so every get
 * yields a fresh use case instead of a cached one.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.IsRRuleChangedUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.HasDeletableRecurringExceptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher dependency carries the IoDispatcher qualifier, so the graph must supply the
 * dispatcher bound under that qualifier, not an unqualified CoroutineDispatcher.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
public final class IsRemoveRecurringExceptionUseCase_Factory implements Factory<IsRemoveRecurringExceptionUseCase> {
  private final Provider<RepeatExceptionDAO> repeatExceptionDao;

  private final Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCase;

  private final Provider<IsRRuleChangedUseCase> isRRuleChangedUseCase;

  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * Only stores the providers; nothing is resolved until get, so building the factory constructs
   * none of the dependencies.
   */
  public IsRemoveRecurringExceptionUseCase_Factory(
      Provider<RepeatExceptionDAO> repeatExceptionDao,
      Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCase,
      Provider<IsRRuleChangedUseCase> isRRuleChangedUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    this.repeatExceptionDao = repeatExceptionDao;
    this.hasDeletableRecurringExceptionUseCase = hasDeletableRecurringExceptionUseCase;
    this.isRRuleChangedUseCase = isRRuleChangedUseCase;
    this.dispatcher = dispatcher;
  }

  @Override
  public IsRemoveRecurringExceptionUseCase get() {
    // Resolves the four providers in field order on every call and hands the results to
    // newInstance positionally, matching the use case's constructor order.
    return newInstance(repeatExceptionDao.get(), hasDeletableRecurringExceptionUseCase.get(), isRRuleChangedUseCase.get(), dispatcher.get());
  }

  public static IsRemoveRecurringExceptionUseCase_Factory create(
      Provider<RepeatExceptionDAO> repeatExceptionDao,
      Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCase,
      Provider<IsRRuleChangedUseCase> isRRuleChangedUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    return new IsRemoveRecurringExceptionUseCase_Factory(repeatExceptionDao, hasDeletableRecurringExceptionUseCase, isRRuleChangedUseCase, dispatcher);
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type, so callers holding the older
   * interface build the same factory.
   */
  public static IsRemoveRecurringExceptionUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<RepeatExceptionDAO> repeatExceptionDao,
      javax.inject.Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCase,
      javax.inject.Provider<IsRRuleChangedUseCase> isRRuleChangedUseCase,
      javax.inject.Provider<CoroutineDispatcher> dispatcher) {
    return new IsRemoveRecurringExceptionUseCase_Factory(Providers.asDaggerProvider(repeatExceptionDao), Providers.asDaggerProvider(hasDeletableRecurringExceptionUseCase), Providers.asDaggerProvider(isRRuleChangedUseCase), Providers.asDaggerProvider(dispatcher));
  }

  /**
   * Builds the use case from ready instances with no provider lookup; get delegates here, so a
   * constructor change must be mirrored in this signature.
   */
  public static IsRemoveRecurringExceptionUseCase newInstance(RepeatExceptionDAO repeatExceptionDao,
      HasDeletableRecurringExceptionUseCase hasDeletableRecurringExceptionUseCase,
      IsRRuleChangedUseCase isRRuleChangedUseCase, CoroutineDispatcher dispatcher) {
    return new IsRemoveRecurringExceptionUseCase(repeatExceptionDao, hasDeletableRecurringExceptionUseCase, isRRuleChangedUseCase, dispatcher);
  }
}
