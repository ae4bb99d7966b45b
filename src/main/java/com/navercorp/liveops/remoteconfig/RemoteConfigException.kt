/*
 * Error that RemoteConfig.get raises before init has run.
 */
package com.navercorp.liveops.remoteconfig

sealed class RemoteConfigException(message: String) : Exception(message)

class RemoteConfigNotInitializedException : RemoteConfigException("RemoteConfig not initialized")
