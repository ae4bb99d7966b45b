/*
 * Hilt module in the singleton component that binds four notification interfaces to their mobile
 * implementations. The bindings chain together: FcmHandler maps to MobileFcmHandler, which needs
 * FcmNotificationFactory. That is bound here to MobileFcmNotificationFactory, which in turn needs
 * IntentKeyGenerator, bound here to MobileIntentKeyGenerator.
 */
package com.nhn.android.calendar.fcm.di;

import com.nhn.android.calendar.core.mobile.noti.fcm.schedule.MobileIntentKeyGenerator;
import com.nhn.android.calendar.core.noti.channel.NotiChannelManager;
import com.nhn.android.calendar.core.noti.fcm.FcmHandler;
import com.nhn.android.calendar.core.noti.fcm.FcmNotificationFactory;
import com.nhn.android.calendar.core.noti.intent.IntentKeyGenerator;
import com.nhn.android.calendar.fcm.MobileFcmHandler;
import com.nhn.android.calendar.fcm.MobileFcmNotificationFactory;
import com.nhn.android.calendar.feature.notification.ui.channel.MobileNotiChannelManager;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface NotiModule {

    // @Binds only aliases the interface to the implementation's own binding, and @Singleton makes
    // that alias hand out one shared instance.
    @Binds
    @Singleton
    @NotNull
    NotiChannelManager bindNotiChannelManager(@NotNull MobileNotiChannelManager mobileNotiChannelManager);

    @Binds
    @Singleton
    @NotNull
    IntentKeyGenerator bindIntentKeyGenerator(@NotNull MobileIntentKeyGenerator mobileIntentKeyGenerator);

    @Binds
    @Singleton
    @NotNull
    FcmNotificationFactory bindFcmNotificationFactory(@NotNull MobileFcmNotificationFactory mobileFcmNotificationFactory);

    // Asking for FcmHandler pulls in the two bindings above it through MobileFcmHandler's
    // constructor.
    @Binds
    @Singleton
    @NotNull
    FcmHandler bindFcmHandler(@NotNull MobileFcmHandler mobileFcmHandler);
}
