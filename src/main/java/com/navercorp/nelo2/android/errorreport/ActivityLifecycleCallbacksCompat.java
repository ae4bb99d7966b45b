/*
 * Mirrors the seven methods of Application.ActivityLifecycleCallbacks one to one, with the same
 * parameters, so an implementation can be registered through ApplicationHelper, which forwards
 * each platform call to the method of the same name.
 */
package com.navercorp.nelo2.android.errorreport;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity lifecycle events, handed on from Application.ActivityLifecycleCallbacks.
 */
public interface ActivityLifecycleCallbacksCompat {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
