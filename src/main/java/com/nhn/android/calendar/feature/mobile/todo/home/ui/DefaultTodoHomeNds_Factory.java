/*
 * Supplies DefaultTodoHomeNds instances to Dagger. create hands out one shared factory held in a
 * lazily loaded holder class. get and newInstance build a fresh DefaultTodoHomeNds on every call,
 * so nothing is cached.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTodoHomeNds_Factory implements Factory<DefaultTodoHomeNds> {
    @Override
    public DefaultTodoHomeNds get() {
        return newInstance();
    }

    public static DefaultTodoHomeNds_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultTodoHomeNds newInstance() {
        return new DefaultTodoHomeNds();
    }

    private static final class InstanceHolder {
        static final DefaultTodoHomeNds_Factory INSTANCE = new DefaultTodoHomeNds_Factory();
    }
}
