package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.TodoBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacyDatabaseModule_ProvideTodoBOFactory implements Factory<TodoBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideTodoBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public TodoBO get() {
    return provideTodoBO(module);
  }

  public static LegacyDatabaseModule_ProvideTodoBOFactory create(LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideTodoBOFactory(module);
  }

  public static TodoBO provideTodoBO(LegacyDatabaseModule instance) {
    // A null result from the module makes Dagger's precondition check throw, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoBO());
  }
}
