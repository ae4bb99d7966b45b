/*
 * Dagger members injector for StickerListFragment. It holds providers for Settings and for a
 * CoroutineScope qualified with ApplicationScope. On injectMembers it takes one value from each
 * provider and writes Settings through the base fragment's injector and the scope into the
 * fragment's applicationScope field. The static factories build it from either Dagger or javax
 * providers.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import com.nhn.android.calendar.core.common.di.ApplicationScope;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the qualifier so the scope binding is matched against the ApplicationScope-qualified
 * CoroutineScope.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
@DaggerGenerated
public final class StickerListFragment_MembersInjector implements MembersInjector<StickerListFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public StickerListFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.settingsProvider = settingsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<StickerListFragment> create(Provider<Settings> settingsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new StickerListFragment_MembersInjector(settingsProvider, applicationScopeProvider);
  }

  public static MembersInjector<StickerListFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // javax providers are adapted to Dagger's Provider type before being stored.
    return new StickerListFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  @Override
  public void injectMembers(StickerListFragment instance) {
    // The base-class field is injected first, then the subclass field. Each call asks the
    // providers again, so whether instances are shared depends on the bindings.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.sticker.StickerListFragment.applicationScope")
  @ApplicationScope
  public static void injectApplicationScope(StickerListFragment instance,
      CoroutineScope applicationScope) {
    // A direct field write, which requires applicationScope to be visible from this package.
    instance.applicationScope = applicationScope;
  }
}
