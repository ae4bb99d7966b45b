// Stand-in for Google Play services' TrustedTimeClient (play-services-time is served by no registry).
package com.google.android.gms.time

interface TrustedTimeClient {
    fun computeCurrentUnixEpochMillis(): Long?
}
