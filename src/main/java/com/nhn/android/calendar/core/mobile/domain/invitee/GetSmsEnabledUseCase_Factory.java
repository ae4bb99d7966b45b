/*
 * Dagger factory for GetSmsEnabledUseCase, which takes no dependencies, so get() just constructs a
 * new instance each time.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSmsEnabledUseCase_Factory implements Factory<GetSmsEnabledUseCase> {
  @Override
  public GetSmsEnabledUseCase get() {
    return newInstance();
  }

  /**
   * Returns one shared factory kept in InstanceHolder. The JVM initializes that holder lazily and
   * only once, on first access.
   */
  public static GetSmsEnabledUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetSmsEnabledUseCase newInstance() {
    return new GetSmsEnabledUseCase();
  }

  private static final class InstanceHolder {
    static final GetSmsEnabledUseCase_Factory INSTANCE = new GetSmsEnabledUseCase_Factory();
  }
}
