/*
 * Dagger factory for DefaultZipExtractor, which has no dependencies. create() hands out a single
 * shared factory, and get() constructs a new extractor on each call.
 */
package com.nhn.android.calendar.core.mobile.theme.zip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultZipExtractor_Factory implements Factory<DefaultZipExtractor> {

    /**
     * The nested holder class defers creation of the shared factory until create() first touches
     * INSTANCE.
     */
    private static final class InstanceHolder {
        static final DefaultZipExtractor_Factory INSTANCE = new DefaultZipExtractor_Factory();
    }

    @Override
    public DefaultZipExtractor get() {
        return newInstance();
    }

    public static DefaultZipExtractor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultZipExtractor newInstance() {
        return new DefaultZipExtractor();
    }
}
