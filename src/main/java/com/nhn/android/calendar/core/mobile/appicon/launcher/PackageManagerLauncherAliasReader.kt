/*
 * Reports which launcher alias is active by asking PackageManager for the enabled state of each
 * slot's alias component. Slots are checked in AppIconSlot.entries order, and the first one
 * counted as enabled wins.
 */
package com.nhn.android.calendar.core.mobile.appicon.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PackageManagerLauncherAliasReader @Inject constructor(
    @ApplicationContext private val context: Context,
) : LauncherAliasReader {

    /**
     * If more than one alias is enabled, for example partway through a switch, the earliest entry
     * is returned. It is null only when no slot counts as enabled.
     */
    override val currentSlot: AppIconSlot?
        get() {
            return AppIconSlot.entries
                .filter(::isSlotEnabled)
                .firstOrNull()
        }

    private fun isSlotEnabled(slot: AppIconSlot): Boolean {
        return try {
            when (context.packageManager.getComponentEnabledSetting(slot.compName)) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                // An alias left at its default state counts as enabled only for DEFAULT; every
                // other slot must be explicitly enabled.
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> slot == AppIconSlot.DEFAULT
                else -> false
            }
        } catch (e: IllegalArgumentException) {
            // An unknown component makes PackageManager throw. For a non-default slot that means
            // "not enabled", but for DEFAULT the error propagates, so currentSlot fails instead of
            // returning null.
            if (slot == AppIconSlot.DEFAULT) throw e
            false
        }
    }

    private val AppIconSlot.compName: ComponentName
        get() = ComponentName(context.packageName, aliasClassName)
}
