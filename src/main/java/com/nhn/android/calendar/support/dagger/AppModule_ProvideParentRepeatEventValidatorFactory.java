/*
 * Supplies a ParentRepeatEventValidator by calling AppModule.provideParentRepeatEventValidator,
 * which needs no dependencies, and rejects a null result.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.mobile.domain.repeat.ParentRepeatEventValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata and the absence of any stored instance mean that each get() calls the
 * module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideParentRepeatEventValidatorFactory implements Factory<ParentRepeatEventValidator> {
  private final AppModule module;

  public AppModule_ProvideParentRepeatEventValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ParentRepeatEventValidator get() {
    return provideParentRepeatEventValidator(module);
  }

  public static AppModule_ProvideParentRepeatEventValidatorFactory create(AppModule module) {
    return new AppModule_ProvideParentRepeatEventValidatorFactory(module);
  }

  public static ParentRepeatEventValidator provideParentRepeatEventValidator(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. Otherwise
    // it returns the validator unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideParentRepeatEventValidator());
  }
}
