/*
 * Gives typed access to the ten views of fragment_habit_preview: a Toolbar with its title, seven
 * preview TextViews of which one is a RoundTextView, and a sticker image. Both inflate overloads
 * produce the tree and hand its root to bind. bind resolves each id in a fixed order, constructs
 * the binding when every view exists, and otherwise throws, naming the first missing id.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.RoundTextView;
import com.nhn.android.calendar.feature.mobile.habit.R;

/**
 * Every view field is a public final reference into one inflated tree, so the fields stay
 * meaningful only while that tree is in use; the binding holds no data of its own.
 */
public final class FragmentHabitPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView previewMessage;

    @NonNull
    public final TextView previewName;

    @NonNull
    public final TextView previewNotification;

    @NonNull
    public final TextView previewRepeat;

    /**
     * The element with id preview_start must be a RoundTextView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final RoundTextView previewStart;

    @NonNull
    public final AppCompatImageView previewSticker;

    @NonNull
    public final TextView previewTargetPeriod;

    @NonNull
    public final TextView previewTimeRange;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    private FragmentHabitPreviewBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView previewMessage,
            @NonNull final TextView previewName,
            @NonNull final TextView previewNotification,
            @NonNull final TextView previewRepeat,
            @NonNull final RoundTextView previewStart,
            @NonNull final AppCompatImageView previewSticker,
            @NonNull final TextView previewTargetPeriod,
            @NonNull final TextView previewTimeRange,
            @NonNull final Toolbar toolbar,
            @NonNull final AppCompatTextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.previewMessage = previewMessage;
        this.previewName = previewName;
        this.previewNotification = previewNotification;
        this.previewRepeat = previewRepeat;
        this.previewStart = previewStart;
        this.previewSticker = previewSticker;
        this.previewTargetPeriod = previewTargetPeriod;
        this.previewTimeRange = previewTimeRange;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHabitPreviewBinding bind(@NonNull View rootView) {
        // The resource ids are snake_case while the fields are camelCase. The lookup goes by id
        // only, so renaming a field leaves binding unaffected, but renaming an id in the layout
        // breaks it.
        int id = R.id.preview_message;
        TextView previewMessage = ViewBindings.findChildViewById(rootView, id);
        if (previewMessage != null) {
            id = R.id.preview_name;
            TextView previewName = ViewBindings.findChildViewById(rootView, id);
            if (previewName != null) {
                id = R.id.preview_notification;
                TextView previewNotification = ViewBindings.findChildViewById(rootView, id);
                if (previewNotification != null) {
                    id = R.id.preview_repeat;
                    TextView previewRepeat = ViewBindings.findChildViewById(rootView, id);
                    if (previewRepeat != null) {
                        id = R.id.preview_start;
                        RoundTextView previewStart = ViewBindings.findChildViewById(rootView, id);
                        if (previewStart != null) {
                            id = R.id.preview_sticker;
                            AppCompatImageView previewSticker = ViewBindings.findChildViewById(rootView, id);
                            if (previewSticker != null) {
                                id = R.id.preview_target_period;
                                TextView previewTargetPeriod = ViewBindings.findChildViewById(rootView, id);
                                if (previewTargetPeriod != null) {
                                    id = R.id.preview_time_range;
                                    TextView previewTimeRange = ViewBindings.findChildViewById(rootView, id);
                                    if (previewTimeRange != null) {
                                        // The detail binding uses the same toolbar ids, but each
                                        // lookup is limited to the descendants of this rootView,
                                        // so the two bindings never share a view.
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.toolbarTitle;
                                            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarTitle != null) {
                                                // Reached only when all ten lookups succeeded.
                                                // rootView is cast to ConstraintLayout here, so a
                                                // root of a different type fails with
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return new FragmentHabitPreviewBinding((ConstraintLayout) rootView, previewMessage, previewName, previewNotification, previewRepeat, previewStart, previewSticker, previewTargetPeriod, previewTimeRange, toolbar, toolbarTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first nine views exist but toolbarTitle does not, id equals
        // R.id.toolbarTitle and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHabitPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent, so the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHabitPreviewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Always inflates with attachToRoot false so that the returned view is the layout root
        // itself, which bind expects. Attaching, when asked for, happens on the next line.
        final View root = inflater.inflate(R.layout.fragment_habit_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
