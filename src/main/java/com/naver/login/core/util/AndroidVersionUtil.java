/*
 * Names Android API levels 15 to 29 as int constants for comparison with Build.VERSION.SDK_INT.
 * Levels 15 and 16 are deprecated, and MinSdkLevel tags mark 17 and 21 with their labels. @Keep
 * stops shrinkers from removing or renaming the class.
 */
package com.naver.login.core.util;

import androidx.annotation.Keep;

import com.naver.login.core.annotation.MinSdkLevel;

@Keep
public class AndroidVersionUtil {

    /**
     * Android 4.0.3
     */
    @Deprecated
    public static final int API_15_ICE_CREAM_SANDWICH_MR1 = 15;
    /**
     * Android 4.1
     */
    @Deprecated
    public static final int API_16_JELLY_BEAN = 16;
    /**
     * Android 4.2
     */
    @MinSdkLevel("normal")
    public static final int API_17_JELLY_BEAN_MR1 = 17;
    /**
     * Android 4.3
     */
    public static final int API_18_JELLY_BEAN_MR2 = 18;
    /**
     * Android 4.4
     */
    public static final int API_19_KITKAT = 19;
    /**
     * Android 4.4W
     */
    public static final int API_20_KITKAT_WATCH = 20;
    /**
     * Android 5.0
     */
    @MinSdkLevel("naverapp")
    public static final int API_21_LOLLIPOP = 21;
    /**
     * Android 5.1
     */
    public static final int API_22_LOLLIPOP_MR1 = 22;
    /**
     * Android 6.0
     */
    public static final int API_23_MARSHMALLOW = 23;
    /**
     * Android 7.0
     */
    public static final int API_24_NOUGAT = 24;
    /**
     * Android 7.1
     */
    public static final int API_25_NOUGAT_MR1 = 25;
    /**
     * Android 8.0
     */
    public static final int API_26_OREO = 26;
    /**
     * Android 8.1
     */
    public static final int API_27_OREO_MR1 = 27;
    /**
     * Android 9 (Pie)
     */
    public static final int API_28_PIE = 28;
    /**
     * Android 10
     */
    public static final int API_29_Q = 29;
    /**
     * Alias with the same value, 29, as API_29_Q, so either name passes the same checks.
     */
    public static final int API_29_ANDROID_10 = API_29_Q;
}
