/*
 * Binds a day-of-week item, exposing its toggle text and its ConstraintLayout root. Because only
 * one child is looked up, bind checks it directly without a labeled block. A missing toggle throws
 * a NullPointerException naming its id. inflate builds the item and hands its root to bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemDayOfWeekBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dayOfWeekToggle;

    @NonNull
    public final ConstraintLayout rootContainer;

    private ItemDayOfWeekBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView dayOfWeekToggle,
                                 @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.dayOfWeekToggle = dayOfWeekToggle;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // With attachToRoot false the item root is returned, so bind searches the item and not
        // parent.
        View root = inflater.inflate(R.layout.item_day_of_week, parent, false);
        // Passing true with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayOfWeekBinding bind(@NonNull View rootView) {
        // This id is written in camelCase, unlike the snake_case ids in other bindings, so the
        // layout must declare it with exactly this spelling.
        int id = R.id.dayOfWeekToggle;
        // The search covers only views below rootView. A toggle that is itself the root would
        // count as missing.
        TextView dayOfWeekToggle = ViewBindings.findChildViewById(rootView, id);
        if (dayOfWeekToggle == null) {
            // This is reached only when dayOfWeekToggle is absent. The message names
            // R.id.dayOfWeekToggle by its resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is reused as rootContainer and must be a ConstraintLayout. This cast throws
        // ClassCastException otherwise.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        return new ItemDayOfWeekBinding((ConstraintLayout) rootView, dayOfWeekToggle,
                rootContainer);
    }
}
