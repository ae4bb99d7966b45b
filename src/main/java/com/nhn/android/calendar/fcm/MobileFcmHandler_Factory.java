/*
 * Dagger factory that builds a MobileFcmHandler from a single FcmNotificationFactory provider,
 * resolved again on each get(). create takes a Dagger provider, createJavax adapts a javax.inject
 * one, and newInstance builds the handler from a ready factory.
 */
package com.nhn.android.calendar.fcm;

import com.nhn.android.calendar.core.noti.fcm.FcmNotificationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileFcmHandler_Factory implements Factory<MobileFcmHandler> {
    private final Provider<FcmNotificationFactory> fcmNotificationFactoryProvider;

    public MobileFcmHandler_Factory(Provider<FcmNotificationFactory> fcmNotificationFactoryProvider) {
        this.fcmNotificationFactoryProvider = fcmNotificationFactoryProvider;
    }

    @Override
    public MobileFcmHandler get() {
        // Because of NotiModule's @Singleton binding, this resolves to the one shared
        // MobileFcmNotificationFactory.
        return newInstance(fcmNotificationFactoryProvider.get());
    }

    public static MobileFcmHandler_Factory create(
            Provider<FcmNotificationFactory> fcmNotificationFactoryProvider) {
        return new MobileFcmHandler_Factory(fcmNotificationFactoryProvider);
    }

    public static MobileFcmHandler_Factory createJavax(
            javax.inject.Provider<FcmNotificationFactory> fcmNotificationFactoryProvider) {
        // Wraps the javax.inject provider so the stored field keeps Dagger's Provider type.
        return new MobileFcmHandler_Factory(Providers.asDaggerProvider(fcmNotificationFactoryProvider));
    }

    public static MobileFcmHandler newInstance(FcmNotificationFactory fcmNotificationFactory) {
        return new MobileFcmHandler(fcmNotificationFactory);
    }
}
