/*
 * Dagger factory that builds GetSideBannerUseCase objects. Each get() call asks the
 * BannerRepository provider for a repository and passes it to the constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSideBannerUseCase_Factory implements Factory<GetSideBannerUseCase> {
    private final Provider<BannerRepository> repositoryProvider;

    public GetSideBannerUseCase_Factory(Provider<BannerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetSideBannerUseCase get() {
        // The repository is resolved at call time, not at construction, so the provider's own
        // scoping decides whether repositories are shared.
        return newInstance(repositoryProvider.get());
    }

    public static GetSideBannerUseCase_Factory create(Provider<BannerRepository> repositoryProvider) {
        return new GetSideBannerUseCase_Factory(repositoryProvider);
    }

    public static GetSideBannerUseCase_Factory createFromJavaxProvider(
            javax.inject.Provider<BannerRepository> repositoryProvider) {
        // Wraps a javax.inject provider as a Dagger Provider, so either injection API can create
        // this factory.
        return new GetSideBannerUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
    }

    /**
     * Skips the provider, so the caller supplies the repository directly.
     */
    public static GetSideBannerUseCase newInstance(BannerRepository repository) {
        return new GetSideBannerUseCase(repository);
    }
}
