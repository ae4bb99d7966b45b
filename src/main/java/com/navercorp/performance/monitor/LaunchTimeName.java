package com.navercorp.performance.monitor;

/**
 * Enum for launch time name.
 */
public enum LaunchTimeName {
    /**
     * Declaration order fixes ordinals; reordering changes ordinal() and values() order.
     */
    Application,
    BeforeLaunchActivity,
    LaunchActivity
}
