/*
 * Builds DefaultEventRepository instances for Dagger from an EventDAO and a LoginRepository.
 * Neither dependency is qualified, and no dispatcher is injected. get resolves both providers on
 * each call and passes the values through newInstance to the repository constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultEventRepository_Factory implements Factory<DefaultEventRepository> {
  private final Provider<EventDAO> eventDaoProvider;

  /**
   * Resolved fresh on each get call, like the DAO provider; the factory holds no login state of
   * its own.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  public DefaultEventRepository_Factory(
      Provider<EventDAO> eventDaoProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public DefaultEventRepository get() {
    return newInstance(eventDaoProvider.get(), loginRepositoryProvider.get());
  }

  public static DefaultEventRepository_Factory create(
      Provider<EventDAO> eventDaoProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new DefaultEventRepository_Factory(eventDaoProvider, loginRepositoryProvider);
  }

  /**
   * Adapts the two javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static DefaultEventRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<EventDAO> eventDaoProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    return new DefaultEventRepository_Factory(
        Providers.asDaggerProvider(eventDaoProvider), Providers.asDaggerProvider(loginRepositoryProvider));
  }

  /**
   * Builds the repository from ready objects, skipping the providers.
   */
  public static DefaultEventRepository newInstance(
      EventDAO eventDao, LoginRepository loginRepository) {
    return new DefaultEventRepository(eventDao, loginRepository);
  }
}
