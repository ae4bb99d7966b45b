/*
 * Supplies BuildInfo by calling AppModule.providesBuildInfo, which takes no arguments, and rejects
 * a null result.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.common.BuildInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only recorded as metadata. get() holds no instance and calls the module on each
 * request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesBuildInfoFactory implements Factory<BuildInfo> {
  private final AppModule module;

  public AppModule_ProvidesBuildInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(module);
  }

  public static AppModule_ProvidesBuildInfoFactory create(AppModule module) {
    return new AppModule_ProvidesBuildInfoFactory(module);
  }

  /**
   * The static helper is named provideBuildInfo while the module method it calls is
   * providesBuildInfo, so search for both names when tracing.
   */
  public static BuildInfo provideBuildInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBuildInfo());
  }
}
