/*
 * Dagger factory for the StartingAlertFlowManager binding. get() and the static provide method
 * both call the module's provider method and null-check its result. The factory keeps no instance
 * of its own, so each get() call produces a fresh manager.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow.di;

import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StartAlertFlowModule_ProvideStartingAlertFlowManagerFactory implements Factory<StartingAlertFlowManager> {
  private final StartAlertFlowModule module;

  public StartAlertFlowModule_ProvideStartingAlertFlowManagerFactory(
      StartAlertFlowModule module) {
    this.module = module;
  }

  @Override
  public StartingAlertFlowManager get() {
    return provideStartingAlertFlowManager(module);
  }

  public static StartAlertFlowModule_ProvideStartingAlertFlowManagerFactory create(
      StartAlertFlowModule module) {
    return new StartAlertFlowModule_ProvideStartingAlertFlowManagerFactory(module);
  }

  public static StartingAlertFlowManager provideStartingAlertFlowManager(
      StartAlertFlowModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // so the failure shows up at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideStartingAlertFlowManager());
  }
}
