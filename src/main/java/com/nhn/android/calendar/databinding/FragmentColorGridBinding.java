/*
 * Binds the fragment_color_grid layout, whose root is a ConstraintLayout, to a RecyclerView and
 * three toolbar views. inflate inflates the layout and hands the root to bind. bind looks up the
 * four views by id and builds the object, or throws naming the first id it cannot find.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class FragmentColorGridBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView colorGridRecyclerView;

    @NonNull
    public final ImageButton toolbarClose;

    /**
     * A ConstraintLayout found under the root. It is a separate view from the root
     * ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    private FragmentColorGridBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView colorGridRecyclerView,
            @NonNull ImageButton toolbarClose,
            @NonNull ConstraintLayout toolbarLayout,
            @NonNull TextView toolbarTitle
    ) {
        this.root = root;
        this.colorGridRecyclerView = colorGridRecyclerView;
        this.toolbarClose = toolbarClose;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentColorGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToRoot is true, because attachment calls parent.addView
     * after inflation rather than inside the inflater.
     */
    @NonNull
    public static FragmentColorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.fragment_color_grid, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorGridBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error path below can name whichever view was
        // missing.
        int id;
        // Any null lookup breaks out of this block to the throw. When all four views are found,
        // the method returns from inside the block.
        missingId : {
            id = R.id.colorGridRecyclerView;
            RecyclerView colorGridRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (colorGridRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarClose;
            ImageButton toolbarClose = ViewBindings.findChildViewById(rootView, id);
            if (toolbarClose == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws a ClassCastException if the layout's
            // root has another type.
            return new FragmentColorGridBinding((ConstraintLayout) rootView, colorGridRecyclerView,
                    toolbarClose, toolbarLayout, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
