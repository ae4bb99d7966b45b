/*
 * Binds the partial access notice layout to typed view references. inflate loads the layout,
 * attaches it to the parent if asked, and hands the root to bind. bind looks up the two required
 * child views and returns an object holding the root LinearLayout and both children. If a child is
 * absent, bind throws a NullPointerException naming the first missing resource ID.
 */
package com.nhn.android.calendar.feature.mobile.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.file.R;

public final class ViewPartialAccessNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout partialAccessManageLayout;

    @NonNull
    public final TextView partialAccessMessage;

    private ViewPartialAccessNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout partialAccessManageLayout, @NonNull TextView partialAccessMessage) {
        this.rootView = rootView;
        this.partialAccessManageLayout = partialAccessManageLayout;
        this.partialAccessMessage = partialAccessMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPartialAccessNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not attached to anything, because no parent is given and
        // attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPartialAccessNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only supplies
        // layout parameters; attaching happens on the next line, once and only when asked. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_partial_access_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPartialAccessNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so after a break id holds the ID of
        // the view that was not found.
        missingId: {
            id = R.id.partialAccessManage;
            LinearLayout partialAccessManageLayout = ViewBindings.findChildViewById(rootView, id);
            if (partialAccessManageLayout == null) {
                break missingId;
            }

            id = R.id.partialAccessMessage;
            TextView partialAccessMessage = ViewBindings.findChildViewById(rootView, id);
            if (partialAccessMessage == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other view type fails this cast with a
            // ClassCastException.
            return new ViewPartialAccessNoticeBinding((LinearLayout) rootView, partialAccessManageLayout, partialAccessMessage);
        }
        // Converts the numeric ID into its resource name so the exception message can say which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
