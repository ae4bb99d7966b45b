/*
 * Dagger factory for OpenWebCalManager. It holds a provider of CalendarNavigator and builds a
 * manager around whatever navigator that provider returns. Two static create overloads accept
 * either a Dagger or a javax.inject provider. newInstance lets callers build the manager directly
 * from a navigator.
 */
package com.nhn.android.calendar.common.urlscheme;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenWebCalManager_Factory implements Factory<OpenWebCalManager> {
  private final Provider<CalendarNavigator> navigatorProvider;

  public OpenWebCalManager_Factory(Provider<CalendarNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenWebCalManager get() {
    // ScopeMetadata names no scope, and each get builds a new manager from a freshly provided
    // navigator.
    return newInstance(navigatorProvider.get());
  }

  public static OpenWebCalManager_Factory create(Provider<CalendarNavigator> navigatorProvider) {
    return new OpenWebCalManager_Factory(navigatorProvider);
  }

  public static OpenWebCalManager_Factory create(
      javax.inject.Provider<CalendarNavigator> navigatorProvider) {
    // The javax.inject provider is wrapped as a Dagger provider, so both create overloads end up
    // with the same field type.
    return new OpenWebCalManager_Factory(Providers.asDaggerProvider(navigatorProvider));
  }

  public static OpenWebCalManager newInstance(CalendarNavigator navigator) {
    return new OpenWebCalManager(navigator);
  }
}
