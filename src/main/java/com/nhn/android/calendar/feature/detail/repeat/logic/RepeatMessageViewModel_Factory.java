/*
 * Builds RepeatMessageViewModel from a Context provider, which the qualifier metadata marks as the
 * application context. get asks the provider on each call and passes the context to the
 * constructor. createFromJavaxProvider first wraps a javax provider as a Dagger provider.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepeatMessageViewModel_Factory implements Factory<RepeatMessageViewModel> {
  private final Provider<Context> contextProvider;

  public RepeatMessageViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RepeatMessageViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static RepeatMessageViewModel_Factory create(Provider<Context> contextProvider) {
    return new RepeatMessageViewModel_Factory(contextProvider);
  }

  public static RepeatMessageViewModel_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new RepeatMessageViewModel_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Static entry point for building the view model when a context is already in hand, without
   * going through a provider.
   */
  public static RepeatMessageViewModel newInstance(Context context) {
    return new RepeatMessageViewModel(context);
  }
}
