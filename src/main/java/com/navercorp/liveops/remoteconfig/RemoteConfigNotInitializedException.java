/*
 * A RemoteConfigException subtype that takes no arguments and always carries the same fixed
 * message.
 */
package com.navercorp.liveops.remoteconfig;

public final class RemoteConfigNotInitializedException extends RemoteConfigException {

    public RemoteConfigNotInitializedException() {
        super("RemoteConfig not initialized");
    }
}
