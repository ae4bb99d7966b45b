/*
 * Hilt module installed in the singleton component that maps three security interfaces onto their
 * implementations, so injecting an interface yields its implementation. Every binding is
 * Singleton-scoped, so one instance of each implementation is shared across the application
 * component.
 */
package com.nhn.android.calendar.core.security;

import com.nhn.android.calendar.core.security.cipherv2.KeyboxSecureCipher;
import com.nhn.android.calendar.core.security.cipherv2.SecureCipher;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * core:security Hilt Module<br>
 *
 * core:security 모듈에서 제공되는 Interface 에 대한 구현체를 바인딩해주기 위한 Module 입니다.
 *
 * @see CipherHelper
 * @see DefaultAESCipherHelper
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SecurityModule {
    /**
     * For each Binds method, the parameter type must be assignable to the return type, so a
     * replacement implementation must keep implementing the interface.
     */
    @Binds
    @Singleton
    @NotNull
    EncryptedSharedPreferenceTest bindEncryptedSharedPreferenceTest(
        @NotNull DefaultEncryptedSharedPreferenceTest sharedPreferenceTest
    );
    
    @Binds
    @Singleton
    @NotNull
    CipherHelper bindCipherHelper(@NotNull DefaultAESCipherHelper cipherHelper);
    
    /**
     * SecureCipher resolves to KeyboxSecureCipher, which is a binding separate from CipherHelper's
     * binding to DefaultAESCipherHelper.
     */
    @Binds
    @Singleton
    @NotNull
    SecureCipher bindSecureCipher(@NotNull KeyboxSecureCipher keyboxCipherHelper);
}
