package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTodoGroupListViewStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Binding of the included arrow layout, built by passing the found include root to that type's
     * bind.
     */
    @NonNull
    public final IncludeWriteStubArrowRightBinding writeRightArrow;

    @NonNull
    public final TextView writeTodoGroupText;

    @NonNull
    public final FrameLayout container;

    private WriteTodoGroupListViewStubBinding(
            @NonNull FrameLayout rootView,
            @NonNull IncludeWriteStubArrowRightBinding writeRightArrow,
            @NonNull TextView writeTodoGroupText,
            @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.writeRightArrow = writeRightArrow;
        this.writeTodoGroupText = writeTodoGroupText;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static WriteTodoGroupListViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link WriteTodoGroupListViewStubBinding} from the specified xml and hierarchy
     *
     * @param inflater The inflater used to inflate the resources.
     * @param root  Root viewgroup to attach to.
     * @param attachToRoot Whether inflated hierarchy should be attached to the root parameter.
     * @return {@link WriteTodoGroupListViewStubBinding} binding.
     */
    @NonNull
    public static WriteTodoGroupListViewStubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Passing root with attachToRoot false lets the parent supply layout params while this
        // method decides on attaching, so rootView is always the inflated layout.
        View rootView = inflater.inflate(R.layout.write_todo_group_list_view_stub, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static WriteTodoGroupListViewStubBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.write_right_arrow;
            View writeRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (writeRightArrow == null) {
                break missingId;
            }
            // The include is bound before the text lookup, so the arrow's own bind runs even when
            // write_todo_group_text turns out to be missing.
            IncludeWriteStubArrowRightBinding writeRightArrowBinding = IncludeWriteStubArrowRightBinding.bind(writeRightArrow);

            id = R.id.write_todo_group_text;
            TextView writeTodoGroupText = ViewBindings.findChildViewById(rootView, id);
            if (writeTodoGroupText == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws; the same object fills both
            // rootView and container.
            FrameLayout return0 = (FrameLayout) rootView;
            return new WriteTodoGroupListViewStubBinding(return0, writeRightArrowBinding, writeTodoGroupText, return0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
