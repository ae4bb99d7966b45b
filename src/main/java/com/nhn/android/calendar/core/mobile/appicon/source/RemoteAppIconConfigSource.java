/*
 * Reads the app icon configuration from MobileRemoteConfig on every get call; the class holds no
 * state, so its inject constructor takes no arguments.
 */
package com.nhn.android.calendar.core.mobile.appicon.source;

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.core.mobile.config.model.AppIconConfig;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class RemoteAppIconConfigSource implements AppIconConfigSource {

    @Inject
    public RemoteAppIconConfigSource() {
    }

    @NotNull
    @Override
    public AppIconConfig get() {
        return MobileRemoteConfig.getAppIconConfig();
    }
}
