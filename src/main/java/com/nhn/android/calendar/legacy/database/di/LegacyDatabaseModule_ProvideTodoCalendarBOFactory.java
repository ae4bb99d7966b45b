package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacyDatabaseModule_ProvideTodoCalendarBOFactory implements Factory<TodoCalendarBO> {
  private final LegacyDatabaseModule module;

  public LegacyDatabaseModule_ProvideTodoCalendarBOFactory(LegacyDatabaseModule module) {
    this.module = module;
  }

  @Override
  public TodoCalendarBO get() {
    return provideTodoCalendarBO(module);
  }

  public static LegacyDatabaseModule_ProvideTodoCalendarBOFactory create(
      LegacyDatabaseModule module) {
    return new LegacyDatabaseModule_ProvideTodoCalendarBOFactory(module);
  }

  public static TodoCalendarBO provideTodoCalendarBO(LegacyDatabaseModule instance) {
    // If the module returns null, this throws instead of passing the null on to whatever is being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoCalendarBO());
  }
}
