/*
 * Builds a DefaultRecommendEventRepository from an EventDAO supplied by a provider. The scope
 * metadata is empty, so the binding is unscoped and each get() constructs a new repository.
 */
package com.nhn.android.calendar.data.repository;

import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultRecommendEventRepository_Factory implements Factory<DefaultRecommendEventRepository> {
  private final Provider<EventDAO> eventDaoProvider;

  public DefaultRecommendEventRepository_Factory(Provider<EventDAO> eventDaoProvider) {
    this.eventDaoProvider = eventDaoProvider;
  }

  @Override
  public DefaultRecommendEventRepository get() {
    // Asks the provider for an EventDAO on every call and constructs a fresh repository from it.
    return newInstance(eventDaoProvider.get());
  }

  public static DefaultRecommendEventRepository_Factory create(
      Provider<EventDAO> eventDaoProvider) {
    return new DefaultRecommendEventRepository_Factory(eventDaoProvider);
  }

  public static DefaultRecommendEventRepository_Factory create(
      javax.inject.Provider<EventDAO> eventDaoProvider) {
    // The javax overload wraps its argument with Providers.asDaggerProvider, so both create paths
    // end in the same constructor.
    return new DefaultRecommendEventRepository_Factory(Providers.asDaggerProvider(eventDaoProvider));
  }

  public static DefaultRecommendEventRepository newInstance(EventDAO eventDao) {
    // Calls the constructor directly and does no null check, unlike module-provided bindings.
    return new DefaultRecommendEventRepository(eventDao);
  }
}
