/*
 * Supplies the splash configuration by reading it from MobileRemoteConfig on every request,
 * keeping no state of its own.
 */
package com.nhn.android.calendar.core.mobile.splash.source;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.core.mobile.config.model.SplashConfig;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * MobileRemoteConfig에서 splash 설정을 읽어오는 구현.
 */
@StabilityInferred(parameters = 1)
public final class RemoteSplashConfigSource implements SplashConfigSource {

    @Inject
    public RemoteSplashConfigSource() {
        // no-op
    }

    @NotNull
    @Override
    public SplashConfig get() {
        // Nothing is cached here, so each call returns whatever MobileRemoteConfig gives at that
        // moment.
        return MobileRemoteConfig.getSplashConfig();
    }
}
