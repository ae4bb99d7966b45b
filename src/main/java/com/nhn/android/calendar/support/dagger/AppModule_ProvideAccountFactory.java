/*
 * Supplies an Account by calling AppModule.provideAccount() on every get(), with no caching in
 * this factory. It throws NullPointerException with the shown message if the module returns null.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.common.auth.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAccountFactory implements Factory<Account> {
  private final AppModule module;

  public AppModule_ProvideAccountFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return provideAccount(module);
  }

  public static AppModule_ProvideAccountFactory create(AppModule module) {
    return new AppModule_ProvideAccountFactory(module);
  }

  /**
   * Static entry that does the same work as get() without needing a factory instance.
   */
  public static Account provideAccount(AppModule module) {
    return provideAccountNonNull(module);
  }

  public static Account provideAccountNonNull(AppModule module) {
    return Preconditions.checkNotNull(module.provideAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
