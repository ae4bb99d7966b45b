/*
 * Declares the NELO2 logging settings as annotation elements on the application class. RUNTIME
 * retention keeps them readable by reflection while the app runs, and each element left out takes
 * the default shown.
 */
package com.navercorp.nelo2.annotation;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * NELO2 settings given on the Application class; NeloLog.init(application) reads them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloConf {
    String collectorUrl() default "";

    String projectName() default "";

    String projectVersion() default "";

    /**
     * logType and logSource share the same default, so both name the SDK unless set.
     */
    String logType() default "nelo2-android";

    String logSource() default "nelo2-android";

    CrashReportMode mode() default CrashReportMode.SLIENT;

    Nelo2LogLevel logLevel() default Nelo2LogLevel.DEBUG;

    NeloSendMode sendMode() default NeloSendMode.ALL;

    NeloSessionMode sendInitLog() default NeloSessionMode.NONE;

    boolean debug() default false;

    boolean enableSendLogCatMain() default false;

    boolean enableSendLogCatRadio() default false;

    boolean enableSendLogCatEvents() default false;

    /**
     * The dialog resources default to 0, which is never a valid Android resource id, so by default
     * no resource is named.
     */
    int resDialogIcon() default 0;

    int resDialogTitle() default 0;

    int resDialogText() default 0;
}
