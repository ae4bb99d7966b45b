/*
 * Dagger factory that builds a MobileNotiChannelManager from a Context and a MigrationPreferences.
 * It keeps one provider per dependency and asks each provider for a value on every get(), so each
 * call builds a new manager from whatever the providers return at that moment. Both create
 * overloads produce the same kind of factory, and the javax.inject overload first wraps its
 * providers with Providers.asDaggerProvider. newInstance skips the providers so callers can pass
 * the two values directly.
 */
package com.nhn.android.calendar.feature.notification.ui.channel;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileNotiChannelManager_Factory implements Factory<MobileNotiChannelManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MigrationPreferences> preferencesProvider;

  public MobileNotiChannelManager_Factory(Provider<Context> contextProvider,
      Provider<MigrationPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MobileNotiChannelManager get() {
    // Values are fetched in the constructor's parameter order: context first, then preferences.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static MobileNotiChannelManager_Factory create(Provider<Context> contextProvider,
      Provider<MigrationPreferences> preferencesProvider) {
    return new MobileNotiChannelManager_Factory(contextProvider, preferencesProvider);
  }

  public static MobileNotiChannelManager_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MigrationPreferences> preferencesProvider) {
    return new MobileNotiChannelManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static MobileNotiChannelManager newInstance(Context context,
      MigrationPreferences preferences) {
    return new MobileNotiChannelManager(context, preferences);
  }
}
