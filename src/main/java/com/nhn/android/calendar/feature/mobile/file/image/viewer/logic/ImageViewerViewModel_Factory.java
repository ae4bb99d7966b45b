/*
 * Supplies ImageViewerViewModel instances for Dagger. get delegates to newInstance, which calls
 * the no-argument constructor, so each request yields a new view model.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ImageViewerViewModel_Factory implements Factory<ImageViewerViewModel> {
    @Override
    public ImageViewerViewModel get() {
        return newInstance();
    }

    public static ImageViewerViewModel_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization creates that single factory exactly once, even across threads.
     */
    private static final class InstanceHolder {
        static final ImageViewerViewModel_Factory INSTANCE = new ImageViewerViewModel_Factory();

    }

    public static ImageViewerViewModel newInstance() {
        return new ImageViewerViewModel();
    }
}
