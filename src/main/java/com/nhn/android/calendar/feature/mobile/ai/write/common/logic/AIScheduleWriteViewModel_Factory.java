/*
 * Dagger factory for AIScheduleWriteViewModel, which takes the finish state holder and the privacy
 * data store. It keeps a provider for each, and every get resolves both and constructs a new view
 * model. Whether the holder and the store are shared with other consumers depends on how their own
 * providers are scoped, not on this factory.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AIScheduleWriteViewModel_Factory implements Factory<AIScheduleWriteViewModel> {
    private final Provider<AIScheduleWriteFinishStateHolder> finishStateHolderProvider;
    private final Provider<AIScheduleWritePrivacyDataStore> privacyDataStoreProvider;

    /**
     * Argument order is holder then store, and it must match newInstance and the view model
     * constructor.
     */
    public AIScheduleWriteViewModel_Factory(Provider<AIScheduleWriteFinishStateHolder> provider, Provider<AIScheduleWritePrivacyDataStore> provider2) {
        this.finishStateHolderProvider = provider;
        this.privacyDataStoreProvider = provider2;
    }

    public static AIScheduleWriteViewModel_Factory create(Provider<AIScheduleWriteFinishStateHolder> provider, Provider<AIScheduleWritePrivacyDataStore> provider2) {
        return new AIScheduleWriteViewModel_Factory(provider, provider2);
    }

    public static AIScheduleWriteViewModel_Factory createFromJavax(javax.inject.Provider<AIScheduleWriteFinishStateHolder> provider, javax.inject.Provider<AIScheduleWritePrivacyDataStore> provider2) {
        return new AIScheduleWriteViewModel_Factory(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2));
    }

    public static AIScheduleWriteViewModel newInstance(AIScheduleWriteFinishStateHolder aIScheduleWriteFinishStateHolder, AIScheduleWritePrivacyDataStore aIScheduleWritePrivacyDataStore) {
        return new AIScheduleWriteViewModel(aIScheduleWriteFinishStateHolder, aIScheduleWritePrivacyDataStore);
    }

    @Override
    public AIScheduleWriteViewModel get() {
        // The holder is resolved before the store, so a failure while providing the holder stops
        // construction before the store is requested.
        return newInstance(this.finishStateHolderProvider.get(), this.privacyDataStoreProvider.get());
    }
}
