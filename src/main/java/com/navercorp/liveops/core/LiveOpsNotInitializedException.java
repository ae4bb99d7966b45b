/*
 * Passes a fixed, unchangeable message and null to the LiveOpsException constructor.
 */
package com.navercorp.liveops.core;

public final class LiveOpsNotInitializedException extends LiveOpsException {

    public LiveOpsNotInitializedException() {
        super("Call get() after NaverRemoteConfig.init()", null);
    }

}
