/*
 * Provides static helpers about the running app and the device: opening the search app or its
 * store page, exiting the process after a delay, reading the app label and version through
 * PackageManager, checking which package the host is, and resolving dark mode. The version lookup
 * and the package checks read the context held by NidAppContext, so that holder must be set before
 * they run. The other helpers use the context passed by the caller.
 */
package com.navercorp.nid.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidConstants
import kotlin.jvm.JvmStatic

@Keep
class AppUtil {
    @Keep
    companion object {

        @JvmStatic
        fun callNaverApp(context: Context) {
            // The explicit package limits the view intent to one app; if that app is absent,
            // startActivity throws ActivityNotFoundException and the catch opens the store details
            // page for the same package.
            val intent = Intent()
            with(intent) {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("naversearchapp://default?version=5")
                setPackage("com.nhn.android.search")
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.nhn.android.search")))
            }
        }

        @JvmStatic
        fun exit(activity: Activity?) {
            // Handler() binds to the calling thread's Looper, so the call needs a looper thread
            // such as the main thread; 500 ms later the activities of the task affinity are
            // finished, then the process ends.
            Handler().postDelayed({
                ActivityCompat.finishAffinity(activity!!)
                System.exit(0)
            }, 500)
        }

        @JvmStatic
        fun getApplicationName(context: Context): String {
            // Any failure while reading the label, not only a missing package, is printed and
            // mapped to null, so the caller gets "PORTAL" instead of an exception.
            val applicationName: String? = try {
                getApplicationLabel(context)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (applicationName == null) return "PORTAL"
            return applicationName
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getApplicationVersion(): String? {
            val context: Context = NidAppContext.getCtx()
            // versionName is nullable because a manifest may declare no version name.
            return getPackageManager(context).getPackageInfo(context.packageName, 0).versionName
        }

        @JvmStatic
        fun getModel(): String = Build.MODEL

        @JvmStatic
        fun getPackageManager(context: Context): PackageManager = context.packageManager

        @JvmStatic
        fun getPackageName(context: Context): String? = context.packageName

        @JvmStatic
        fun getRelease(): String = Build.VERSION.RELEASE

        @JvmStatic
        @Suppress("DEPRECATION")
        fun isInstalledFacebookApp(context: Context): Boolean {
            try {
                // Only presence is checked: getApplicationInfo throws NameNotFoundException for a
                // package that is not installed, so reaching the return means the package is
                // installed.
                with(getPackageManager(context)) {
                    getApplicationInfo("com.facebook.katana", 0)
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return false
        }

        @JvmStatic
        @Deprecated(
            message = "This method was deprecated.",
            replaceWith = ReplaceWith("isNaverApp()")
        )
        @Suppress("UNUSED_PARAMETER")
        fun isNaverApp(context: Context): Boolean {
            // Fallback to isNaverApp() - context is not needed
            return isNaverApp()
        }

        /**
         * NidAppContext로 설정된 APP이 지정된 패키지 목록의 APP인지 확인
         */
        @Deprecated(
            message = "This method was deprecated.",
            replaceWith = ReplaceWith("isNaverSearchApp()")
        )
        fun isNaverApp(): Boolean {
            val currentPackageName = NidAppContext.getCtx().packageName
            // Also true when isNaverSearchApp matches, even if the package is not in
            // naverappPackageNameList.
            return NidConstants.naverappPackageNameList.contains(currentPackageName) || isNaverSearchApp()
        }

        /* ****************************
         * Private methods
         * ****************************/
        @Throws(PackageManager.NameNotFoundException::class)
        private fun getApplicationInfo(context: Context): ApplicationInfo {
            val packageName = context.applicationInfo.packageName
            val packageManager: PackageManager = getPackageManager(context)
            return packageManager.getApplicationInfo(packageName, 0)
        }

        @Throws(PackageManager.NameNotFoundException::class)
        private fun getApplicationLabel(context: Context): String {
            return getPackageManager(context).getApplicationLabel(getApplicationInfo(context)).toString()
        }

        /**
         * Check if the app is in dark mode
         * @deprecated Use [NidSystemInfo.isDarkMode] instead
         */
        @Deprecated(
            message = "Use NidSystemInfo.isDarkMode(context)",
            replaceWith = ReplaceWith("NidSystemInfo.isDarkMode()", "com.navercorp.nid.utils.NidSystemInfo")
        )
        fun isDarkMode(context: Context): Boolean {
            // An explicit app-wide AppCompat night mode overrides the system; any other default
            // mode, such as follow-system, falls through to the configuration check.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                return true
            }
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                return false
            }
            // Keeps only the night bits of uiMode; for example, follow-system with the device in
            // dark theme gives UI_MODE_NIGHT_YES and so true, and an undefined value counts as not
            // dark.
            return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

        fun isNaverSearchApp(): Boolean {
            val currentPackageName = NidAppContext.getCtx().packageName
            // This is a substring test, so a package name that has extra text added around this
            // one also counts as the search app.
            return currentPackageName!!.contains("com.nhn.android.search")
        }
    }
}
