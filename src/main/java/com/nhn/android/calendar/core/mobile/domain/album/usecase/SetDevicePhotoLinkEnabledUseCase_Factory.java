/*
 * Dagger factory that builds a SetDevicePhotoLinkEnabledUseCase from two providers: a device photo
 * link setting repository, and a coroutine dispatcher qualified as the IO dispatcher. Each get()
 * call pulls a fresh value from both providers and passes them to newInstance, so this class
 * caches nothing. Any reuse of instances depends on the providers it is given. The two create
 * overloads differ only in whether javax.inject providers are first adapted to Dagger providers.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.repository.DevicePhotoLinkSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SetDevicePhotoLinkEnabledUseCase_Factory implements Factory<SetDevicePhotoLinkEnabledUseCase> {
  private final Provider<DevicePhotoLinkSettingRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetDevicePhotoLinkEnabledUseCase_Factory(
      Provider<DevicePhotoLinkSettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetDevicePhotoLinkEnabledUseCase get() {
    // Arguments must follow the constructor's order, repository first and dispatcher second.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetDevicePhotoLinkEnabledUseCase_Factory create(
      javax.inject.Provider<DevicePhotoLinkSettingRepository> repositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // asDaggerProvider adapts each javax.inject provider so the fields can keep the Dagger
    // Provider type.
    return new SetDevicePhotoLinkEnabledUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static SetDevicePhotoLinkEnabledUseCase_Factory create(
      Provider<DevicePhotoLinkSettingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetDevicePhotoLinkEnabledUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the use case without going through
   * providers.
   */
  public static SetDevicePhotoLinkEnabledUseCase newInstance(
      DevicePhotoLinkSettingRepository repository, CoroutineDispatcher dispatcher) {
    return new SetDevicePhotoLinkEnabledUseCase(repository, dispatcher);
  }
}
