/*
 * API failure with an optional message; JvmOverloads also gives Java a no-argument constructor.
 */
package com.navercorp.liveops.core

class LiveOpsApiException
@JvmOverloads
constructor(msg : String = "") : LiveOpsException(msg)
