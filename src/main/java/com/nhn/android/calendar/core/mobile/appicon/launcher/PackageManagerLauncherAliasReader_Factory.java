/*
 * Supplies PackageManagerLauncherAliasReader instances, each built from the Context bound under
 * Hilt's ApplicationContext qualifier. The context provider is held until get(), which resolves it
 * and constructs a new reader on every call because no scope is declared.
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
public final class PackageManagerLauncherAliasReader_Factory implements Factory<PackageManagerLauncherAliasReader> {
  /**
   * Resolved on each get(), and bound to the ApplicationContext qualifier rather than any Context.
   */
  private final Provider<Context> contextProvider;

  public PackageManagerLauncherAliasReader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManagerLauncherAliasReader get() {
    return newInstance(contextProvider.get());
  }

  public static PackageManagerLauncherAliasReader_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    // Converts the javax.inject.Provider with Providers.asDaggerProvider before building the
    // factory.
    return new PackageManagerLauncherAliasReader_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PackageManagerLauncherAliasReader_Factory create(
      Provider<Context> contextProvider) {
    return new PackageManagerLauncherAliasReader_Factory(contextProvider);
  }

  /**
   * Direct construction path, also used by get().
   */
  public static PackageManagerLauncherAliasReader newInstance(Context context) {
    return new PackageManagerLauncherAliasReader(context);
  }
}
