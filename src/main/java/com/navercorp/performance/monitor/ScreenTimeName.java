/*
 * Names the screen-timing stages, each with the string label that getValue returns.
 */
package com.navercorp.performance.monitor;

import org.jetbrains.annotations.NotNull;

public enum ScreenTimeName {
    CREATE("onCreate"),
    START("onStart"),
    /**
     * Labels differ from the constant names, so RESUME_VIEWDRAWN is reported as "resumeAndDraw".
     */
    RESUME_VIEWDRAWN("resumeAndDraw");

    @NotNull
    private final String value;

    ScreenTimeName(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
