/*
 * Fills WriteHeaderView's annotated fields. The constructor finds each of the three header views
 * by id under the source view and loads the three drawables through ContextCompat from that view's
 * context. unbind clears the binding once.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WriteHeaderView_ViewBinding implements Unbinder {

    private WriteHeaderView target;

    @UiThread
    public WriteHeaderView_ViewBinding(WriteHeaderView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails at once, naming
        // the field in the message.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.write_cancel, "field 'cancelButton'", ImageButton.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.write_header_title, "field 'headerTitle'", TextView.class);
        target.addButton = Utils.findRequiredViewAsType(source, R.id.write_add, "field 'addButton'", ImageButton.class);

        Context context = source.getContext();
        target.doneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_top_save);
        target.cancelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_top_cancel);
        target.folderAddDrawable = ContextCompat.getDrawable(context, R.drawable.ic_folder_add);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw IllegalStateException; only the three
        // view fields are nulled, not the drawables.
        this.target = null;

        target.cancelButton = null;
        target.headerTitle = null;
        target.addButton = null;
    }
}
