/*
 * Holds one boolean flag parsed from remote JSON and gives it value semantics. Equality, hashing
 * and toString use only that flag, and copy builds a new instance instead of mutating.
 */
package com.nhn.android.calendar.core.mobile.config.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidWidgetLoggingEnabled {
    /**
     * Gson reads and writes this field under the JSON key "androidWidgetLoggingEnabled".
     */
    @SerializedName("androidWidgetLoggingEnabled")
    private final boolean androidWidgetLoggingEnabled;

    public AndroidWidgetLoggingEnabled(boolean androidWidgetLoggingEnabled) {
        this.androidWidgetLoggingEnabled = androidWidgetLoggingEnabled;
    }

    public final boolean getAndroidWidgetLoggingEnabled() {
        return androidWidgetLoggingEnabled;
    }

    public final boolean component1() {
        return androidWidgetLoggingEnabled;
    }

    @NotNull
    public final AndroidWidgetLoggingEnabled copy(boolean androidWidgetLoggingEnabled) {
        return new AndroidWidgetLoggingEnabled(androidWidgetLoggingEnabled);
    }

    /**
     * Bit 1 of the mask marks the argument as omitted: with mask 1 the source's value is kept,
     * with mask 0 the given argument is used.
     */
    public static AndroidWidgetLoggingEnabled copy$default(AndroidWidgetLoggingEnabled source, boolean androidWidgetLoggingEnabled, int mask, Object handler) {
        if ((mask & 1) != 0) {
            androidWidgetLoggingEnabled = source.androidWidgetLoggingEnabled;
        }

        return source.copy(androidWidgetLoggingEnabled);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The reference check returns true early; otherwise the flags must match and the other
        // object must be this type, so null or any other class gives false.
        if (this != other) {
            if (other instanceof AndroidWidgetLoggingEnabled) {
                AndroidWidgetLoggingEnabled that = (AndroidWidgetLoggingEnabled) other;
                if (this.androidWidgetLoggingEnabled == that.androidWidgetLoggingEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so two equal instances always
        // hash alike.
        return Boolean.hashCode(androidWidgetLoggingEnabled);
    }

    @Override
    @NotNull
    public String toString() {
        return "AndroidWidgetLoggingEnabled(androidWidgetLoggingEnabled=" + androidWidgetLoggingEnabled + ")";
    }
}
