package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TodoHomeActivity_MembersInjector implements MembersInjector<TodoHomeActivity> {
  /**
   * Queried once per injectMembers call; whether it yields a shared or a new Synchronizer depends
   * on how that binding is scoped.
   */
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public TodoHomeActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<TodoHomeActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new TodoHomeActivity_MembersInjector(synchronizerProvider, calendarNavigatorProvider);
  }

  public static MembersInjector<TodoHomeActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new TodoHomeActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  @Override
  public void injectMembers(TodoHomeActivity instance) {
    // The base class field is set before the subclass field, which keeps superclass-first
    // injection order.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeActivity.calendarNavigator")
  public static void injectCalendarNavigator(TodoHomeActivity instance,
      CalendarNavigator calendarNavigator) {
    // Writes the field directly, so calendarNavigator must stay reachable from this package and
    // cannot be private.
    instance.calendarNavigator = calendarNavigator;
  }
}
