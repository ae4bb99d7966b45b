/*
 * Builds DefaultWidgetConfigurationRepository from four data sources: the widget DAO, the widget
 * theme selection DAO, LoginCalendarDAO and LoginDdayDAO. The providers are fixed at construction.
 * get() resolves all four and passes them to newInstance, which calls the repository constructor,
 * so each call yields a separate repository.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.login.LoginDdayDAO;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata: the binding is unscoped, and each of the four inputs is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultWidgetConfigurationRepository_Factory implements Factory<DefaultWidgetConfigurationRepository> {
  /**
   * Fields follow the constructor parameter order, which create, createFromJavaxProviders, get and
   * newInstance all repeat. Because the four types differ, a mismatch among them shows up as a
   * compile error.
   */
  private final Provider<WidgetDAO> widgetDAOProvider;

  private final Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider;

  private final Provider<LoginCalendarDAO> loginCalendarDAOProvider;

  private final Provider<LoginDdayDAO> loginDdayDAOProvider;

  public DefaultWidgetConfigurationRepository_Factory(Provider<WidgetDAO> widgetDAOProvider,
      Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider,
      Provider<LoginCalendarDAO> loginCalendarDAOProvider,
      Provider<LoginDdayDAO> loginDdayDAOProvider) {
    this.widgetDAOProvider = widgetDAOProvider;
    this.widgetThemeSelectionDAOProvider = widgetThemeSelectionDAOProvider;
    this.loginCalendarDAOProvider = loginCalendarDAOProvider;
    this.loginDdayDAOProvider = loginDdayDAOProvider;
  }

  @Override
  public DefaultWidgetConfigurationRepository get() {
    // Resolves the four providers again on each call. Whether the DAOs are shared across
    // repositories depends on how their own providers are bound.
    return newInstance(widgetDAOProvider.get(), widgetThemeSelectionDAOProvider.get(), loginCalendarDAOProvider.get(), loginDdayDAOProvider.get());
  }

  public static DefaultWidgetConfigurationRepository_Factory create(
      Provider<WidgetDAO> widgetDAOProvider,
      Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider,
      Provider<LoginCalendarDAO> loginCalendarDAOProvider,
      Provider<LoginDdayDAO> loginDdayDAOProvider) {
    return new DefaultWidgetConfigurationRepository_Factory(widgetDAOProvider, widgetThemeSelectionDAOProvider, loginCalendarDAOProvider, loginDdayDAOProvider);
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before handing it to the
   * constructor.
   */
  public static DefaultWidgetConfigurationRepository_Factory createFromJavaxProviders(
      javax.inject.Provider<WidgetDAO> widgetDAOProvider,
      javax.inject.Provider<WidgetThemeSelectionDAO> widgetThemeSelectionDAOProvider,
      javax.inject.Provider<LoginCalendarDAO> loginCalendarDAOProvider,
      javax.inject.Provider<LoginDdayDAO> loginDdayDAOProvider) {
    return new DefaultWidgetConfigurationRepository_Factory(Providers.asDaggerProvider(widgetDAOProvider), Providers.asDaggerProvider(widgetThemeSelectionDAOProvider), Providers.asDaggerProvider(loginCalendarDAOProvider), Providers.asDaggerProvider(loginDdayDAOProvider));
  }

  /**
   * Direct construction from resolved DAOs; get() routes through here.
   */
  public static DefaultWidgetConfigurationRepository newInstance(WidgetDAO widgetDAO,
      WidgetThemeSelectionDAO widgetThemeSelectionDAO, LoginCalendarDAO loginCalendarDAO,
      LoginDdayDAO loginDdayDAO) {
    return new DefaultWidgetConfigurationRepository(widgetDAO, widgetThemeSelectionDAO, loginCalendarDAO, loginDdayDAO);
  }
}
