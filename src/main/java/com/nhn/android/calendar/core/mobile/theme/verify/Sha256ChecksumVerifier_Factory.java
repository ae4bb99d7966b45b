/*
 * Dagger factory for Sha256ChecksumVerifier, which has no dependencies. create() always returns
 * one shared factory, while get() builds a new verifier on every call.
 */
package com.nhn.android.calendar.core.mobile.theme.verify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Sha256ChecksumVerifier_Factory implements Factory<Sha256ChecksumVerifier> {

    /**
     * Holder idiom: the JVM initializes INSTANCE on first access to this nested class, giving
     * lazy, thread-safe creation without explicit locking.
     */
    private static final class InstanceHolder {
        static final Sha256ChecksumVerifier_Factory INSTANCE = new Sha256ChecksumVerifier_Factory();
    }

    @Override
    public Sha256ChecksumVerifier get() {
        return newInstance();
    }

    public static Sha256ChecksumVerifier_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Sha256ChecksumVerifier newInstance() {
        return new Sha256ChecksumVerifier();
    }
}
