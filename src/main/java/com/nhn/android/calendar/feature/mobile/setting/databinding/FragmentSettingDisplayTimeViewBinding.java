/*
 * Gives typed access to the views of R.layout.fragment_setting_display_time_view: a
 * ConstraintLayout root holding four TextViews, two Guidelines and a RecyclerView. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind; bind can also be
 * used on a view inflated elsewhere. bind finds the seven children one after another and builds
 * the instance only once all are present, so every field is non-null. The first absent child ends
 * binding with a NullPointerException carrying its resource name.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingDisplayTimeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelEndTime;

    @NonNull
    public final TextView labelStartTime;

    /**
     * A Guideline draws nothing; it is a ConstraintLayout anchor that other children are
     * positioned against.
     */
    @NonNull
    public final Guideline leftGuideLine;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Guideline rightGuideLine;

    @NonNull
    public final TextView settingEndTime;

    @NonNull
    public final TextView settingStartTime;

    private FragmentSettingDisplayTimeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView labelEndTime,
            @NonNull TextView labelStartTime,
            @NonNull Guideline leftGuideLine,
            @NonNull RecyclerView recyclerView,
            @NonNull Guideline rightGuideLine,
            @NonNull TextView settingEndTime,
            @NonNull TextView settingStartTime) {
        this.rootView = rootView;
        this.labelEndTime = labelEndTime;
        this.labelStartTime = labelStartTime;
        this.leftGuideLine = leftGuideLine;
        this.recyclerView = recyclerView;
        this.rightGuideLine = rightGuideLine;
        this.settingEndTime = settingEndTime;
        this.settingStartTime = settingStartTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingDisplayTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and no attachment, so the caller must add the
        // result to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingDisplayTimeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself; attaching happens on the
        // next lines, so bind never receives the parent.
        View root = inflater.inflate(R.layout.fragment_setting_display_time_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingDisplayTimeViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the ID that was not found; for example, if label_start_time is absent, id equals
        // R.id.label_start_time and the remaining five lookups are skipped.
        missingId: {
            id = R.id.label_end_time;
            TextView labelEndTime = ViewBindings.findChildViewById(rootView, id);
            if (labelEndTime == null) {
                break missingId;
            }

            id = R.id.label_start_time;
            TextView labelStartTime = ViewBindings.findChildViewById(rootView, id);
            if (labelStartTime == null) {
                break missingId;
            }

            id = R.id.left_guide_line;
            Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideLine == null) {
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

            id = R.id.setting_end_time;
            TextView settingEndTime = ViewBindings.findChildViewById(rootView, id);
            if (settingEndTime == null) {
                break missingId;
            }

            id = R.id.setting_start_time;
            TextView settingStartTime = ViewBindings.findChildViewById(rootView, id);
            if (settingStartTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentSettingDisplayTimeViewBinding((ConstraintLayout) rootView, labelEndTime, labelStartTime, leftGuideLine, recyclerView, rightGuideLine, settingEndTime, settingStartTime);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
