package com.navercorp.nid.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Root UI field definition class. */
public final class ConstraintTextBinding implements ViewBinding {

    /** Property definition that represents the value of root. */
    @NonNull
    public final ConstraintLayout root;

    /** Property definition that represents the value of text view. */
    @NonNull
    public final TextView textView;

    /** Root field definition. */
    public ConstraintTextBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final TextView textView) {
        // Views are stored as given, with no lookup or null check, so callers must pass views that
        // are already inflated.
        this.root = rootView;
        this.textView = textView;
    }

    /** Return the view of this view binding. */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout held in root, widened to View as the ViewBinding
        // interface requires.
        return root;
    }
}
