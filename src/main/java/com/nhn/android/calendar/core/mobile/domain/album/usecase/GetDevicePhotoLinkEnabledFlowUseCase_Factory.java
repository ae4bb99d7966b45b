/*
 * Creates GetDevicePhotoLinkEnabledFlowUseCase objects from a DevicePhotoLinkSettingRepository
 * provider. The provider is stored unresolved and only called inside get(), which passes the
 * repository to newInstance. The instances it yields feed RecommendationGate_Factory, and it can
 * be built via create or, from a javax.inject provider, via createFromJavax.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.repository.DevicePhotoLinkSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDevicePhotoLinkEnabledFlowUseCase_Factory implements Factory<GetDevicePhotoLinkEnabledFlowUseCase> {
  /**
   * Not read until get(), so constructing the factory touches no repository.
   */
  private final Provider<DevicePhotoLinkSettingRepository> repositoryProvider;

  public GetDevicePhotoLinkEnabledFlowUseCase_Factory(
      Provider<DevicePhotoLinkSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDevicePhotoLinkEnabledFlowUseCase get() {
    // Each call asks the provider again and returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetDevicePhotoLinkEnabledFlowUseCase_Factory createFromJavax(
      javax.inject.Provider<DevicePhotoLinkSettingRepository> repositoryProvider) {
    // Providers.asDaggerProvider converts the javax.inject provider so both entry points share the
    // constructor.
    return new GetDevicePhotoLinkEnabledFlowUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetDevicePhotoLinkEnabledFlowUseCase_Factory create(
      Provider<DevicePhotoLinkSettingRepository> repositoryProvider) {
    return new GetDevicePhotoLinkEnabledFlowUseCase_Factory(repositoryProvider);
  }

  public static GetDevicePhotoLinkEnabledFlowUseCase newInstance(
      DevicePhotoLinkSettingRepository repository) {
    return new GetDevicePhotoLinkEnabledFlowUseCase(repository);
  }
}
