/*
 * Exposes the views of the activity_month_week_view_compare layout as typed fields. inflate
 * produces the tree from that layout and passes its root to bind. bind finds two buttons, two
 * frame containers and one text view beneath the root, then wraps them together with the root,
 * cast to ScrollView. A binding exists only when all five lookups succeed. Otherwise bind throws
 * with the resource name of the first id it could not find.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ActivityMonthWeekViewCompareBinding implements ViewBinding {
    /**
     * Private root reference returned by getRoot, typed ScrollView to match the cast in bind.
     */
    @NonNull
    private final ScrollView rootLayout;

    @NonNull
    public final Button decreaseHeightButton;

    @NonNull
    public final Button increaseHeightButton;

    @NonNull
    public final FrameLayout legacyContainer;

    @NonNull
    public final FrameLayout newContainer;

    @NonNull
    public final TextView heightText;

    /**
     * Only bind calls this, and only after each view was found, so no field is ever null.
     */
    private ActivityMonthWeekViewCompareBinding(@NonNull ScrollView rootLayout,
            @NonNull Button decreaseHeightButton, @NonNull Button increaseHeightButton,
            @NonNull FrameLayout legacyContainer, @NonNull FrameLayout newContainer,
            @NonNull TextView heightText) {
        this.rootLayout = rootLayout;
        this.decreaseHeightButton = decreaseHeightButton;
        this.increaseHeightButton = increaseHeightButton;
        this.legacyContainer = legacyContainer;
        this.newContainer = newContainer;
        this.heightText = heightText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMonthWeekViewCompareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, which leaves the returned root unattached to
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthWeekViewCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take layout params from
        // it, while the call still returns the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_month_week_view_compare, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthWeekViewCompareBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Lookups run in a fixed order. If both new_container and txt_height are absent, the
            // exception names new_container because it is checked first.
            id = R.id.btn_decrease_height;
            Button decreaseHeightButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseHeightButton == null) {
                break missingId;
            }

            id = R.id.btn_increase_height;
            Button increaseHeightButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseHeightButton == null) {
                break missingId;
            }

            id = R.id.legacy_container;
            FrameLayout legacyContainer = ViewBindings.findChildViewById(rootView, id);
            if (legacyContainer == null) {
                break missingId;
            }

            id = R.id.new_container;
            FrameLayout newContainer = ViewBindings.findChildViewById(rootView, id);
            if (newContainer == null) {
                break missingId;
            }

            id = R.id.txt_height;
            TextView heightText = ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null. The cast also requires the
            // layout root to be a ScrollView.
            return new ActivityMonthWeekViewCompareBinding((ScrollView) rootView,
                    decreaseHeightButton, increaseHeightButton, legacyContainer, newContainer,
                    heightText);
        }
        // getResourceName turns the integer id into a package:type/entry string. The message
        // therefore ends in something like id/btn_increase_height rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
