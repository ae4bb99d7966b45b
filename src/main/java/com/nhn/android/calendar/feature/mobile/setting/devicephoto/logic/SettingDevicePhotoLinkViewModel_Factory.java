/*
 * Builds SettingDevicePhotoLinkViewModel for dependency injection from two use cases, one yielding
 * the enabled flow and one that sets the enabled state. The factory stores a provider for each use
 * case. On get it fetches both and passes them to newInstance, which calls the view model
 * constructor. The create variants only wire providers and build nothing until get is called.
 */
package com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetDevicePhotoLinkEnabledFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetDevicePhotoLinkEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingDevicePhotoLinkViewModel_Factory implements Factory<SettingDevicePhotoLinkViewModel> {
  /**
   * Provider for the use case passed first to the view model constructor.
   */
  private final Provider<GetDevicePhotoLinkEnabledFlowUseCase> getDevicePhotoLinkEnabledFlowUseCaseProvider;

  /**
   * Provider for the use case passed second to the view model constructor.
   */
  private final Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCaseProvider;

  public SettingDevicePhotoLinkViewModel_Factory(
      Provider<GetDevicePhotoLinkEnabledFlowUseCase> getDevicePhotoLinkEnabledFlowUseCaseProvider,
      Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCaseProvider) {
    this.getDevicePhotoLinkEnabledFlowUseCaseProvider = getDevicePhotoLinkEnabledFlowUseCaseProvider;
    this.setDevicePhotoLinkEnabledUseCaseProvider = setDevicePhotoLinkEnabledUseCaseProvider;
  }

  /**
   * Builds a new view model on every call; whether the use cases are shared across calls depends
   * on their providers' scopes.
   */
  @Override
  public SettingDevicePhotoLinkViewModel get() {
    return newInstance(getDevicePhotoLinkEnabledFlowUseCaseProvider.get(), setDevicePhotoLinkEnabledUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no use case is fetched here.
   */
  public static SettingDevicePhotoLinkViewModel_Factory create(
      Provider<GetDevicePhotoLinkEnabledFlowUseCase> getDevicePhotoLinkEnabledFlowUseCaseProvider,
      Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCaseProvider) {
    return new SettingDevicePhotoLinkViewModel_Factory(getDevicePhotoLinkEnabledFlowUseCaseProvider, setDevicePhotoLinkEnabledUseCaseProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so this factory works with
   * either provider type.
   */
  public static SettingDevicePhotoLinkViewModel_Factory createFromJavax(
      javax.inject.Provider<GetDevicePhotoLinkEnabledFlowUseCase> getDevicePhotoLinkEnabledFlowUseCaseProvider,
      javax.inject.Provider<SetDevicePhotoLinkEnabledUseCase> setDevicePhotoLinkEnabledUseCaseProvider) {
    return new SettingDevicePhotoLinkViewModel_Factory(Providers.asDaggerProvider(getDevicePhotoLinkEnabledFlowUseCaseProvider), Providers.asDaggerProvider(setDevicePhotoLinkEnabledUseCaseProvider));
  }

  /**
   * Constructs the view model directly from ready instances, bypassing the providers, with
   * arguments in constructor order.
   */
  public static SettingDevicePhotoLinkViewModel newInstance(
      GetDevicePhotoLinkEnabledFlowUseCase getDevicePhotoLinkEnabledFlowUseCase,
      SetDevicePhotoLinkEnabledUseCase setDevicePhotoLinkEnabledUseCase) {
    return new SettingDevicePhotoLinkViewModel(getDevicePhotoLinkEnabledFlowUseCase, setDevicePhotoLinkEnabledUseCase);
  }
}
