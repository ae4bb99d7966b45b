/*
 * Supplies the Account by resolving a RefreshEventSender and passing it to
 * AuthModule.provideAccount. The result must not be null. Construction goes through create or
 * createFromJavaxProviders, and get() produces the value through the static provideAccount helper.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() keeps no Account and calls the module on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideAccountFactory implements Factory<Account> {
  private final AuthModule module;

  private final Provider<RefreshEventSender> refreshEventSenderProvider;

  public AuthModule_ProvideAccountFactory(AuthModule module,
      Provider<RefreshEventSender> refreshEventSenderProvider) {
    this.module = module;
    this.refreshEventSenderProvider = refreshEventSenderProvider;
  }

  @Override
  public Account get() {
    // Asks the RefreshEventSender provider on each get(). If that provider throws, provideAccount
    // is never called.
    return provideAccount(module, refreshEventSenderProvider.get());
  }

  public static AuthModule_ProvideAccountFactory create(AuthModule module,
      Provider<RefreshEventSender> refreshEventSenderProvider) {
    return new AuthModule_ProvideAccountFactory(module, refreshEventSenderProvider);
  }

  public static AuthModule_ProvideAccountFactory createFromJavaxProviders(AuthModule module,
      javax.inject.Provider<RefreshEventSender> refreshEventSenderProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that the regular
    // constructor can be used.
    return new AuthModule_ProvideAccountFactory(module, Providers.asDaggerProvider(refreshEventSenderProvider));
  }

  public static Account provideAccount(AuthModule instance,
      RefreshEventSender refreshEventSender) {
    // Throws NullPointerException if AuthModule.provideAccount returns null. Otherwise it returns
    // the Account unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAccount(refreshEventSender));
  }
}
