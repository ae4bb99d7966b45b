/*
 * Holds typed references to the views of the time_table_sender_activity layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind, which looks up every required child by id and fails at once if any is absent. The
 * constructor only stores what bind found. getRoot returns the RelativeLayout root, which is the
 * same object exposed as writeLayout.
 */
package com.nhn.android.calendar.feature.mobile.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.ui.connect.ConnectViewContainer;
import com.nhn.android.calendar.feature.mobile.timetable.R;

public final class TimeTableSenderActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Button copyUrlButton;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ConnectViewContainer connectViewContainer;

    @NonNull
    public final EditText shareEdit;

    @NonNull
    public final LinearLayout shareLayer;

    /**
     * This is not a child lookup: bind stores the root view itself here, so this field and getRoot
     * refer to one object.
     */
    @NonNull
    public final RelativeLayout writeLayout;

    @NonNull
    public final ImageButton writeAddButton;

    @NonNull
    public final ImageButton writeCancelButton;

    @NonNull
    public final LinearLayout writeHeader;

    @NonNull
    public final TextView writeHeaderTitle;

    @NonNull
    public final CustomScrollView writeScrollView;

    private TimeTableSenderActivityBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button copyUrlButton,
            @NonNull TextView detailView,
            @NonNull ConnectViewContainer connectViewContainer,
            @NonNull EditText shareEdit,
            @NonNull LinearLayout shareLayer,
            @NonNull RelativeLayout writeLayout,
            @NonNull ImageButton writeAddButton,
            @NonNull ImageButton writeCancelButton,
            @NonNull LinearLayout writeHeader,
            @NonNull TextView writeHeaderTitle,
            @NonNull CustomScrollView writeScrollView) {
        this.rootLayout = rootLayout;
        this.copyUrlButton = copyUrlButton;
        this.detailView = detailView;
        this.connectViewContainer = connectViewContainer;
        this.shareEdit = shareEdit;
        this.shareLayer = shareLayer;
        this.writeLayout = writeLayout;
        this.writeAddButton = writeAddButton;
        this.writeCancelButton = writeCancelButton;
        this.writeHeader = writeHeader;
        this.writeHeaderTitle = writeHeaderTitle;
        this.writeScrollView = writeScrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TimeTableSenderActivityBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when a lookup fails and control breaks out of
        // the labeled block, id still holds the id that was missing.
        int id;
        missingId:
        {
            id = R.id.copy_url;
            Button copyUrl = ViewBindings.findChildViewById(rootView, id);
            if (copyUrl == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.pweConnectViewContainer;
            ConnectViewContainer connectViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (connectViewContainer == null) {
                break missingId;
            }

            id = R.id.share_edit;
            EditText shareEdit = ViewBindings.findChildViewById(rootView, id);
            if (shareEdit == null) {
                break missingId;
            }

            id = R.id.share_layer;
            LinearLayout shareLayer = ViewBindings.findChildViewById(rootView, id);
            if (shareLayer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException before the
            // remaining lookups run.
            RelativeLayout writeLayout = (RelativeLayout) rootView;

            id = R.id.write_add;
            ImageButton writeAdd = ViewBindings.findChildViewById(rootView, id);
            if (writeAdd == null) {
                break missingId;
            }

            id = R.id.write_cancel;
            ImageButton writeCancel = ViewBindings.findChildViewById(rootView, id);
            if (writeCancel == null) {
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

            id = R.id.write_scroll_view;
            CustomScrollView writeScrollView = ViewBindings.findChildViewById(rootView, id);
            if (writeScrollView == null) {
                break missingId;
            }

            // Reached only when all ten child lookups succeeded; the root is cast again for the
            // private root field.
            return new TimeTableSenderActivityBinding((RelativeLayout) rootView, copyUrl, detail, connectViewContainer,
                    shareEdit, shareLayer, writeLayout, writeAdd, writeCancel, writeHeader, writeHeaderTitle,
                    writeScrollView);
        }
        // Runs only after a break. The full resource name of the missing id goes into the message,
        // so a layout lacking write_add fails here, naming that id, instead of failing later at
        // first use of the field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimeTableSenderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeTableSenderActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. As a result, bind always receives the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.time_table_sender_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }
}
