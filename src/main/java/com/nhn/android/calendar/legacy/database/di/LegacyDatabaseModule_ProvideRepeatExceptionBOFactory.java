/*
 * Supplies RepeatExceptionBO to the Dagger graph by delegating to
 * LegacyDatabaseModule.provideRepeatExceptionBO. The empty ScopeMetadata leaves the binding
 * unscoped, so each get() call goes back to the module.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideRepeatExceptionBOFactory implements Factory<RepeatExceptionBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideRepeatExceptionBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public RepeatExceptionBO get() {
    return provideRepeatExceptionBO(module);
  }

  public static LegacyDatabaseModule_ProvideRepeatExceptionBOFactory create(
      LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideRepeatExceptionBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws rather than
   * letting null into the graph.
   */
  public static RepeatExceptionBO provideRepeatExceptionBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatExceptionBO());
  }
}
