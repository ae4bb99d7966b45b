/*
 * Process-wide foreground flag held in a public static field that any caller may write;
 * isBackground returns its negation.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AppActiveStateController {
    @JvmField
    public static boolean isForeground;
    @NotNull
    public static final AppActiveStateController instance;

    static {
        AppActiveStateController controller = new AppActiveStateController();
        instance = controller;
    }

    private AppActiveStateController() {
        super();
    }

    @JvmStatic
    public static final boolean isBackground() {
        // XOR with true negates the flag, so while it keeps its default of false this reports
        // background.
        return isForeground ^ true;
    }
}
