/*
 * Changes the launcher icon by toggling activity-alias components. It enables the target alias,
 * closes this app's tasks, disables every other alias, then starts the target alias as a new
 * launcher task. Each component change passes DONT_KILL_APP, so the process stays alive to run the
 * remaining steps and the relaunch. All aliases are built from the app's own package name plus the
 * slot's aliasClassName.
 */
package com.nhn.android.calendar.core.mobile.appicon.launcher

import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.window.SplashScreen
import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PackageManagerLauncherAliasSwitcher @Inject constructor(
    @ApplicationContext private val context: Context,
) : LauncherAliasSwitcher {

    override fun switchSlot(target: AppIconSlot) {
        val packageManager = context.packageManager
        val targetComponent = target.compName

        // Enabling the target before disabling the rest means at least one alias stays enabled at
        // every step of the switch.
        enableSlot(packageManager, target)
        // Closing tasks here removes activity stacks started through the previous alias before
        // that alias is disabled.
        finishAllTasks()
        disableUnusedSlots(packageManager, target)
        launchNewIcon(targetComponent)
    }

    private fun finishAllTasks() {
        // If the ActivityManager service is null, no tasks are closed and the switch still
        // continues.
        context.getSystemService(ActivityManager::class.java)?.appTasks?.forEach(::closeAfterLaunch)
    }

    private fun closeAfterLaunch(appTask: ActivityManager.AppTask) {
        appTask.finishAndRemoveTask()
    }

    private fun enableSlot(packageManager: PackageManager, target: AppIconSlot) {
        packageManager.setComponentEnabledSetting(
            target.compName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    /**
     * This disables every slot except the target, including DEFAULT when the target is another
     * slot, so afterwards exactly the target alias is enabled.
     */
    private fun disableUnusedSlots(packageManager: PackageManager, target: AppIconSlot) {
        AppIconSlot.entries
            .filter { it != target }
            .forEach { slot ->
                packageManager.setComponentEnabledSetting(
                    slot.compName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP,
                )
            }
    }

    private fun launchNewIcon(componentName: ComponentName) {
        context.startActivity(createLaunchIntent(componentName), createLaunchOptions())
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context is the application context, not an
     * activity.
     */
    private fun createLaunchIntent(componentName: ComponentName): Intent {
        return Intent(Intent.ACTION_MAIN)
            .setComponent(componentName)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun createLaunchOptions(): Bundle? {
        // Below Android 13 no options are passed. From 13 on, the relaunch shows the icon-style
        // splash screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return null

        return ActivityOptions.makeBasic()
            .setSplashScreenStyle(SplashScreen.SPLASH_SCREEN_STYLE_ICON)
            .toBundle()
    }

    private val AppIconSlot.compName: ComponentName
        get() = ComponentName(context.packageName, aliasClassName)
}
