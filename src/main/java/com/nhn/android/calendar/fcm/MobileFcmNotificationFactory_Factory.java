/*
 * Dagger factory that builds a MobileFcmNotificationFactory from one IntentKeyGenerator provider,
 * resolved again on each get(). create and createJavax differ only in the provider type they
 * accept, and newInstance constructs the notification factory from a ready key generator.
 */
package com.nhn.android.calendar.fcm;

import com.nhn.android.calendar.core.noti.intent.IntentKeyGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileFcmNotificationFactory_Factory implements Factory<MobileFcmNotificationFactory> {
    private final Provider<IntentKeyGenerator> intentKeyGeneratorProvider;

    public MobileFcmNotificationFactory_Factory(
            Provider<IntentKeyGenerator> intentKeyGeneratorProvider) {
        this.intentKeyGeneratorProvider = intentKeyGeneratorProvider;
    }

    @Override
    public MobileFcmNotificationFactory get() {
        // Through NotiModule's @Singleton binding, the provider yields the one shared
        // MobileIntentKeyGenerator.
        return newInstance(intentKeyGeneratorProvider.get());
    }

    public static MobileFcmNotificationFactory_Factory create(
            Provider<IntentKeyGenerator> intentKeyGeneratorProvider) {
        return new MobileFcmNotificationFactory_Factory(intentKeyGeneratorProvider);
    }

    public static MobileFcmNotificationFactory_Factory createJavax(
            javax.inject.Provider<IntentKeyGenerator> intentKeyGeneratorProvider) {
        // Converts the javax.inject provider into Dagger's Provider type before storing it.
        return new MobileFcmNotificationFactory_Factory(Providers.asDaggerProvider(intentKeyGeneratorProvider));
    }

    public static MobileFcmNotificationFactory newInstance(IntentKeyGenerator intentKeyGenerator) {
        return new MobileFcmNotificationFactory(intentKeyGenerator);
    }
}
