package com.nhn.android.calendar;

import android.os.Looper;
import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock, but SystemClock.sleep off the main thread sleeps for real, as on a device. Robolectric's own
 * sleep moves its clock on at once instead, so a thread that sleeps in a loop (the nelo log sender, each second its
 * queue is empty) spun a core and raced the clock ahead: WorkManager's time limit then fell due and stopped a running
 * worker (the sticker catalogue's, stopped for TIMEOUT and retried 30 s later). On the main thread, where the tests
 * move the clock, sleep moves it on as before. Registered for every test in robolectric.properties.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class HostSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
