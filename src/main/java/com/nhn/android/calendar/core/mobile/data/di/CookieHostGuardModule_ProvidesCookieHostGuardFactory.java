/*
 * Dagger factory that produces a CookieHostGuard by calling CookieHostGuardModule's provider;
 * create() returns one shared factory, and get() asks the module again on each call rather than
 * caching.
 */
package com.nhn.android.calendar.core.mobile.data.di;

import com.nhn.android.calendar.core.network.interceptor.CookieHostGuard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieHostGuardModule_ProvidesCookieHostGuardFactory implements Factory<CookieHostGuard> {
  @Override
  public CookieHostGuard get() {
    return providesCookieHostGuard();
  }

  public static CookieHostGuardModule_ProvidesCookieHostGuardFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieHostGuard providesCookieHostGuard() {
    // Throws if the module's provider returns null, so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(CookieHostGuardModule.INSTANCE.providesCookieHostGuard());
  }

  /**
   * The holder class delays building the factory until create() first runs.
   */
  private static final class InstanceHolder {
    static final CookieHostGuardModule_ProvidesCookieHostGuardFactory INSTANCE = new CookieHostGuardModule_ProvidesCookieHostGuardFactory();
  }
}
