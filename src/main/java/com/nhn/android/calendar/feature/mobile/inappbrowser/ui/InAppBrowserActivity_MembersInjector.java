package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import com.nhn.android.calendar.core.common.AppInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

/**
 * Injects the AppInfo field of InAppBrowserActivity, reading a fresh value from its provider on
 * each injectMembers call.
 */
@QualifierMetadata
@DaggerGenerated
public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
  private final Provider<AppInfo> appInfoProvider;

  public InAppBrowserActivity_MembersInjector(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type, while the overload below keeps a
   * Dagger provider as it is.
   */
  public static MembersInjector<InAppBrowserActivity> create(
      javax.inject.Provider<AppInfo> appInfoProvider) {
    return new InAppBrowserActivity_MembersInjector(Providers.asDaggerProvider(appInfoProvider));
  }

  public static MembersInjector<InAppBrowserActivity> create(
      Provider<AppInfo> appInfoProvider) {
    return new InAppBrowserActivity_MembersInjector(appInfoProvider);
  }

  @Override
  public void injectMembers(InAppBrowserActivity instance) {
    injectAppInfo(instance, appInfoProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity.appInfo")
  public static void injectAppInfo(InAppBrowserActivity instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
