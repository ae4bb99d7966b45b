/*
 * Binds the schedule coach-mark layout, a FrameLayout root with two ImageView children,
 * dual_coach_mark and schedule_coach_mark, to typed fields. The inflate overloads always end in
 * bind, which looks up both children in order and builds the binding only if both exist. If a
 * lookup fails, the exception names the first missing id, so the order of the lookups decides the
 * message.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.coachmark.R;

public final class FragmentScheduleCoachMarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dualCoachMark;

    @NonNull
    public final ImageView scheduleCoachMark;

    private FragmentScheduleCoachMarkBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView dualCoachMark, @NonNull ImageView scheduleCoachMark) {
        this.rootView = rootView;
        this.dualCoachMark = dualCoachMark;
        this.scheduleCoachMark = scheduleCoachMark;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScheduleCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScheduleCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The root is added to the
        // parent below only if attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_schedule_coach_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScheduleCoachMarkBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed.
        missingId: {
            id = R.id.dual_coach_mark;
            ImageView dualCoachMark = ViewBindings.findChildViewById(rootView, id);
            if (dualCoachMark == null) {
                break missingId;
            }

            // This lookup runs only after dual_coach_mark was found. If both views are missing,
            // the error names dual_coach_mark.
            id = R.id.schedule_coach_mark;
            ImageView scheduleCoachMark = ViewBindings.findChildViewById(rootView, id);
            if (scheduleCoachMark == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other type throws ClassCastException.
            return new FragmentScheduleCoachMarkBinding((FrameLayout) rootView, dualCoachMark,
                    scheduleCoachMark);
        }
        // The resource name of the failed id goes into the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
