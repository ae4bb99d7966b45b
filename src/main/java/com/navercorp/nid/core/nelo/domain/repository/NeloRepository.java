package com.navercorp.nid.core.nelo.domain.repository;

import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Repository for NELO logging.
 */
@Keep
public interface NeloRepository {

    /** Debug level log. */
    @Nullable
    Object debug(@NotNull final String message,
                 @NotNull final Continuation<? super Unit> continuation);

    /** Information level log. */
    @Nullable
    Object info(@NotNull final String message,
                @NotNull final Continuation<? super Unit> continuation);

    /** Warning level log. */
    @Nullable
    Object warn(@NotNull final String message,
                @NotNull final Continuation<? super Unit> continuation);

    /** Error level log. */
    @Nullable
    Object error(@NotNull final String message,
                 @Nullable final Exception exception,
                 @NotNull final Continuation<? super Unit> continuation);

    /** Get default field. */
    @NotNull
    JSONObject defaultField() throws PackageManager.NameNotFoundException, JSONException;
}
