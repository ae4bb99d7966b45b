/*
 * Builds DefaultEventTemplateRepository instances for Dagger from a single
 * ReservationEventTemplateDAO provider. The provider is stored at construction and resolved on
 * each get call, and newInstance wraps the resulting DAO in a new repository.
 * createWithJavaxProviders first adapts a javax.inject provider with Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultEventTemplateRepository_Factory
    implements Factory<DefaultEventTemplateRepository> {
  private final Provider<ReservationEventTemplateDAO> reservationEventTemplateDaoProvider;

  public DefaultEventTemplateRepository_Factory(
      Provider<ReservationEventTemplateDAO> reservationEventTemplateDaoProvider) {
    this.reservationEventTemplateDaoProvider = reservationEventTemplateDaoProvider;
  }

  /**
   * Nothing is cached: each call asks the provider for the DAO and constructs another repository
   * around it.
   */
  @Override
  public DefaultEventTemplateRepository get() {
    return newInstance(reservationEventTemplateDaoProvider.get());
  }

  public static DefaultEventTemplateRepository_Factory create(
      Provider<ReservationEventTemplateDAO> reservationEventTemplateDaoProvider) {
    return new DefaultEventTemplateRepository_Factory(reservationEventTemplateDaoProvider);
  }

  public static DefaultEventTemplateRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<ReservationEventTemplateDAO> reservationEventTemplateDaoProvider) {
    return new DefaultEventTemplateRepository_Factory(
        Providers.asDaggerProvider(reservationEventTemplateDaoProvider));
  }

  /**
   * Use directly when a DAO is already at hand; get delegates here.
   */
  public static DefaultEventTemplateRepository newInstance(ReservationEventTemplateDAO reservationEventTemplateDao) {
    return new DefaultEventTemplateRepository(reservationEventTemplateDao);
  }
}
