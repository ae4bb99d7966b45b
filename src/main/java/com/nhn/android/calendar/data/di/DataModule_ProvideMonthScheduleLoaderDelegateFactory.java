/*
 * Provides MonthScheduleLoaderDelegate to Dagger by calling DataModule's no-argument
 * provideMonthScheduleLoaderDelegate. Unlike a factory that takes a dependency, it holds only the
 * module, so there is no provider to query and no javax-provider factory method.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideMonthScheduleLoaderDelegateFactory implements Factory<MonthScheduleLoaderDelegate> {
  private final DataModule module;

  public DataModule_ProvideMonthScheduleLoaderDelegateFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public MonthScheduleLoaderDelegate get() {
    // Every call invokes the module again; the factory caches nothing.
    return provideMonthScheduleLoaderDelegate(module);
  }

  public static DataModule_ProvideMonthScheduleLoaderDelegateFactory create(DataModule module) {
    return new DataModule_ProvideMonthScheduleLoaderDelegateFactory(module);
  }

  public static MonthScheduleLoaderDelegate provideMonthScheduleLoaderDelegate(DataModule instance) {
    // A null result raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMonthScheduleLoaderDelegate());
  }
}
