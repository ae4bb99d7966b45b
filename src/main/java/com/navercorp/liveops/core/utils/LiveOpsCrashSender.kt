/*
 * Sets up a dedicated NeloLog instance and sends error, warning and info reports to it. init must
 * run first: it registers the instance with the collector address and project, then attaches
 * custom fields for the installer, free external disk space, app id and app version, and sets the
 * user id. Each send method re-reads the user id from the shared userIdProvider before logging, so
 * a change of user id shows up in later reports.
 */
package com.navercorp.liveops.core.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.StatFs
import android.text.TextUtils

import com.navercorp.liveops.core.provider.DefaultUserIdProvider
import com.navercorp.liveops.core.provider.UserIdProvider
import com.navercorp.nelo2.android.HTTPSFactory
import com.navercorp.nelo2.android.NeloLog

object LiveOpsCrashSender {
    private const val NELO_CUSTOMFIELD_DISK_REMAIN = "DiskRemainByte"
    private const val NELO_CUSTOMFIELD_APP_VERSION = "AppVersion"
    private const val NELO_CUSTOMFIELD_APP_ID = "AppId"
    private const val NELO_CUSTOMFIELD_INSTALLER_PACKAGE_NAME = "Installer"
    private const val NELO_SERVER_HTTPS_ADDRESS = "https://log-collector.example/_store"
    private const val NELO_PROJECTD_ID = "YOUR_NELO_PROJECT_ID"
    private const val NELO_INSTANCE_NAME = "liveops_remoteconfig"
    /**
     * Replaced by init; until then the default provider supplies the user id for sends.
     */
    internal var userIdProvider: UserIdProvider = DefaultUserIdProvider()

    /**
     * Returns the version name, or an empty string when the context is null, the version name is
     * null or the package lookup throws.
     */
    private fun getAppVersion(context: Context?): String {
        return try {
            context?.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)?.versionName.orEmpty()
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Scales bytes by powers of 1024 and prints two decimals, so 1536 gives "1.50KB" and
     * 3221225472 gives "3.00GB".
     */
    private fun getDiskSizeString(bytes: Float): String {
        val kiloByte = 1024
        val megaByte = kiloByte * kiloByte
        val gigaByte = megaByte * kiloByte
        return when {
            bytes < kiloByte -> {
                "%.2f".format(bytes) + "B"
            }
            bytes < megaByte -> {
                "%.2f".format(bytes / kiloByte) + "KB"
            }
            bytes < gigaByte -> {
                "%.2f".format(bytes / megaByte) + "MB"
            }
            bytes >= gigaByte -> {
                "%.2f".format(bytes / gigaByte) + "GB"
            }
            else -> ""
        }
    }

    private fun putCustomMessage(key: String, value: String) {
        NeloLog.putCustomMessage(NELO_INSTANCE_NAME, key, value)
    }

    private fun setUserId(userId: String) {
        NeloLog.setUserID(NELO_INSTANCE_NAME, userId)
    }

    fun init(appId: String, application: Application, userIdProvider: UserIdProvider = DefaultUserIdProvider()) {
        this.userIdProvider = userIdProvider

        // Registers the named instance; the custom fields and user id set below all refer to it,
        // so this call stays first.
        NeloLog.initWithInstanceName(
            NELO_INSTANCE_NAME,
            application,
            NELO_SERVER_HTTPS_ADDRESS,
            HTTPSFactory(),
            NELO_PROJECTD_ID,
            "1.1.14"
        )

        // Installer Package
        try {
            var installer =
                application
                    .applicationContext
                    .packageManager
                    .getInstallerPackageName(application.packageName)
            // A null or empty installer becomes "unknown", which keeps the !! below from throwing.
            if(TextUtils.isEmpty(installer)) {
                installer = "unknown"
            }
            putCustomMessage(NELO_CUSTOMFIELD_INSTALLER_PACKAGE_NAME, installer!!)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Disk (External)
        try {
            // Skipped when no external files directory is available; StatFs failures are only
            // printed, so init goes on.
            application.getExternalFilesDir(null)?.absolutePath?.let {
                val stats = StatFs(it)
                putCustomMessage(NELO_CUSTOMFIELD_DISK_REMAIN, getDiskSizeString(stats.availableBytes.toFloat()))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        putCustomMessage(NELO_CUSTOMFIELD_APP_ID, appId)
        putCustomMessage(NELO_CUSTOMFIELD_APP_VERSION, getAppVersion(context = application))
        setUserId(this.userIdProvider.getUserId())
    }

    /**
     * errorCode and message default to empty strings; sendWarnLogData below differs only in
     * sending at warning level.
     */
    fun sendExceptionLogData(throwable: Throwable, errorCode: String = "", message: String = "") {
        setUserId(this.userIdProvider.getUserId())
        NeloLog.errorWithInstanceName(
            NELO_INSTANCE_NAME,
            throwable,
            errorCode,
            message
        )
    }

    fun sendWarnLogData(throwable: Throwable, errorCode: String = "", message: String = "") {
        setUserId(this.userIdProvider.getUserId())
        NeloLog.warnWithInstanceName(
            NELO_INSTANCE_NAME,
            throwable,
            errorCode,
            message
        )
    }

    fun sendInfoLogData(code: String = "", message: String = "") {
        setUserId(this.userIdProvider.getUserId())
        NeloLog.infoWithInstanceName(
            NELO_INSTANCE_NAME,
            code,
            message
        )
    }
}
