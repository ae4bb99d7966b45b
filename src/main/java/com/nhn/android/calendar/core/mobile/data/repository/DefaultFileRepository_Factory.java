/*
 * Produces DefaultFileRepository objects from two providers, one for EventDAO and one for FileDAO,
 * which are stored at construction and queried only when get() is called. create accepts Dagger
 * providers directly, createFromJavax adapts javax.inject providers first, and both end in the
 * same constructor. newInstance lets callers that already hold the two DAOs skip the providers.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultFileRepository_Factory implements Factory<DefaultFileRepository> {
  private final Provider<EventDAO> eventDaoProvider;

  private final Provider<FileDAO> fileDaoProvider;

  public DefaultFileRepository_Factory(Provider<EventDAO> eventDaoProvider,
      Provider<FileDAO> fileDaoProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.fileDaoProvider = fileDaoProvider;
  }

  @Override
  public DefaultFileRepository get() {
    // Java evaluates arguments left to right, so the EventDAO provider is asked before the FileDAO
    // one, and each call gives a fresh repository.
    return newInstance(eventDaoProvider.get(), fileDaoProvider.get());
  }

  public static DefaultFileRepository_Factory create(Provider<EventDAO> eventDaoProvider,
      Provider<FileDAO> fileDaoProvider) {
    return new DefaultFileRepository_Factory(eventDaoProvider, fileDaoProvider);
  }

  public static DefaultFileRepository_Factory createFromJavax(
      javax.inject.Provider<EventDAO> eventDaoProvider,
      javax.inject.Provider<FileDAO> fileDaoProvider) {
    return new DefaultFileRepository_Factory(Providers.asDaggerProvider(eventDaoProvider),
        Providers.asDaggerProvider(fileDaoProvider));
  }

  public static DefaultFileRepository newInstance(EventDAO eventDao, FileDAO fileDao) {
    return new DefaultFileRepository(eventDao, fileDao);
  }
}
