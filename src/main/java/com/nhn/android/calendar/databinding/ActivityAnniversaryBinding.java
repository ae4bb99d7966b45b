/*
 * Maps the activity_anniversary layout onto typed view references. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up four required views below the root
 * and stores them together with the root in a new instance. bind can also be called directly on a
 * tree inflated elsewhere. The root must be a LinearLayout and each looked-up view must exist, or
 * bind throws.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ActivityAnniversaryBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageButton cancelButton;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way to create an instance, and every field comes from a lookup
     * that succeeded.
     */
    private ActivityAnniversaryBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton cancelButton, @NonNull FrameLayout contentLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes get no container to
        // produce params from, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and attaching
        // is done by hand below, so bind still receives the inflated layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_anniversary, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnniversaryBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.cancel;
            ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casts the root itself, so a root of any other type fails with ClassCastException
            // even after all four lookups succeed.
            return new ActivityAnniversaryBinding((LinearLayout) rootView, cancelButton,
                    contentLayout, titleText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
