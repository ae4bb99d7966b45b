/*
 * Binds the views of R.layout.fragment_setting_import_schedule to typed public fields: a
 * ConstraintLayout root with four TextViews, three Guidelines, a Barrier and a RecyclerView. Both
 * inflate overloads inflate the layout, attach it if asked, and delegate to bind, which can also
 * be handed a view inflated elsewhere. bind checks all nine children in declaration order and
 * constructs the object only when none is missing, so a binding never holds a null view. On the
 * first missing child it throws a NullPointerException naming that ID.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingImportScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelImportCalendar;

    @NonNull
    public final TextView labelTargetCalendar;

    @NonNull
    public final Guideline leftGuideLine;

    /**
     * A Barrier sits at the edge of the views it references and moves as they resize, so
     * constraints tied to it follow whichever of them extends furthest.
     */
    @NonNull
    public final Barrier listTopBarrier;

    @NonNull
    public final Guideline listTopGuideLine;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Guideline rightGuideLine;

    @NonNull
    public final TextView settingImportCalendar;

    @NonNull
    public final TextView settingTargetCalendar;

    /**
     * Private, because bind is the only place an instance is made, after every child lookup has
     * succeeded.
     */
    private FragmentSettingImportScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView labelImportCalendar,
            @NonNull TextView labelTargetCalendar,
            @NonNull Guideline leftGuideLine,
            @NonNull Barrier listTopBarrier,
            @NonNull Guideline listTopGuideLine,
            @NonNull RecyclerView recyclerView,
            @NonNull Guideline rightGuideLine,
            @NonNull TextView settingImportCalendar,
            @NonNull TextView settingTargetCalendar) {
        this.rootView = rootView;
        this.labelImportCalendar = labelImportCalendar;
        this.labelTargetCalendar = labelTargetCalendar;
        this.leftGuideLine = leftGuideLine;
        this.listTopBarrier = listTopBarrier;
        this.listTopGuideLine = listTopGuideLine;
        this.recyclerView = recyclerView;
        this.rightGuideLine = rightGuideLine;
        this.settingImportCalendar = settingImportCalendar;
        this.settingTargetCalendar = settingTargetCalendar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingImportScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent; the caller is responsible for placing
        // getRoot() in a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingImportScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate hands back the layout root, which is what bind
        // expects; a non-null parent still lends its layout params.
        View root = inflater.inflate(R.layout.fragment_setting_import_schedule, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with null, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingImportScheduleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Breaking out of this block skips the remaining lookups and the constructor and lands on
        // the error path with id set to the lookup that failed; for example, a missing
        // list_top_barrier leaves id at R.id.list_top_barrier even though five lookups remain.
        missingId: {
            id = R.id.label_import_calendar;
            TextView labelImportCalendar = ViewBindings.findChildViewById(rootView, id);
            if (labelImportCalendar == null) {
                break missingId;
            }

            id = R.id.label_target_calendar;
            TextView labelTargetCalendar = ViewBindings.findChildViewById(rootView, id);
            if (labelTargetCalendar == null) {
                break missingId;
            }

            id = R.id.left_guide_line;
            Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideLine == null) {
                break missingId;
            }

            id = R.id.list_top_barrier;
            Barrier listTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (listTopBarrier == null) {
                break missingId;
            }

            id = R.id.list_top_guide_line;
            Guideline listTopGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (listTopGuideLine == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.right_guide_line;
            Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideLine == null) {
                break missingId;
            }

            id = R.id.setting_import_calendar;
            TextView settingImportCalendar = ViewBindings.findChildViewById(rootView, id);
            if (settingImportCalendar == null) {
                break missingId;
            }

            id = R.id.setting_target_calendar;
            TextView settingTargetCalendar = ViewBindings.findChildViewById(rootView, id);
            if (settingTargetCalendar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentSettingImportScheduleBinding((ConstraintLayout) rootView, labelImportCalendar, labelTargetCalendar, leftGuideLine, listTopBarrier, listTopGuideLine, recyclerView, rightGuideLine, settingImportCalendar, settingTargetCalendar);
        }
        // Converts the ID to its full resource name so the exception message identifies the
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
