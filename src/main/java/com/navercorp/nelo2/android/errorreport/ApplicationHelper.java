/*
 * Registers a platform lifecycle listener on the application that forwards each of the seven
 * activity events, unchanged, to an ActivityLifecycleCallbacksCompat. The class has only static
 * members and a private constructor.
 */
package com.navercorp.nelo2.android.errorreport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ApplicationHelper {
    private ApplicationHelper() {
    }

    /**
     * callbacks must be non-null, since every forwarded event calls it directly. The anonymous
     * wrapper is neither stored nor returned, and calling this twice with the same callbacks
     * registers two wrappers, so each event then arrives twice.
     */
    public static void registerActivityLifecycleCallbacks(Application application,
            final ActivityLifecycleCallbacksCompat callbacks) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                callbacks.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                callbacks.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                callbacks.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                callbacks.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                callbacks.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                callbacks.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                callbacks.onActivityDestroyed(activity);
            }
        });
    }
}
