/*
 * Supplies ExternalAccountBO to the Dagger graph by delegating to
 * LegacyDatabaseModule.provideExternalAccountBO. The empty ScopeMetadata leaves the binding
 * unscoped, so each get() call goes back to the module.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideExternalAccountBOFactory implements Factory<ExternalAccountBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideExternalAccountBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public ExternalAccountBO get() {
    return provideExternalAccountBO(module);
  }

  public static LegacyDatabaseModule_ProvideExternalAccountBOFactory create(
      LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideExternalAccountBOFactory(module);
  }

  /**
   * Rejects a null module result through checkNotNullFromProvides, which throws rather than
   * letting null into the graph.
   */
  public static ExternalAccountBO provideExternalAccountBO(LegacyDatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAccountBO());
  }
}
