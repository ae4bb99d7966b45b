/*
 * Builds DefaultDiarySettingRepository instances for Dagger from a DiaryPreference, a
 * DiaryAlarmManager and the IoDispatcher-qualified coroutine dispatcher. The providers are only
 * stored at construction. Each get call resolves them left to right (preference, alarm manager,
 * dispatcher) and passes the values to newInstance. newInstance is the one place in this factory
 * that calls the repository constructor, and it can also be used directly with ready values.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.DiaryPreference;
import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryAlarmManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only the dispatcher dependency carries a qualifier, IoDispatcher. get itself never reuses an
 * instance.
 */
@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultDiarySettingRepository_Factory
    implements Factory<DefaultDiarySettingRepository> {
  private final Provider<DiaryPreference> diaryPreferenceProvider;

  /**
   * Resolved once per get call and handed to the repository along with the preference.
   */
  private final Provider<DiaryAlarmManager> diaryAlarmManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultDiarySettingRepository_Factory(
      Provider<DiaryPreference> diaryPreferenceProvider,
      Provider<DiaryAlarmManager> diaryAlarmManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.diaryPreferenceProvider = diaryPreferenceProvider;
    this.diaryAlarmManagerProvider = diaryAlarmManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Arguments are evaluated left to right, so a provider that fails here leaves the later
   * providers uncalled, and no repository is returned.
   */
  @Override
  public DefaultDiarySettingRepository get() {
    return newInstance(
        diaryPreferenceProvider.get(), diaryAlarmManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDiarySettingRepository_Factory create(
      Provider<DiaryPreference> diaryPreferenceProvider,
      Provider<DiaryAlarmManager> diaryAlarmManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDiarySettingRepository_Factory(
        diaryPreferenceProvider, diaryAlarmManagerProvider, ioDispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider; otherwise the same as
   * create.
   */
  public static DefaultDiarySettingRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<DiaryPreference> diaryPreferenceProvider,
      javax.inject.Provider<DiaryAlarmManager> diaryAlarmManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDiarySettingRepository_Factory(
        Providers.asDaggerProvider(diaryPreferenceProvider),
        Providers.asDaggerProvider(diaryAlarmManagerProvider),
        Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static DefaultDiarySettingRepository newInstance(
      DiaryPreference diaryPreference,
      DiaryAlarmManager diaryAlarmManager,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultDiarySettingRepository(diaryPreference, diaryAlarmManager, ioDispatcher);
  }
}
