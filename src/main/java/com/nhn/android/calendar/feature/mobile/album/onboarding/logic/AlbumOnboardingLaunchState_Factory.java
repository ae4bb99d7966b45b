/*
 * Dagger factory that builds AlbumOnboardingLaunchState with its no-argument constructor. create
 * returns one shared factory, while get and newInstance each build a new object.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlbumOnboardingLaunchState_Factory implements Factory<AlbumOnboardingLaunchState> {

    /**
     * Holder-class idiom: INSTANCE is created when this class is first loaded, which happens on
     * the first create call.
     */
    private static final class InstanceHolder {
        static final AlbumOnboardingLaunchState_Factory INSTANCE = new AlbumOnboardingLaunchState_Factory();
    }

    public static AlbumOnboardingLaunchState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AlbumOnboardingLaunchState newInstance() {
        return new AlbumOnboardingLaunchState();
    }

    @Override
    public AlbumOnboardingLaunchState get() {
        // No caching happens here; any single shared instance comes from the Singleton scope
        // applied by the component.
        return newInstance();
    }
}
