/*
 * Context helpers for installer lookup, typed services, locale, explicit intents and revoking
 * granted permissions on process kill; failures turn into "unknown" or are ignored.
 */
package com.nhn.android.calendar.core.common.support.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import java.util.Locale

/**
 * 앱을 설치한 installer의 패키지명 조회
 * @receiver [Context]
 * @return [String] installer 패키지명, 조회할 수 없으면 "unknown"
 */
fun Context.getInstallerPackageName(): String {
    val installerPackageName = try {
        // API 30 and above read the install source info; older releases use the deprecated direct
        // lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (error: Throwable) {
        error.printStackTrace()
        "unknown"
    }
    // A null lookup result also becomes "unknown", so callers never get null.
    return installerPackageName.defaultIfNull("unknown")
}

inline fun <reified T : Any> Context.getSystemService(): T? = ContextCompat.getSystemService(this, T::class.java)

fun Context.getLocale(): Locale = LocaleInfo.getLocale(this)

inline fun <reified T> Context.createIntent(block: Intent.() -> Unit): Intent {
    return Intent(this, T::class.java).apply(block)
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Context.revokePermissionsOnKill(permissions: List<String>) {
    // Only permissions that are currently granted are passed on to revocation.
    val grantedPermissions = permissions.filter {
        checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }
    // Any failure from the revocation call is caught and dropped.
    runCatching {
        revokeSelfPermissionsOnKill(grantedPermissions)
    }
}
