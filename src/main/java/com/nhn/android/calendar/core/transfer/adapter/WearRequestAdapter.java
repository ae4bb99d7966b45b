/*
 * Contract for turning a WearRequest into a String and reading it back from either an InputStream
 * or a byte array. Both readers declare IllegalStateException on failure.
 */
package com.nhn.android.calendar.core.transfer.adapter;

import com.nhn.android.calendar.core.transfer.model.request.WearRequest;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public interface WearRequestAdapter {

    @NotNull
    WearRequest deserializeFromStream(@NotNull InputStream input) throws IllegalStateException;

    @NotNull
    WearRequest deserializeFromBytes(@NotNull byte[] data) throws IllegalStateException;

    @NotNull
    String serialize(@NotNull WearRequest request);

}
