/*
 * Supplies CreateRRuleStringWithNewRepeatEndDateTimeUseCase to Dagger through one stateless,
 * shared factory. The use case needs no constructor arguments, so get() simply forwards to
 * newInstance(), which builds a new object on every call.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateRRuleStringWithNewRepeatEndDateTimeUseCase_Factory implements Factory<CreateRRuleStringWithNewRepeatEndDateTimeUseCase> {
  @Override
  public CreateRRuleStringWithNewRepeatEndDateTimeUseCase get() {
    return newInstance();
  }

  public static CreateRRuleStringWithNewRepeatEndDateTimeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateRRuleStringWithNewRepeatEndDateTimeUseCase newInstance() {
    return new CreateRRuleStringWithNewRepeatEndDateTimeUseCase();
  }

  /**
   * Holds the only factory object, built on the first create() call. JVM class initialization
   * ensures it is made once, even under concurrent access.
   */
  private static final class InstanceHolder {
    static final CreateRRuleStringWithNewRepeatEndDateTimeUseCase_Factory INSTANCE = new CreateRRuleStringWithNewRepeatEndDateTimeUseCase_Factory();
  }
}
