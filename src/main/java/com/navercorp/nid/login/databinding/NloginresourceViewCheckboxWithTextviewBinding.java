/*
 * Binds the checkbox and text view of the nloginresource_view_checkbox_with_textview layout under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which requires both children
 * and throws a NullPointerException naming the first missing one. The third field is the root
 * itself, so nloginglobalViewCheckboxWithTextview and getRoot return the same LinearLayout.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NloginresourceViewCheckboxWithTextviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox nloginglobalViewCheckboxCheckbox;

    @NonNull
    public final TextView nloginglobalViewCheckboxTextview;

    /**
     * Same object as rootView; bind takes it by cast instead of searching for it.
     */
    @NonNull
    public final LinearLayout nloginglobalViewCheckboxWithTextview;

    @NonNull
    public static NloginresourceViewCheckboxWithTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NloginresourceViewCheckboxWithTextviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params; addView below attaches when asked and fails on a
        // null parent.
        View root = inflater.inflate(R.layout.nloginresource_view_checkbox_with_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private NloginresourceViewCheckboxWithTextviewBinding(
            @NonNull LinearLayout rootView, @NonNull CheckBox nloginglobalViewCheckboxCheckbox, @NonNull TextView nloginglobalViewCheckboxTextview, @NonNull LinearLayout nloginglobalViewCheckboxWithTextview) {
        this.rootView = rootView;
        this.nloginglobalViewCheckboxCheckbox = nloginglobalViewCheckboxCheckbox;
        this.nloginglobalViewCheckboxTextview = nloginglobalViewCheckboxTextview;
        this.nloginglobalViewCheckboxWithTextview = nloginglobalViewCheckboxWithTextview;
    }

    @NonNull
    public static NloginresourceViewCheckboxWithTextviewBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // id is stored before each lookup for the error path: a missing checkbox is reported
            // at once, and the text view is then never searched for.
            id = R.id.nloginglobal_view_checkbox_checkbox;
            CheckBox nloginglobalViewCheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (nloginglobalViewCheckboxCheckbox == null) {
                break missingId;
            }

            id = R.id.nloginglobal_view_checkbox_textview;
            TextView nloginglobalViewCheckboxTextview = ViewBindings.findChildViewById(rootView, id);
            if (nloginglobalViewCheckboxTextview == null) {
                break missingId;
            }

            // The root is cast instead of looked up, because findChildViewById searches only the
            // root's descendants; a root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout nloginglobalViewCheckboxWithTextview = (LinearLayout) rootView;

            return new NloginresourceViewCheckboxWithTextviewBinding((LinearLayout) rootView, nloginglobalViewCheckboxCheckbox, nloginglobalViewCheckboxTextview, nloginglobalViewCheckboxWithTextview);
        }
        // Reached only by a break; the resource name of the failing id completes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
