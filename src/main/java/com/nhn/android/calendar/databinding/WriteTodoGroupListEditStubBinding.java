package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTodoGroupListEditStubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton writeBack;

    @NonNull
    public final ImageButton writeConfirm;

    @NonNull
    public final ExpandableListView writeGroupList;

    @NonNull
    public final LinearLayout writeHeader;

    @NonNull
    public final TextView writeHeaderTitle;

    /**
     * Same object as rootView, because bind passes the cast root for both parameters, so changes
     * through either reference affect one layout.
     */
    @NonNull
    public final LinearLayout container;

    private WriteTodoGroupListEditStubBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton writeBack,
            @NonNull ImageButton writeConfirm,
            @NonNull ExpandableListView writeGroupList,
            @NonNull LinearLayout writeHeader,
            @NonNull TextView writeHeaderTitle,
            @NonNull LinearLayout container
    ) {
        this.rootView = rootView;
        this.writeBack = writeBack;
        this.writeConfirm = writeConfirm;
        this.writeGroupList = writeGroupList;
        this.writeHeader = writeHeader;
        this.writeHeaderTitle = writeHeaderTitle;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static WriteTodoGroupListEditStubBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root attributes cannot be turned into layout params,
        // and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link WriteTodoGroupListEditStubBinding} from the specified xml and hierarchy
     *
     * @param inflater The inflater used to inflate the resources.
     * @param root  Root viewgroup to attach to.
     * @param attachToRoot Whether inflated hierarchy should be attached to the root parameter.
     * @return {@link WriteTodoGroupListEditStubBinding} binding.
     */
    @NonNull
    public static WriteTodoGroupListEditStubBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The inflater is always called with attachToRoot false, so root only supplies layout
        // params and the explicit addView below does the attaching. This keeps rootView pointing
        // at the inflated layout rather than at root, which the inflater would return if it
        // attached the view itself.
        View rootView = inflater.inflate(R.layout.write_todo_group_list_edit_stub, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static WriteTodoGroupListEditStubBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in this order, so when several are absent the message names the
            // first one reached; for example, a layout lacking both write_confirm and write_header
            // reports write_confirm.
            id = R.id.write_back;
            ImageButton writeBack = ViewBindings.findChildViewById(rootView, id);
            if (writeBack == null) {
                break missingId;
            }
            id = R.id.write_confirm;
            ImageButton writeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (writeConfirm == null) {
                break missingId;
            }
            id = R.id.write_group_list;
            ExpandableListView writeGroupList = ViewBindings.findChildViewById(rootView, id);
            if (writeGroupList == null) {
                break missingId;
            }
            id = R.id.write_header;
            LinearLayout writeHeader = ViewBindings.findChildViewById(rootView, id);
            if (writeHeader == null) {
                break missingId;
            }
            id = R.id.write_header_title;
            TextView writeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeHeaderTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, and
            // it runs only after all five children have been found.
            LinearLayout return0 = (LinearLayout) rootView;
            return new WriteTodoGroupListEditStubBinding(
                    return0,
                    writeBack,
                    writeConfirm,
                    writeGroupList,
                    writeHeader,
                    writeHeaderTitle,
                    return0
            );
        }
        // getResourceName returns the full package:type/entry form, so a missing confirm button
        // yields a message ending in id/write_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
