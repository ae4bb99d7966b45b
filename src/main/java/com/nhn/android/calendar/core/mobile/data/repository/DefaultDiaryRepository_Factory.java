/*
 * Builds DefaultDiaryRepository instances for Dagger from a DiaryDAO, an EventDbUpdater and the
 * IoDispatcher-qualified coroutine dispatcher. The constructor and both create methods just store
 * providers. get resolves all three in declaration order on each call and passes them to
 * newInstance, which calls the repository constructor in the same order. createWithJavaxProviders
 * differs from create only in adapting javax.inject providers through Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO;
import com.nhn.android.calendar.legacy.database.EventDbUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultDiaryRepository_Factory implements Factory<DefaultDiaryRepository> {
  private final Provider<DiaryDAO> diaryDaoProvider;

  /**
   * Resolved on each get call, like the DAO provider; this factory never holds an EventDbUpdater
   * itself.
   */
  private final Provider<EventDbUpdater> eventDbUpdaterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultDiaryRepository_Factory(
      Provider<DiaryDAO> diaryDaoProvider,
      Provider<EventDbUpdater> eventDbUpdaterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.diaryDaoProvider = diaryDaoProvider;
    this.eventDbUpdaterProvider = eventDbUpdaterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds a new repository on every call. Arguments are evaluated left to right, so an exception
   * from any provider stops construction and the providers after it are not called.
   */
  @Override
  public DefaultDiaryRepository get() {
    return newInstance(
        diaryDaoProvider.get(), eventDbUpdaterProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDiaryRepository_Factory create(
      Provider<DiaryDAO> diaryDaoProvider,
      Provider<EventDbUpdater> eventDbUpdaterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDiaryRepository_Factory(
        diaryDaoProvider, eventDbUpdaterProvider, ioDispatcherProvider);
  }

  public static DefaultDiaryRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<DiaryDAO> diaryDaoProvider,
      javax.inject.Provider<EventDbUpdater> eventDbUpdaterProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDiaryRepository_Factory(
        Providers.asDaggerProvider(diaryDaoProvider),
        Providers.asDaggerProvider(eventDbUpdaterProvider),
        Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Bypasses the providers entirely. Any change to the repository constructor's parameters has to
   * be reflected here and in get.
   */
  public static DefaultDiaryRepository newInstance(
      DiaryDAO diaryDao, EventDbUpdater eventDbUpdater, CoroutineDispatcher ioDispatcher) {
    return new DefaultDiaryRepository(diaryDao, eventDbUpdater, ioDispatcher);
  }
}
