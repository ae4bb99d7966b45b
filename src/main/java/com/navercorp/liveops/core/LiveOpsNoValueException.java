/*
 * Passes a fixed message and null to the LiveOpsException constructor.
 */
package com.navercorp.liveops.core;

public final class LiveOpsNoValueException extends LiveOpsException {

    public LiveOpsNoValueException() {
        super("LiveOps has no value for key", null);
    }

}
