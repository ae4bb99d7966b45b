/*
 * Binds recommend_event_list_item, a ConstraintLayout row with a colored circle, content and time
 * texts, and a sticker image. inflate builds the tree and passes it to bind, which looks up the
 * four children in a fixed order. bind either returns a binding with all of them set or throws
 * naming the first one it could not find. The root is kept separately and returned by getRoot.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.control.ui.CircleView;

public final class RecommendEventListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleView calendarColor;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView sticker;

    private RecommendEventListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleView calendarColor, @NonNull TextView contentText,
            @NonNull TextView timeText, @NonNull ImageView sticker) {
        this.rootView = rootView;
        this.calendarColor = calendarColor;
        this.contentText = contentText;
        this.timeText = timeText;
        this.sticker = sticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendEventListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recommend_event_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendEventListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID is reported. If both recommend_event_time and sticker
        // are missing, id was last set to recommend_event_time before the break, so only that one
        // is named.
        missingId: {
            id = R.id.recommend_event_calendar_color;
            // The result is typed by the assignment, so a view with this ID of a class other than
            // CircleView throws ClassCastException here instead of a missing-ID error.
            CircleView calendarColor = ViewBindings.findChildViewById(rootView, id);
            if (calendarColor == null) {
                break missingId;
            }

            id = R.id.recommend_event_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.recommend_event_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.sticker;
            ImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException. It is
            // reached only after all four lookups succeed.
            return new RecommendEventListItemBinding((ConstraintLayout) rootView, calendarColor,
                    contentText, timeText, sticker);
        }
        // getResourceName turns the numeric ID left by the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
