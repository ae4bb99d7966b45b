/*
 * Binds the anniversary repeat summary layout, whose root is a FrameLayout, to typed fields for
 * its text, title and icon children. inflate builds the tree and passes the root to bind. bind
 * finds each child by id, throws on the first one that is absent, and otherwise constructs the
 * binding.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteAnniversaryRepeatViewStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView repeat;

    @NonNull
    public final TextView repeatTitle;

    @NonNull
    public final ImageView repeatTitleIcon;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Stores references that bind has already checked; rootLayout and containerLayout receive the
     * same root object.
     */
    private WriteAnniversaryRepeatViewStubBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView repeat, @NonNull TextView repeatTitle,
            @NonNull ImageView repeatTitleIcon, @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.repeat = repeat;
        this.repeatTitle = repeatTitle;
        this.repeatTitleIcon = repeatTitleIcon;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WriteAnniversaryRepeatViewStubBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteAnniversaryRepeatViewStubBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the inflated root rather than parent. If attachToParent
        // is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.write_anniversary_repeat_view_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteAnniversaryRepeatViewStubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the exception below can name the exact view that
            // was missing.
            id = R.id.write_anniversary_repeat;
            TextView repeat = ViewBindings.findChildViewById(rootView, id);
            if (repeat == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_title;
            TextView repeatTitle = ViewBindings.findChildViewById(rootView, id);
            if (repeatTitle == null) {
                break missingId;
            }

            id = R.id.write_anniversary_repeat_title_icon;
            ImageView repeatTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (repeatTitleIcon == null) {
                break missingId;
            }

            FrameLayout containerLayout = (FrameLayout) rootView;

            return new WriteAnniversaryRepeatViewStubBinding((FrameLayout) rootView, repeat,
                    repeatTitle, repeatTitleIcon, containerLayout);
        }
        // For example, if only the title icon is absent, id still holds
        // R.id.write_anniversary_repeat_title_icon, and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
