package com.navercorp.liveops.remoteconfig

/**
 * Sealed, so subclasses stay within this module and package.
 */
sealed class RemoteConfigException(message: String) : Exception(message)
