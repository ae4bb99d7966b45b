/*
 * Builds DefaultDevicePhotoLinkSettingRepository instances for Dagger from a DevicePhotoPreference
 * and the IoDispatcher-qualified coroutine dispatcher. The factory only holds the two providers.
 * Each get call resolves them, preference first, and hands the results to newInstance, which calls
 * the repository constructor. Callers holding javax.inject providers use createWithJavaxProviders,
 * which adapts the providers first.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.DevicePhotoPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * IoDispatcher is the only qualifier listed, and it belongs to ioDispatcherProvider. The
 * preference provider carries no qualifier.
 */
@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultDevicePhotoLinkSettingRepository_Factory
    implements Factory<DefaultDevicePhotoLinkSettingRepository> {
  private final Provider<DevicePhotoPreference> devicePhotoPreferenceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultDevicePhotoLinkSettingRepository_Factory(
      Provider<DevicePhotoPreference> devicePhotoPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.devicePhotoPreferenceProvider = devicePhotoPreferenceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Nothing is cached: two get calls return two distinct repositories. They share the preference
   * and dispatcher only if the providers return the same objects.
   */
  @Override
  public DefaultDevicePhotoLinkSettingRepository get() {
    return newInstance(devicePhotoPreferenceProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDevicePhotoLinkSettingRepository_Factory create(
      Provider<DevicePhotoPreference> devicePhotoPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDevicePhotoLinkSettingRepository_Factory(devicePhotoPreferenceProvider, ioDispatcherProvider);
  }

  public static DefaultDevicePhotoLinkSettingRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<DevicePhotoPreference> devicePhotoPreferenceProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDevicePhotoLinkSettingRepository_Factory(
        Providers.asDaggerProvider(devicePhotoPreferenceProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Direct construction path used by get; the parameter order mirrors the repository constructor.
   */
  public static DefaultDevicePhotoLinkSettingRepository newInstance(
      DevicePhotoPreference devicePhotoPreference, CoroutineDispatcher ioDispatcher) {
    return new DefaultDevicePhotoLinkSettingRepository(devicePhotoPreference, ioDispatcher);
  }
}
