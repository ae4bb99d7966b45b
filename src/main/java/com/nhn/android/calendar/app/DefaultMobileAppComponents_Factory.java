/*
 * Dagger factory for DefaultMobileAppComponents. Each get call builds a new instance through
 * newInstance, while create always hands back one shared factory.
 */
package com.nhn.android.calendar.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DefaultMobileAppComponents_Factory implements Factory<DefaultMobileAppComponents> {
    @Override
    public DefaultMobileAppComponents get() {
        return newInstance();
    }

    public static DefaultMobileAppComponents_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultMobileAppComponents newInstance() {
        return new DefaultMobileAppComponents();
    }

    /**
     * The shared factory is created only when create first touches this holder, because the JVM
     * initializes a class lazily.
     */
    private static final class InstanceHolder {
        static final DefaultMobileAppComponents_Factory INSTANCE = new DefaultMobileAppComponents_Factory();
    }
}
