/*
 * Binds a layout whose root is a single AppCompatCheckBox. It exposes that box both through
 * getRoot and through checkBox, because there are no children to look up. inflate builds the
 * layout and bind wraps the root after a null check and a cast.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class ItemCalendarChoiceBinding implements ViewBinding {
    @NonNull
    private final AppCompatCheckBox rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    private ItemCalendarChoiceBinding(@NonNull AppCompatCheckBox rootView,
                                      @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so the check box itself is returned to bind, not parent.
        // Attaching is done separately when asked for.
        View root = inflater.inflate(R.layout.item_calendar_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarChoiceBinding bind(@NonNull View rootView) {
        // A null argument is rejected explicitly. Casting null would succeed, and without this
        // check the binding would silently hold null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the check box itself, so checkBox and getRoot return the same object. A root
        // of any other type throws ClassCastException.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

        return new ItemCalendarChoiceBinding((AppCompatCheckBox) rootView, checkBox);
    }
}
