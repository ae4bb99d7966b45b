/*
 * Supplies the Synchronizer binding for Dagger by delegating to SyncModule.provideSynchronizer
 * with a ChangeLogBO and an application Context resolved from providers. get and the static
 * provideSynchronizer share one path, so the module method runs on each get call and its result
 * must not be null.
 */
package com.nhn.android.calendar.work.mobile.sync.di;

import android.content.Context;

import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata; get itself keeps no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SyncModule_ProvideSynchronizerFactory implements Factory<Synchronizer> {
  /**
   * The module is held directly rather than through a provider because provideSynchronizer is
   * called on this instance.
   */
  private final SyncModule module;

  private final Provider<ChangeLogBO> changeLogBOProvider;

  private final Provider<Context> contextProvider;

  public SyncModule_ProvideSynchronizerFactory(SyncModule module,
      Provider<ChangeLogBO> changeLogBOProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.changeLogBOProvider = changeLogBOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Synchronizer get() {
    // ChangeLogBO is resolved before Context and both are passed to the static helper.
    return provideSynchronizer(module, changeLogBOProvider.get(), contextProvider.get());
  }

  public static SyncModule_ProvideSynchronizerFactory create(SyncModule module,
      Provider<ChangeLogBO> changeLogBOProvider, Provider<Context> contextProvider) {
    return new SyncModule_ProvideSynchronizerFactory(module, changeLogBOProvider, contextProvider);
  }

  public static SyncModule_ProvideSynchronizerFactory createFromJavaxProviders(
      SyncModule module, javax.inject.Provider<ChangeLogBO> changeLogBOProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new SyncModule_ProvideSynchronizerFactory(module, Providers.asDaggerProvider(changeLogBOProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static Synchronizer provideSynchronizer(SyncModule instance, ChangeLogBO changeLogBO,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Synchronizer
    // never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSynchronizer(changeLogBO, context));
  }
}
