/*
 * Binds the color grid item's image view into its view holder, and clears it again on unbind. A
 * second unbind throws because the target has already been set to null.
 */
package com.nhn.android.calendar.ui.setting.color;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class SettingColorSelectedFragment$ColorSelectedAdapter$ColorSelectedViewHolder_ViewBinding implements Unbinder {
    private SettingColorSelectedFragment.ColorSelectedAdapter.ColorSelectedViewHolder target;

    @UiThread
    public SettingColorSelectedFragment$ColorSelectedAdapter$ColorSelectedViewHolder_ViewBinding(SettingColorSelectedFragment.ColorSelectedAdapter.ColorSelectedViewHolder target,
                                                                                                 View source) {
        this.target = target;
        // The image id comes from the R class imported above, the same one the holder's @BindView
        // annotation uses.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingColorSelectedFragment.ColorSelectedAdapter.ColorSelectedViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first marks the binding as cleared before the view field is released.
        this.target = null;
        target.imageView = null;
    }
}
