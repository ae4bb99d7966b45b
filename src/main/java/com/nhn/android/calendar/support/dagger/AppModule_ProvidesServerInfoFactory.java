/*
 * Supplies ServerInfo by calling AppModule.providesServerInfo, which takes no arguments, and
 * rejects a null result.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.common.ServerInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded only as metadata. This class keeps no ServerInfo, so each get() calls the
 * module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesServerInfoFactory implements Factory<ServerInfo> {
  private final AppModule module;

  public AppModule_ProvidesServerInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServerInfo get() {
    return provideServerInfo(module);
  }

  public static AppModule_ProvidesServerInfoFactory create(AppModule module) {
    return new AppModule_ProvidesServerInfoFactory(module);
  }

  /**
   * The helper is named provideServerInfo but calls providesServerInfo on the module. It throws
   * NullPointerException if the module returns null.
   */
  public static ServerInfo provideServerInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesServerInfo());
  }
}
