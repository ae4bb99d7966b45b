/*
 * Fills SettingAlarmPresenter's injected fields from two providers. injectMembers asks each
 * provider for a value at the moment of injection and assigns it through the static helpers, which
 * write the presenter's package-visible fields directly, so each presenter receives whatever the
 * providers return at that time.
 */
package com.nhn.android.calendar.ui.setting.alarm;

import android.content.Context;

import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAlarmPresenter_MembersInjector implements MembersInjector<SettingAlarmPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppNotiChannelSupport> notiChannelSupportProvider;

  public SettingAlarmPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<AppNotiChannelSupport> notiChannelSupportProvider) {
    this.contextProvider = contextProvider;
    this.notiChannelSupportProvider = notiChannelSupportProvider;
  }

  /**
   * Factory equivalent to the constructor, used where a MembersInjector is needed.
   */
  public static MembersInjector<SettingAlarmPresenter> create(
      Provider<Context> contextProvider, Provider<AppNotiChannelSupport> notiChannelSupportProvider) {
    return new SettingAlarmPresenter_MembersInjector(contextProvider, notiChannelSupportProvider);
  }

  @Override
  public void injectMembers(SettingAlarmPresenter instance) {
    // Context is assigned first, then notiChannelSupport; each get call happens during this
    // injection, not when the injector was created.
    injectContext(instance, contextProvider.get());
    injectNotiChannelSupport(instance, notiChannelSupportProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to be non-private and this class to be in
   * the same package.
   */
  public static void injectContext(SettingAlarmPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNotiChannelSupport(SettingAlarmPresenter instance,
      AppNotiChannelSupport notiChannelSupport) {
    instance.notiChannelSupport = notiChannelSupport;
  }
}
