/*
 * ButterKnife binding for WriteStubHeaderSupport, created when ButterKnife.bind runs on it. The
 * constructor fills the four required view fields from the source view and loads the three
 * drawables from its context. unbind clears only the view fields and throws if the bindings were
 * already cleared.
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

public class WriteStubHeaderSupport_ViewBinding implements Unbinder {
    private WriteStubHeaderSupport target;

    @UiThread
    public WriteStubHeaderSupport_ViewBinding(WriteStubHeaderSupport target, View source) {
        this.target = target;

        // The findRequired helpers fail with an exception naming the field when a view is missing
        // or of the wrong type.
        target.headerView = Utils.findRequiredView(source, R.id.write_header, "field 'headerView'");
        target.backButton = Utils.findRequiredViewAsType(source, R.id.write_back, "field 'backButton'", ImageButton.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.write_confirm, "field 'confirmButton'", ImageButton.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.write_header_title, "field 'headerTitle'", TextView.class);

        Context context = source.getContext();
        target.confirmDrawable = ContextCompat.getDrawable(context, R.drawable.ic_top_save);
        target.backDrawable = ContextCompat.getDrawable(context, R.drawable.ic_top_back);
        target.settingDrawable = ContextCompat.getDrawable(context, R.drawable.ic_dark_setting);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteStubHeaderSupport target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.backButton = null;
        target.confirmButton = null;
        target.headerTitle = null;
    }
}
