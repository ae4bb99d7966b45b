/*
 * Reads device and display state through the context from NidAppContext. Each system-service check
 * casts with as? and compares with true or false. A missing service therefore yields false rather
 * than throwing. The dark-mode pair differs only in whose configuration is read.
 */
package com.navercorp.nid.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.PowerManager
import android.view.accessibility.AccessibilityManager
import com.navercorp.nid.NidAppContext

/**
 * Device and display state the login SDK reports with its logs and reads for its screens.
 */
object NidSystemInfo {
    /**
     * Fetched on every use, so each check reads NidAppContext's current context.
     */
    private val ctx: Context get() = NidAppContext.getCtx()

    @JvmStatic
    fun getFontScale(): Float = ctx.resources.configuration.fontScale

    @JvmStatic
    fun isAccessibilityEnabled(): Boolean =
        (ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true

    /**
     * True when the app is not exempt from battery optimisation; a missing PowerManager gives
     * null, which is not false, so the result is false.
     */
    @JvmStatic
    fun isBatteryOptimization(): Boolean =
        (ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isIgnoringBatteryOptimizations(ctx.packageName) == false

    @JvmStatic
    fun isBiometricEnrolled(): Boolean = runCatching {
        // Any exception from the lookup or the check makes runCatching return false; only
        // BIOMETRIC_SUCCESS at the weak level counts as enrolled.
        ctx.getSystemService(BiometricManager::class.java)?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }.getOrDefault(false)

    /**
     * False when the KeyguardManager cannot be obtained.
     */
    @JvmStatic
    fun isDeviceLocked(): Boolean = (ctx.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isDeviceLocked == true

    /**
     * Both power checks share the same fallback: no PowerManager reads as false.
     */
    @JvmStatic
    fun isDozeMode(): Boolean = (ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isDeviceIdleMode == true

    @JvmStatic
    fun isPowerSaveMode(): Boolean = (ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true

    /**
     * The system-wide dark theme, whatever the app sets for itself.
     */
    @JvmStatic
    fun isSystemDarkMode(): Boolean =
        ctx.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Whether the given context shows the night theme.
     */
    @JvmStatic
    @JvmOverloads
    fun isDarkMode(context: Context = ctx): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
