/*
 * Binds the colour editing layout, whose root is a ConstraintLayout holding a header with back,
 * confirm, setting and title views. inflate builds the tree and gives the root to bind. bind
 * resolves those children by id in a fixed order and throws, naming the first one that is absent.
 * Otherwise all the references go into a binding whose fields never change.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteColorEditStubBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind passes the same root object for containerLayout as
     * well.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageButton settingButton;

    /**
     * Stores references only; bind has already confirmed every view before calling this.
     */
    private WriteColorEditStubBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton backButton, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageButton confirmButton, @NonNull LinearLayout header,
            @NonNull TextView headerTitle, @NonNull ImageButton settingButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.confirmButton = confirmButton;
        this.header = header;
        this.headerTitle = headerTitle;
        this.settingButton = settingButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WriteColorEditStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. With attachToParent true, parent must be
     * non-null, and the root is already attached if bind then throws.
     */
    @NonNull
    public static WriteColorEditStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root rather than parent, so the layout's
        // own root is what bind receives.
        View root = inflater.inflate(R.layout.write_color_edit_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteColorEditStubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.write_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast follows the back button check. So a root that is not a ConstraintLayout
            // fails with ClassCastException only if write_back was found; a missing write_back
            // gives the missing-view exception first.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.write_confirm;
            ImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.write_header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.write_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.write_setting;
            ImageButton settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            return new WriteColorEditStubBinding((ConstraintLayout) rootView, backButton,
                    containerLayout, confirmButton, header, headerTitle, settingButton);
        }
        // For example, if only the setting button is absent, the four earlier lookups succeed, id
        // holds R.id.write_setting, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
