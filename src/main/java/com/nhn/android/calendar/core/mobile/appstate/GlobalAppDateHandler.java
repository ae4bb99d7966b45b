/*
 * Lazily creates one AppDateHolder for the whole process and reads the latest selected date from
 * it. holderLazy defers building the holder until the first date query. Kotlin's default lazy is
 * synchronized, so concurrent first calls share one holder. getLatestSelectedDatetime returns the
 * same date converted to the legacy Datetime type.
 */
package com.nhn.android.calendar.core.mobile.appstate;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport;

import java.time.LocalDate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

// Singleton provider for the app's currently selected date
public final class GlobalAppDateHandler {
    @NotNull
    public static final GlobalAppDateHandler instance;
    @NotNull
    private static final Lazy<AppDateHolder> holderLazy;

    static {
        GlobalAppDateHandler handler = new GlobalAppDateHandler();
        instance = handler;
        holderLazy = LazyKt.lazy(AppDateHolder::new);
    }

    private GlobalAppDateHandler() {
        super();
    }

    private final AppDateHolder getHolder() {
        return holderLazy.getValue();
    }

    @JvmStatic
    public static void getLatestSelectedDatetime$annotations() {
    }

    @NotNull
    public static final Datetime getLatestSelectedDatetime() {
        // Goes through the singleton instance, so both getters read the same holder.
        return DatetimeSupport.fromLocalDate(instance.getLatestSelectedDate());
    }
    
    @NotNull
    public final LocalDate getLatestSelectedDate() {
        return this.getHolder().getDate();
    }
}
