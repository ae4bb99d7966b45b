/*
 * Builds AppNotiChannelSupport objects for dependency injection, each from a Context taken from
 * the held Provider. get and provideInstance make a fresh instance on every call and read the
 * Context at that moment. newInstance skips the Provider when a Context is already in hand.
 */
package com.nhn.android.calendar.ui.notification.channel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotiChannelSupport_Factory implements Factory<AppNotiChannelSupport> {
  private final Provider<Context> contextProvider;

  public AppNotiChannelSupport_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNotiChannelSupport get() {
    return provideInstance(contextProvider);
  }

  public static AppNotiChannelSupport_Factory create(Provider<Context> contextProvider) {
    return new AppNotiChannelSupport_Factory(contextProvider);
  }

  public static AppNotiChannelSupport newInstance(Context context) {
    return new AppNotiChannelSupport(context);
  }

  public static AppNotiChannelSupport provideInstance(Provider<Context> contextProvider) {
    return new AppNotiChannelSupport(contextProvider.get());
  }
}
