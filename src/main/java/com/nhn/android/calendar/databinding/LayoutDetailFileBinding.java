/*
 * Binds the layout_detail_file layout: a LinearLayout root holding a ComposeView, an attachment
 * row, two RecyclerViews for documents and images, count and label texts, and a list arrow image.
 * bind resolves the seven children by id and throws a NullPointerException with the resource name
 * of the first one missing. The root cast that fills containerLayout falls between the image list
 * and arrow lookups, so the kind of failure depends on which check is reached first. inflate and
 * inflateAttached inflate the layout and return bind's result, so fresh and existing views are
 * bound alike.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailFileBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final ComposeView albumNudge;
    
    @NonNull
    public final LinearLayout attachmentRow;
    
    @NonNull
    public final RecyclerView documentRecyclerView;
    
    @NonNull
    public final TextView fileCount;
    
    @NonNull
    public final TextView fileLabel;
    
    @NonNull
    public final RecyclerView imageRecyclerView;
    
    @NonNull
    public final LinearLayout containerLayout;
    
    @NonNull
    public final ImageView listArrow;
    
    /**
     * Arguments must follow the order of the fields they fill. containerLayout comes before
     * listArrow, matching the order bind builds them in.
     */
    private LayoutDetailFileBinding(@NonNull LinearLayout rootLayout, @NonNull ComposeView albumNudge, @NonNull LinearLayout attachmentRow, @NonNull RecyclerView documentRecyclerView, @NonNull TextView fileCount, @NonNull TextView fileLabel, @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout containerLayout, @NonNull ImageView listArrow) {
        this.rootLayout = rootLayout;
        this.albumNudge = albumNudge;
        this.attachmentRow = attachmentRow;
        this.documentRecyclerView = documentRecyclerView;
        this.fileCount = fileCount;
        this.fileLabel = fileLabel;
        this.imageRecyclerView = imageRecyclerView;
        this.containerLayout = containerLayout;
        this.listArrow = listArrow;
    }
    
    @NonNull
    public static LayoutDetailFileBinding bind(@NonNull View rootView) {
        // Reset before each lookup so the failure message names the id that was just tried.
        int id;
        
        id = R.id.albumNudge;
        // The lookup result is cast to ComposeView on assignment, so a view of another type with
        // this id fails with ClassCastException, not a NullPointerException.
        ComposeView albumNudge = ViewBindings.findChildViewById(rootView, id);
        if (albumNudge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.attachmentRow;
        LinearLayout attachmentRow = ViewBindings.findChildViewById(rootView, id);
        if (attachmentRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.documentRecyclerView;
        // The document and image lists are separate RecyclerViews found by different ids, and each
        // must be present for bind to succeed.
        RecyclerView documentRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (documentRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.fileCount;
        TextView fileCount = ViewBindings.findChildViewById(rootView, id);
        if (fileCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.fileLabel;
        TextView fileLabel = ViewBindings.findChildViewById(rootView, id);
        if (fileLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        // If this list is missing, the message names imageRecyclerView, and neither the root cast
        // nor the arrow lookup runs.
        id = R.id.imageRecyclerView;
        RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (imageRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        // The cast runs in the middle of the checks. A root that is not a LinearLayout but has the
        // first six children fails here with ClassCastException, and listArrow is never looked up.
        LinearLayout containerLayout = (LinearLayout) rootView;
        
        id = R.id.listArrow;
        // This is the only lookup after the root cast, so it is reached only when the root is
        // already known to be a LinearLayout.
        ImageView listArrow = ViewBindings.findChildViewById(rootView, id);
        if (listArrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        return new LayoutDetailFileBinding(
            (LinearLayout) rootView,
            albumNudge,
            attachmentRow,
            documentRecyclerView,
            fileCount,
            fileLabel,
            imageRecyclerView,
            containerLayout,
            listArrow
        );
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
    
    @NonNull
    public static LayoutDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment, so no layout params come from a parent.
        return inflateAttached(inflater, null, false);
    }
    
    @NonNull
    public static LayoutDetailFileBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attaching happens only in the branch below, which
        // calls addView on parent and so needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_detail_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
}
