/*
 * Dagger factory that builds a SecureCipherStabilityProbe from a SecureCipher, a CoroutineScope
 * and a CoroutineDispatcher. The qualifier metadata ties the scope to the application-scope
 * binding and the dispatcher to the IO-dispatcher binding. The singleton scope metadata means the
 * component keeps the single instance; this factory does no caching itself. create and
 * createWithJavaxProviders only store providers, and get resolves them and passes the values to
 * newInstance.
 */
package com.nhn.android.calendar.cipher;

import com.nhn.android.calendar.core.security.cipherv2.SecureCipher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "com.nhn.android.calendar.core.common.di.ApplicationScope",
        "com.nhn.android.calendar.core.common.di.IoDispatcher"
})
@DaggerGenerated
public final class SecureCipherStabilityProbe_Factory implements Factory<SecureCipherStabilityProbe> {
  private final Provider<SecureCipher> cipherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SecureCipherStabilityProbe_Factory(Provider<SecureCipher> cipherProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.cipherProvider = cipherProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SecureCipherStabilityProbe get() {
    // All three providers are resolved on every call, in constructor-argument order, so each get
    // builds a new probe unless the component wraps this factory in a caching provider.
    return newInstance(cipherProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  public static SecureCipherStabilityProbe_Factory create(Provider<SecureCipher> cipherProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SecureCipherStabilityProbe_Factory(cipherProvider, scopeProvider, dispatcherProvider);
  }

  public static SecureCipherStabilityProbe_Factory createWithJavaxProviders(
      javax.inject.Provider<SecureCipher> cipherProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider so that both entry points
    // end at the same constructor.
    return new SecureCipherStabilityProbe_Factory(Providers.asDaggerProvider(cipherProvider), Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SecureCipherStabilityProbe newInstance(SecureCipher cipher, CoroutineScope scope,
      CoroutineDispatcher dispatcher) {
    return new SecureCipherStabilityProbe(cipher, scope, dispatcher);
  }
}
