/*
 * Dagger factory for AppInfo: get() delegates to the module and rejects a null result. The
 * singleton scope recorded in ScopeMetadata is applied by the component rather than here, since
 * this factory calls the module on every get().
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.common.AppInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final AppModule module;

  public AppModule_ProvideAppInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppInfo get() {
    return proxyProvideAppInfo(module);
  }

  public static AppModule_ProvideAppInfoFactory create(AppModule module) {
    return new AppModule_ProvideAppInfoFactory(module);
  }

  public static AppInfo proxyProvideAppInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo());
  }
}
