/*
 * Builds HabitDetailViewModel instances for dependency injection from four providers: a sticker
 * manager, the habit use cases, a reminder option value manager and a coroutine dispatcher. The
 * @QualifierMetadata entry records that the dispatcher is the one bound under the IoDispatcher
 * qualifier. get pulls one value from each provider and passes them in constructor order to
 * newInstance, the only place the constructor is called. create and createFromJavaxProviders are
 * two ways to build the factory, and the second wraps javax.inject providers first.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic;

import com.nhn.android.calendar.core.mobile.domain.habit.HabitUseCases;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class HabitDetailViewModel_Factory implements Factory<HabitDetailViewModel> {
  /**
   * Providers are held rather than values, so each get call asks them again; whether that yields
   * the same object depends on how each provider is bound.
   */
  private final Provider<StickerManager> stickerManagerProvider;

  private final Provider<HabitUseCases> habitUseCasesProvider;

  private final Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public HabitDetailViewModel_Factory(Provider<StickerManager> stickerManagerProvider,
      Provider<HabitUseCases> habitUseCasesProvider,
      Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.stickerManagerProvider = stickerManagerProvider;
    this.habitUseCasesProvider = habitUseCasesProvider;
    this.reminderOptionValueManagerProvider = reminderOptionValueManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public HabitDetailViewModel get() {
    return newInstance(stickerManagerProvider.get(), habitUseCasesProvider.get(), reminderOptionValueManagerProvider.get(), coroutineDispatcherProvider.get());
  }

  public static HabitDetailViewModel_Factory create(
      Provider<StickerManager> stickerManagerProvider,
      Provider<HabitUseCases> habitUseCasesProvider,
      Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new HabitDetailViewModel_Factory(stickerManagerProvider, habitUseCasesProvider, reminderOptionValueManagerProvider, coroutineDispatcherProvider);
  }

  public static HabitDetailViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<StickerManager> stickerManagerProvider,
      javax.inject.Provider<HabitUseCases> habitUseCasesProvider,
      javax.inject.Provider<ReminderOptionValueManager> reminderOptionValueManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, so both creation paths store
    // the same Dagger Provider type.
    return new HabitDetailViewModel_Factory(Providers.asDaggerProvider(stickerManagerProvider), Providers.asDaggerProvider(habitUseCasesProvider), Providers.asDaggerProvider(reminderOptionValueManagerProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  public static HabitDetailViewModel newInstance(StickerManager stickerManager,
      HabitUseCases habitUseCases, ReminderOptionValueManager reminderOptionValueManager,
      CoroutineDispatcher coroutineDispatcher) {
    return new HabitDetailViewModel(stickerManager, habitUseCases, reminderOptionValueManager, coroutineDispatcher);
  }
}
