package com.navercorp.nid.core.nelo.domain.datasource;

import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Interface that retrieves data related to NELO.
 */
@Keep
public interface NeloLocalDataSource {

    /**
     * Whether this is a debug mode.
     */
    boolean isDebugMode();

    /**
     * Whether this is a release mode.
     */
    boolean isReleaseMode();

    /**
     * Returns whether biometrics are enrolled.
     *
     * @return true if biometrics are enrolled, false otherwise.
     */
    boolean isBiometricEnrolled();

    /**
     * Returns whether the app is in night mode.
     *
     * @return true if night mode is enabled, false otherwise.
     */
    boolean isAppNightMode();

    /**
     * Whether the system is in dark mode.
     *
     * @return true if system dark mode is on, false otherwise.
     */
    boolean isSystemDarkMode();

    /**
     * Returns whether the device is locked.
     *
     * @return Returns device screen lock status.
     */
    boolean isDeviceLocked();

    /**
     * Returns whether the device is in doze mode.
     *
     * @return true if the device is idle, false otherwise.
     */
    boolean isDozeMode();

    /**
     * Returns whether power saving mode is on.
     *
     * @return returns the power saving mode
     */
    boolean isPowerSaveMode();

    /**
     * Current font scale.
     *
     * @return returns the set font scale
     */
    float getFontScale();

    /** Application id. */
    @NotNull
    String getApplicationId();

    /** Application version. */
    @NotNull
    String getApplicationVersion() throws PackageManager.NameNotFoundException;

    /** Device id. */
    @NotNull
    String getDeviceId();

    /** Device model. */
    @NotNull
    String getDeviceModel();

    /** Id number. */
    @NotNull
    String getIdNo();

    /** Platform information. */
    @NotNull
    String getPlatformInfo();

    /** Network type. */
    @NotNull
    String getNetworkType();

    /** Project token. */
    @NotNull
    String getProjectToken();

    /** Project version. */
    @NotNull
    String getProjectVersion();

    /** Service code. */
    @NotNull
    String getServiceCode();

    /** Custom fields. */
    @NotNull
    Map<String, String> getCustomField();
}
