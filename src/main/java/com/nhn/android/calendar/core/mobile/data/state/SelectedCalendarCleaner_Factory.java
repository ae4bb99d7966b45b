/*
 * Dagger factory for SelectedCalendarCleaner, built from a SelectedCalendarHandler, a
 * CalendarRepository and a CoroutineScope that QualifierMetadata marks as ApplicationScope.
 * ScopeMetadata names Singleton, and Dagger wraps scoped bindings in a caching provider. The
 * factory itself does no caching and would build a new cleaner on every get(). Providers are
 * stored at construction and resolved only inside get().
 */
package com.nhn.android.calendar.core.mobile.data.state;

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
@DaggerGenerated
public final class SelectedCalendarCleaner_Factory implements Factory<SelectedCalendarCleaner> {
  private final Provider<SelectedCalendarHandler> handler;

  private final Provider<CalendarRepository> repository;

  private final Provider<CoroutineScope> scope;

  public SelectedCalendarCleaner_Factory(Provider<SelectedCalendarHandler> handler,
      Provider<CalendarRepository> repository, Provider<CoroutineScope> scope) {
    this.handler = handler;
    this.repository = repository;
    this.scope = scope;
  }

  @Override
  public SelectedCalendarCleaner get() {
    // Arguments are passed in constructor order: handler, repository, scope.
    return newInstance(handler.get(), repository.get(), scope.get());
  }

  public static SelectedCalendarCleaner_Factory create(Provider<SelectedCalendarHandler> handler,
      Provider<CalendarRepository> repository, Provider<CoroutineScope> scope) {
    return new SelectedCalendarCleaner_Factory(handler, repository, scope);
  }

  public static SelectedCalendarCleaner_Factory createFromJavax(
      javax.inject.Provider<SelectedCalendarHandler> handler,
      javax.inject.Provider<CalendarRepository> repository,
      javax.inject.Provider<CoroutineScope> scope) {
    // Adapts each javax provider to Dagger's Provider type so both creation paths share one
    // constructor.
    return new SelectedCalendarCleaner_Factory(Providers.<SelectedCalendarHandler>asDaggerProvider(handler), Providers.<CalendarRepository>asDaggerProvider(repository), Providers.<CoroutineScope>asDaggerProvider(scope));
  }

  public static SelectedCalendarCleaner newInstance(SelectedCalendarHandler handler,
      CalendarRepository repository, CoroutineScope scope) {
    return new SelectedCalendarCleaner(handler, repository, scope);
  }
}
