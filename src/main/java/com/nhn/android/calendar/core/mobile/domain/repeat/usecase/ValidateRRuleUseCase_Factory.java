/*
 * Supplies fresh ValidateRRuleUseCase objects through Dagger's Factory interface. The use case
 * takes no dependencies, so a single stateless factory is shared.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidateRRuleUseCase_Factory implements Factory<ValidateRRuleUseCase> {
  @Override
  public ValidateRRuleUseCase get() {
    return newInstance();
  }

  public static ValidateRRuleUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateRRuleUseCase newInstance() {
    return new ValidateRRuleUseCase();
  }

  // JVM class initialization builds INSTANCE once, lazily, on create()'s first call, so every
  // caller gets the same factory.
  private static final class InstanceHolder {
    static final ValidateRRuleUseCase_Factory INSTANCE = new ValidateRRuleUseCase_Factory();
  }
}
