/*
 * Creates UpdateAllDayUseCase for Dagger, supplying it with an AdjustedMinuteOrDefaultUseCase.
 * That dependency is fetched from the stored provider each time get runs, and nothing is cached,
 * so each call yields a new use case built around whatever the provider returns then.
 */
package com.nhn.android.calendar.domain.date;

import com.nhn.android.calendar.core.mobile.domain.date.AdjustedMinuteOrDefaultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAllDayUseCase_Factory implements Factory<UpdateAllDayUseCase> {
    /**
     * Nothing is resolved at construction; the provider is consulted only inside get.
     */
    private final Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteProvider;

    @Override
    public UpdateAllDayUseCase get() {
        return newUpdateAllDayUseCase(this.adjustedMinuteProvider.get());
    }

    public UpdateAllDayUseCase_Factory(Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteProvider) {
        this.adjustedMinuteProvider = adjustedMinuteProvider;
    }

    public static UpdateAllDayUseCase_Factory create(Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteProvider) {
        return new UpdateAllDayUseCase_Factory(adjustedMinuteProvider);
    }

    public static UpdateAllDayUseCase_Factory createFromJavaxProvider(javax.inject.Provider<AdjustedMinuteOrDefaultUseCase> adjustedMinuteProvider) {
        return new UpdateAllDayUseCase_Factory(Providers.asDaggerProvider(adjustedMinuteProvider));
    }

    /**
     * Static so that Dagger-generated components or manual callers can build the use case from an
     * already-obtained dependency without going through a provider.
     */
    public static UpdateAllDayUseCase newUpdateAllDayUseCase(AdjustedMinuteOrDefaultUseCase adjustedMinute) {
        return new UpdateAllDayUseCase(adjustedMinute);
    }
}
