/*
 * Fills BaseFragment's settings field from a provider captured at construction. create takes a
 * Dagger provider, and createFromJavaxProviders first wraps a javax.inject.Provider. injectMembers
 * calls get() once per injection, so whether fragments share Settings follows its binding.
 */
package com.nhn.android.calendar.legacy.ui.base;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Settings> settingsProvider;

  public BaseFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Settings> settingsProvider) {
    return new BaseFragment_MembersInjector(settingsProvider);
  }

  public static MembersInjector<BaseFragment> createFromJavaxProviders(
      javax.inject.Provider<Settings> settingsProvider) {
    return new BaseFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.legacy.ui.base.BaseFragment.settings")
  public static void injectSettings(BaseFragment instance, Settings settings) {
    // Direct write to the public field; it must stay reachable from this class.
    instance.settings = settings;
  }
}
