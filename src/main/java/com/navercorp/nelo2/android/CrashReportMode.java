package com.navercorp.nelo2.android;

/**
 * What happens to a crash: nothing, sent at once (SLIENT), or sent after the user agrees in a dialog.
 */
public enum CrashReportMode {
    NONE,
    SLIENT,
    DIALOG
}
