/*
 * Dagger factory for the StickerEventCreator that EventModule declares. On each get it pulls a
 * GetDefaultScheduleCalendarUseCase from its provider and passes it to the module's provide
 * method. The singleton scope recorded in the metadata is not enforced here, because this factory
 * caches nothing and calls the module again on every get.
 */
package com.nhn.android.calendar.di;

import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase;
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerEventCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventModule_ProvideStickerEventCreatorFactory implements Factory<StickerEventCreator> {
    /**
     * The use case is fetched only when get runs, not when the factory is built, so it is resolved
     * lazily on each call.
     */
    private final Provider<GetDefaultScheduleCalendarUseCase> useCaseProvider;

    @Override
    public StickerEventCreator get() {
        return provideStickerEventCreator(this.useCaseProvider.get());
    }

    public EventModule_ProvideStickerEventCreatorFactory(Provider<GetDefaultScheduleCalendarUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static EventModule_ProvideStickerEventCreatorFactory create(Provider<GetDefaultScheduleCalendarUseCase> useCaseProvider) {
        return new EventModule_ProvideStickerEventCreatorFactory(useCaseProvider);
    }

    /**
     * Wraps a javax.inject provider in Dagger's own Provider type so callers holding the older
     * interface can still build this factory.
     */
    public static EventModule_ProvideStickerEventCreatorFactory createFromJavaxProvider(javax.inject.Provider<GetDefaultScheduleCalendarUseCase> useCaseProvider) {
        return new EventModule_ProvideStickerEventCreatorFactory(Providers.asDaggerProvider(useCaseProvider));
    }

    public static StickerEventCreator provideStickerEventCreator(GetDefaultScheduleCalendarUseCase useCase) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, because this binding is not declared nullable.
        return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideStickerEventCreator(useCase));
    }
}
