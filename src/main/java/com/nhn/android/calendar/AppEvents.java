/*
 * Event types announcing that an activity came to the foreground or went to the background, each
 * carrying that activity.
 */
package com.nhn.android.calendar;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.apache.commons.lang3.ObjectUtils;

public interface AppEvents {

    class Foreground {
        private final Activity activity;
        private final boolean visible;

        public Foreground(Activity activity, boolean visible) {
            this.activity = activity;
            this.visible = visible;
        }

        /**
         * ObjectUtils.notEqual is null-safe: a detached fragment, whose getActivity is null,
         * counts as another activity unless the event's activity is also null.
         */
        public boolean isOtherActivity(@NonNull Fragment fragment) {
            return ObjectUtils.notEqual(activity, fragment.getActivity());
        }
    }

    class Background {
        private final Activity activity;

        public Background(Activity activity) {
            this.activity = activity;
        }

        public boolean isOtherActivity(@NonNull Fragment fragment) {
            return ObjectUtils.notEqual(activity, fragment.getActivity());
        }
    }
}
