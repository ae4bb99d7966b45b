/*
 * Sealed base for the SDK's errors, with fixed messages for a missing value and for use before
 * init.
 */
package com.navercorp.liveops.core

sealed class LiveOpsException(s: String) : Exception(s)

class LiveOpsNoValueException : LiveOpsException("LiveOps has no value for key")

class LiveOpsNotInitializedException : LiveOpsException("Call get() after NaverRemoteConfig.init()")
