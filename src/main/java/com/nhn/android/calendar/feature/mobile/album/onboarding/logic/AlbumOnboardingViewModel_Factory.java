/*
 * Dagger factory for AlbumOnboardingViewModel. It stores three providers, and on each get it pulls
 * a repository, a use case and the launch state from them and passes them to the view model
 * constructor. The constructor takes its providers in repository, use case, launch state order,
 * while the fields are declared in a different order. Only the parameter order affects the wiring.
 * createFromJavaxProviders wraps javax providers as Dagger providers and then uses the same
 * constructor.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumOnboardingRepository;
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
public final class AlbumOnboardingViewModel_Factory implements Factory<AlbumOnboardingViewModel> {
    private final Provider<AlbumOnboardingLaunchState> launchStateProvider;
    private final Provider<AlbumOnboardingRepository> repositoryProvider;
    private final Provider<SetDevicePhotoLinkEnabledUseCase> useCaseProvider;

    /**
     * The argument order here must match create, createFromJavaxProviders and newInstance; the
     * field assignments below may be in any order.
     */
    public AlbumOnboardingViewModel_Factory(Provider<AlbumOnboardingRepository> repositoryProvider, Provider<SetDevicePhotoLinkEnabledUseCase> useCaseProvider, Provider<AlbumOnboardingLaunchState> launchStateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.launchStateProvider = launchStateProvider;
    }

    public static AlbumOnboardingViewModel_Factory create(Provider<AlbumOnboardingRepository> repositoryProvider, Provider<SetDevicePhotoLinkEnabledUseCase> useCaseProvider, Provider<AlbumOnboardingLaunchState> launchStateProvider) {
        return new AlbumOnboardingViewModel_Factory(repositoryProvider, useCaseProvider, launchStateProvider);
    }

    /**
     * Each javax provider is converted with Providers.asDaggerProvider, so either provider kind
     * produces the same factory.
     */
    public static AlbumOnboardingViewModel_Factory createFromJavaxProviders(javax.inject.Provider<AlbumOnboardingRepository> repositoryProvider, javax.inject.Provider<SetDevicePhotoLinkEnabledUseCase> useCaseProvider, javax.inject.Provider<AlbumOnboardingLaunchState> launchStateProvider) {
        return new AlbumOnboardingViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(useCaseProvider), Providers.asDaggerProvider(launchStateProvider));
    }

    /**
     * Builds the view model from dependencies that are already resolved, without providers; get
     * delegates here after resolving each one.
     */
    public static AlbumOnboardingViewModel newInstance(AlbumOnboardingRepository repository, SetDevicePhotoLinkEnabledUseCase useCase, AlbumOnboardingLaunchState launchState) {
        return new AlbumOnboardingViewModel(repository, useCase, launchState);
    }

    @Override
    public AlbumOnboardingViewModel get() {
        // Each call asks all three providers again and builds a new view model. When the
        // launch-state provider is the Singleton-scoped one, every view model built here reads and
        // sets the same introShown flag.
        return newInstance(this.repositoryProvider.get(), this.useCaseProvider.get(), this.launchStateProvider.get());
    }
}
