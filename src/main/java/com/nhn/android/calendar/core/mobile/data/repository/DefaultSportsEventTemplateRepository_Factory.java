/*
 * Dagger factory for DefaultSportsEventTemplateRepository, whose only input is a
 * SportsEventTemplateDAO. The DAO provider is stored at construction and read once per get(),
 * which then builds a fresh repository through newInstance.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSportsEventTemplateRepository_Factory implements Factory<DefaultSportsEventTemplateRepository> {
  private final Provider<SportsEventTemplateDAO> sportsEventTemplateDAOProvider;

  public DefaultSportsEventTemplateRepository_Factory(
      Provider<SportsEventTemplateDAO> sportsEventTemplateDAOProvider) {
    this.sportsEventTemplateDAOProvider = sportsEventTemplateDAOProvider;
  }

  @Override
  public DefaultSportsEventTemplateRepository get() {
    // There is no caching here: two get() calls return two separate repository objects, even if
    // the DAO provider returns the same DAO both times.
    return newInstance(sportsEventTemplateDAOProvider.get());
  }

  public static DefaultSportsEventTemplateRepository_Factory create(
      Provider<SportsEventTemplateDAO> sportsEventTemplateDAOProvider) {
    return new DefaultSportsEventTemplateRepository_Factory(sportsEventTemplateDAOProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so this path and create end
   * with the same stored field type.
   */
  public static DefaultSportsEventTemplateRepository_Factory createFromJavax(
      javax.inject.Provider<SportsEventTemplateDAO> sportsEventTemplateDAOProvider) {
    return new DefaultSportsEventTemplateRepository_Factory(Providers.asDaggerProvider(sportsEventTemplateDAOProvider));
  }

  public static DefaultSportsEventTemplateRepository newInstance(
      SportsEventTemplateDAO sportsEventTemplateDAO) {
    return new DefaultSportsEventTemplateRepository(sportsEventTemplateDAO);
  }
}
