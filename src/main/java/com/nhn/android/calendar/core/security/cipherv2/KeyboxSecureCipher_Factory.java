/*
 * Dagger factory for KeyboxSecureCipher, whose constructor takes a keybox wrapper, a salt-piece
 * manager, a DEK manager and a coroutine dispatcher. The factory holds one provider for each of
 * them. Each get() asks all four providers for a value and passes the values to the constructor,
 * so a new cipher object is built on every call. The Singleton scope recorded in the metadata is
 * kept by the component holding this factory, not here.
 */
package com.nhn.android.calendar.core.security.cipherv2;

import com.nhn.android.calendar.core.keybox.KeyboxWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class KeyboxSecureCipher_Factory implements Factory<KeyboxSecureCipher> {
  private final Provider<KeyboxWrapper> keyboxWrapperProvider;

  private final Provider<SaltPieceManager> saltPieceManagerProvider;

  private final Provider<DekManager> dekManagerProvider;

  /**
   * Supplies the dispatcher carrying the IoDispatcher qualifier named in the metadata; it becomes
   * the cipher's ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public KeyboxSecureCipher_Factory(Provider<KeyboxWrapper> keyboxWrapperProvider,
      Provider<SaltPieceManager> saltPieceManagerProvider,
      Provider<DekManager> dekManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.keyboxWrapperProvider = keyboxWrapperProvider;
    this.saltPieceManagerProvider = saltPieceManagerProvider;
    this.dekManagerProvider = dekManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public KeyboxSecureCipher get() {
    // Providers are resolved at call time rather than when the factory is built. Scoped bindings
    // hand back their shared instance, and unscoped ones build fresh objects.
    return newInstance(keyboxWrapperProvider.get(), saltPieceManagerProvider.get(), dekManagerProvider.get(), coroutineDispatcherProvider.get());
  }

  public static KeyboxSecureCipher_Factory create(Provider<KeyboxWrapper> keyboxWrapperProvider,
      Provider<SaltPieceManager> saltPieceManagerProvider,
      Provider<DekManager> dekManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new KeyboxSecureCipher_Factory(keyboxWrapperProvider, saltPieceManagerProvider, dekManagerProvider, coroutineDispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so callers holding the older
   * provider type reach the same constructor.
   */
  public static KeyboxSecureCipher_Factory create(
      javax.inject.Provider<KeyboxWrapper> keyboxWrapperProvider,
      javax.inject.Provider<SaltPieceManager> saltPieceManagerProvider,
      javax.inject.Provider<DekManager> dekManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new KeyboxSecureCipher_Factory(Providers.asDaggerProvider(keyboxWrapperProvider), Providers.asDaggerProvider(saltPieceManagerProvider), Providers.asDaggerProvider(dekManagerProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  /**
   * Static path used by get(); code that already holds all four dependencies can build a cipher
   * without any providers.
   */
  public static KeyboxSecureCipher newInstance(KeyboxWrapper keyboxWrapper,
      SaltPieceManager saltPieceManager, DekManager dekManager, CoroutineDispatcher ioDispatcher) {
    return new KeyboxSecureCipher(keyboxWrapper, saltPieceManager, dekManager, ioDispatcher);
  }
}
