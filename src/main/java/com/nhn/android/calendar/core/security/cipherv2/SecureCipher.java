/*
 * Cipher contract written as Kotlin suspend functions: each method takes a Continuation and
 * returns either its result or the suspension marker. encrypt accepts null and may return null,
 * and decrypt declares CanNotDecryptValue.
 */
package com.nhn.android.calendar.core.security.cipherv2;

import com.nhn.android.calendar.core.security.CanNotDecryptValue;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureCipher {
    boolean isAvailable();

    Object initialize(@NotNull Continuation<? super Result<Unit>> continuation);

    @Nullable
    Object encrypt(@Nullable String str, @NotNull Continuation<? super String> continuation);

    Object decrypt(@NotNull String str, @NotNull Continuation<? super String> continuation) throws CanNotDecryptValue;
}
