/*
 * Contract for converting a WearResponse to and from text. It serializes to a String and reads
 * from an InputStream or a byte array, reporting Integer progress values to the given listener.
 * Both readers declare IllegalStateException.
 */
package com.nhn.android.calendar.core.transfer.adapter;

import com.nhn.android.calendar.core.transfer.model.response.WearResponse;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface WearResponseAdapter {

    @NotNull
    WearResponse deserializeFromStream(
            @NotNull InputStream input,
            @NotNull Function1<? super Integer, Unit> progressListener
    ) throws IllegalStateException;

    @NotNull
    WearResponse deserializeFromBytes(
            @NotNull byte[] data,
            @NotNull Function1<? super Integer, Unit> progressListener
    ) throws IllegalStateException;

    @NotNull
    String serialize(@NotNull WearResponse response);

}
