/*
 * Supplies one shared AceClientConnector, and one NdsTracker built on it, to the injection graph.
 */
package com.nhn.android.calendar.common.nds;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NdsModule {
    @Provides
    @Singleton
    AceClientConnector provideAceClientConnector() {
        return new AceClientConnector();
    }

    @Provides
    @Singleton
    NdsTracker provideNds(AceClientConnector aceClientConnector) {
        return new NdsTracker(aceClientConnector);
    }
}
