/*
 * Wraps the briefing text test layout so callers get its ScrollView root and one LinearLayout
 * child as typed references. Both inflate overloads end in bind, which looks the child up by id
 * before calling the private constructor, so a binding is never built while that view is missing.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class ActivityBriefingTextTestBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which returns the same ScrollView object
     * that bind was given.
     */
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * The only child resolved by id; it is public and final, so callers read it directly and it
     * cannot be reassigned.
     */
    @NonNull
    public final LinearLayout container;

    private ActivityBriefingTextTestBinding(@NonNull ScrollView rootScrollView,
                                            @NonNull LinearLayout container) {
        this.rootScrollView = rootScrollView;
        this.container = container;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static ActivityBriefingTextTestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are derived from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBriefingTextTestBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root rather than
        // the parent; attaching is done explicitly below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_briefing_text_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBriefingTextTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ScrollView.
            return new ActivityBriefingTextTestBinding((ScrollView) rootView, container);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
