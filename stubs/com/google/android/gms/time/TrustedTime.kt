// Stand-in for Google Play services' TrustedTime API (play-services-time is served by no registry):
// only the members the app calls. The client reads the device clock, as no Play time service is here.
package com.google.android.gms.time

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TrustedTime {
    @JvmStatic
    fun createClient(context: Context): Task<TrustedTimeClient> = Tasks.forResult(DeviceClockTrustedTimeClient)

    private object DeviceClockTrustedTimeClient : TrustedTimeClient {
        override fun computeCurrentUnixEpochMillis(): Long? = System.currentTimeMillis()
    }
}
