/*
 * Binds the activity_habit_report layout to typed fields. inflate and inflateWithParent inflate
 * the layout and pass its root to bind. bind looks up ten child views by ID in a fixed order and
 * stores them with the root LinearLayout. The lookups are nested, so the first missing child stops
 * the search and bind throws a NullPointerException naming that child's resource. A successful
 * bind sets every final field to a non-null view.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout;
import com.nhn.android.calendar.feature.mobile.habit.R;

public final class ActivityHabitReportBinding implements ViewBinding {

    @NonNull
    public final FlowLayout habitDetailFlowLayout;

    @NonNull
    public final TextView habitPercentText;

    @NonNull
    public final ConstraintLayout habitReportLayout;

    @NonNull
    public final ImageView habitSticker;

    @NonNull
    public final TextView habitTitle;

    @NonNull
    public final View spacer;

    @NonNull
    public final LinearLayout titleLayer;

    @NonNull
    public final ImageButton toolbarBack;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ImageButton toolbarMoreMenu;

    /**
     * The root returned by getRoot. bind casts the view it is given to LinearLayout, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null. Two
     * TextViews, two ConstraintLayouts and two ImageButtons share types, so swapping same-typed
     * arguments would still compile but store the wrong view in a field.
     */
    private ActivityHabitReportBinding(@NonNull LinearLayout linearLayout, @NonNull FlowLayout flowLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull ImageButton imageButton, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageButton imageButton2) {
        this.rootView = linearLayout;
        this.habitDetailFlowLayout = flowLayout;
        this.habitPercentText = textView;
        this.habitReportLayout = constraintLayout;
        this.habitSticker = imageView;
        this.habitTitle = textView2;
        this.spacer = view;
        this.titleLayer = linearLayout2;
        this.toolbarBack = imageButton;
        this.toolbarLayout = constraintLayout2;
        this.toolbarMoreMenu = imageButton2;
    }

    @NonNull
    public static ActivityHabitReportBinding bind(@NonNull View view) {
        // id is reused for every lookup and set just before each one, so when a lookup returns
        // null it still holds that child's ID for the exception message.
        int id = R.id.habitDetailFlowLayout;
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, id);
        if (flowLayout != null) {
            id = R.id.habitPercentText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.habitReportLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.habitSticker;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.habitTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.spacer;
                            // The spacer is kept as a plain View, so no cast is applied to it.
                            View spacerView = ViewBindings.findChildViewById(view, id);
                            if (spacerView != null) {
                                id = R.id.titleLayer;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.toolbarBack;
                                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                    if (imageButton != null) {
                                        id = R.id.toolbarLayout;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout2 != null) {
                                            id = R.id.toolbarMoreMenu;
                                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                            if (imageButton2 != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root itself is cast from the view passed in, not
                                                // searched for.
                                                return new ActivityHabitReportBinding((LinearLayout) view, flowLayout, textView, constraintLayout, imageView, textView2, spacerView, linearLayout, imageButton, constraintLayout2, imageButton2);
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
        // Example: if habitSticker is missing, the first three lookups succeed, id is set to
        // R.id.habitSticker, that lookup returns null, and the message ends with the resource name
        // getResourceName gives for it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityHabitReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHabitReportBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflate from attaching the view, so it is added at most once, by the
        // addView call below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_habit_report, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, not habitReportLayout.
        return this.rootView;
    }
}
