/*
 * Dagger factory for DefaultStorageSpaceChecker, whose only dependency is a Context. Each get()
 * resolves the Context provider and builds a new checker through newInstance, since the scope
 * metadata names no scope. Both create overloads, Dagger or javax.inject, end in the same
 * constructor.
 */
package com.nhn.android.calendar.core.mobile.theme.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the Context as the Hilt application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DefaultStorageSpaceChecker_Factory implements Factory<DefaultStorageSpaceChecker> {
    private final Provider<Context> contextProvider;

    public DefaultStorageSpaceChecker_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public DefaultStorageSpaceChecker get() {
        return newInstance(this.contextProvider.get());
    }

    public static DefaultStorageSpaceChecker_Factory create(Provider<Context> provider) {
        return new DefaultStorageSpaceChecker_Factory(provider);
    }

    /**
     * Adapts a javax.inject provider with Providers.asDaggerProvider so the factory stores one
     * provider type.
     */
    public static DefaultStorageSpaceChecker_Factory create(javax.inject.Provider<Context> provider) {
        return new DefaultStorageSpaceChecker_Factory(Providers.asDaggerProvider(provider));
    }

    /**
     * Constructs the checker from an explicit Context without any provider.
     */
    public static DefaultStorageSpaceChecker newInstance(Context context) {
        return new DefaultStorageSpaceChecker(context);
    }
}
