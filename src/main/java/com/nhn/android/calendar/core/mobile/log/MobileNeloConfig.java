/*
 * Singleton NeloConfig that takes every logging setting from app configuration. The project name
 * comes from the API URL, the log source from the client id, and the version from the build's
 * version name.
 */
package com.nhn.android.calendar.core.mobile.log;

import com.nhn.android.calendar.core.common.nelo.NeloConfig;
import com.nhn.android.calendar.core.config.AppBuildConfig;
import com.nhn.android.calendar.core.config.AppConfig;

import org.jetbrains.annotations.NotNull;

public final class MobileNeloConfig implements NeloConfig {

    @NotNull
    public static final MobileNeloConfig INSTANCE = new MobileNeloConfig();

    private MobileNeloConfig() {
    }

    @NotNull
    @Override
    public String getProjectName() {
        return AppConfig.INSTANCE.getApiUrl();
    }

    @NotNull
    @Override
    public String getLogSource() {
        return AppConfig.INSTANCE.getClientId();
    }

    @Override
    public boolean isLoggingEnabled() {
        // Logging is on for any build where isRealRelease is false, and off only for a real
        // release.
        return !AppBuildConfig.isRealRelease();
    }

    @NotNull
    @Override
    public String getProjectVersion() {
        return AppBuildConfig.INSTANCE.getVersionName();
    }
}
