/*
 * Six constants used as preference keys, each naming one on/off switch.
 */
package com.navercorp.performance.monitor.preference;

public enum PerformancePreferenceKey {
    PREF_KEY_LAUNCHTIME_ON_OFF,
    PREF_KEY_SCREENTIME_ON_OFF,
    PREF_KEY_GAUGE_ON_OFF,
    PREF_KEY_CPU_ON_OFF,
    PREF_KEY_MEMORY_ON_OFF,
    PREF_KEY_NETWORK_ON_OFF
}
