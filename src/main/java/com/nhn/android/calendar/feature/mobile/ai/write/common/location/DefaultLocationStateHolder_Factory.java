/*
 * Dagger factory for DefaultLocationStateHolder, whose only dependency is a
 * GetLocationAgreementUseCase. The provider is stored unresolved at construction; each get asks it
 * for a use case and builds a new holder through newInstance, and reuse across requests is left to
 * the activity-retained scope the component applies.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.location;

import com.nhn.android.calendar.legacy.location.GetLocationAgreementUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class DefaultLocationStateHolder_Factory implements Factory<DefaultLocationStateHolder> {
    private final Provider<GetLocationAgreementUseCase> locationAgreementUseCaseProvider;

    public DefaultLocationStateHolder_Factory(Provider<GetLocationAgreementUseCase> provider) {
        this.locationAgreementUseCaseProvider = provider;
    }

    public static DefaultLocationStateHolder_Factory create(Provider<GetLocationAgreementUseCase> provider) {
        return new DefaultLocationStateHolder_Factory(provider);
    }

    /**
     * Wraps a javax.inject provider as a Dagger Provider, so callers holding only the javax
     * interface can still build the factory.
     */
    public static DefaultLocationStateHolder_Factory createFromJavax(javax.inject.Provider<GetLocationAgreementUseCase> provider) {
        return new DefaultLocationStateHolder_Factory(Providers.asDaggerProvider(provider));
    }

    public static DefaultLocationStateHolder newInstance(GetLocationAgreementUseCase getLocationAgreementUseCase) {
        return new DefaultLocationStateHolder(getLocationAgreementUseCase);
    }

    @Override
    public DefaultLocationStateHolder get() {
        // Resolving at get time means the use case is requested once per holder built, not once
        // when the factory is made.
        return newInstance(this.locationAgreementUseCaseProvider.get());
    }
}
