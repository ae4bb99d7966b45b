/*
 * Scans keys for one whose referent equals activity; cleared references never match, giving null.
 */
package com.navercorp.performance.monitor.gauge.frame.extension

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.HashMap

internal fun <V> HashMap<WeakReference<Activity>, V>.findKey(activity: Activity): WeakReference<Activity>? =
    (keys.find { it.get() == activity });
