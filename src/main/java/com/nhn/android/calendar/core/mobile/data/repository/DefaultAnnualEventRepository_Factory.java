/*
 * Dagger factory building DefaultAnnualEventRepository from one AnnualEventDAO. The provider
 * captured at construction is consulted in get(), and the resolved DAO flows through newInstance
 * into the repository constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualEventDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAnnualEventRepository_Factory implements Factory<DefaultAnnualEventRepository> {
  private final Provider<AnnualEventDAO> daoProvider;

  public DefaultAnnualEventRepository_Factory(Provider<AnnualEventDAO> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DefaultAnnualEventRepository get() {
    // Every call yields a new repository; whether the DAO is shared follows the provider's scope.
    return newInstance(daoProvider.get());
  }

  public static DefaultAnnualEventRepository_Factory create(Provider<AnnualEventDAO> daoProvider) {
    return new DefaultAnnualEventRepository_Factory(daoProvider);
  }

  public static DefaultAnnualEventRepository_Factory create(
      javax.inject.Provider<AnnualEventDAO> daoProvider) {
    // The javax.inject variant adapts the argument with Providers.asDaggerProvider first.
    return new DefaultAnnualEventRepository_Factory(Providers.asDaggerProvider(daoProvider));
  }

  public static DefaultAnnualEventRepository newInstance(AnnualEventDAO dao) {
    // Static builder for callers that already hold a DAO.
    return new DefaultAnnualEventRepository(dao);
  }
}
