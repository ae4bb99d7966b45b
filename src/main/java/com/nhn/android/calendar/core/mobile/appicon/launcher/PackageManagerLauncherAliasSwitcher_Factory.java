/*
 * Supplies PackageManagerLauncherAliasSwitcher instances built from the Context bound under Hilt's
 * ApplicationContext qualifier. With no scope declared, get() resolves the context provider and
 * constructs a new switcher every time it is called.
 */
package com.nhn.android.calendar.core.mobile.appicon.launcher;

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
public final class PackageManagerLauncherAliasSwitcher_Factory implements Factory<PackageManagerLauncherAliasSwitcher> {
  /**
   * Holds the provider, not the Context, so resolution waits until get() runs.
   */
  private final Provider<Context> contextProvider;

  public PackageManagerLauncherAliasSwitcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManagerLauncherAliasSwitcher get() {
    return newInstance(contextProvider.get());
  }

  public static PackageManagerLauncherAliasSwitcher_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject.Provider via Providers.asDaggerProvider, while the other overload
    // takes Dagger's Provider as is.
    return new PackageManagerLauncherAliasSwitcher_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PackageManagerLauncherAliasSwitcher_Factory create(
      Provider<Context> contextProvider) {
    return new PackageManagerLauncherAliasSwitcher_Factory(contextProvider);
  }

  /**
   * Single place where the switcher is constructed, shared by get() and direct callers.
   */
  public static PackageManagerLauncherAliasSwitcher newInstance(Context context) {
    return new PackageManagerLauncherAliasSwitcher(context);
  }
}
