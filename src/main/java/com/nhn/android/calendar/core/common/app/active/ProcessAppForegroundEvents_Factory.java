/*
 * Dagger factory producing ProcessAppForegroundEvents. create returns one shared factory, built
 * lazily by the nested holder class. get delegates to newInstance, which constructs a new object
 * on every call, so this factory applies no scoping of its own.
 */
package com.nhn.android.calendar.core.common.app.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessAppForegroundEvents_Factory implements Factory<ProcessAppForegroundEvents> {
    @Override
    public ProcessAppForegroundEvents get() {
        return newInstance();
    }

    public static ProcessAppForegroundEvents_Factory create() {
        return ProcessAppForegroundEvents_Factory.InstanceHolder.INSTANCE;
    }

    public static ProcessAppForegroundEvents newInstance() {
        return new ProcessAppForegroundEvents();
    }

    private static final class InstanceHolder {
        static final ProcessAppForegroundEvents_Factory INSTANCE = new ProcessAppForegroundEvents_Factory();
    }
}
