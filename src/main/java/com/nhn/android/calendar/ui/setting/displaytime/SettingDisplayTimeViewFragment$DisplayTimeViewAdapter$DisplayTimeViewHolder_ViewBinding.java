/*
 * Fills a display-time row holder's resource fields: the selected and unselected text colors and
 * the check drawable are resolved from the context, so the holder has them before it binds any
 * row.
 */
package com.nhn.android.calendar.ui.setting.displaytime;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class SettingDisplayTimeViewFragment$DisplayTimeViewAdapter$DisplayTimeViewHolder_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public SettingDisplayTimeViewFragment$DisplayTimeViewAdapter$DisplayTimeViewHolder_ViewBinding(SettingDisplayTimeViewFragment.DisplayTimeViewAdapter.DisplayTimeViewHolder target,
                                                                                                   View source) {
        // Takes the context from the row view so binding by view reaches the same resource lookup.
        this(target, source.getContext());
    }

    @UiThread
    public SettingDisplayTimeViewFragment$DisplayTimeViewAdapter$DisplayTimeViewHolder_ViewBinding(SettingDisplayTimeViewFragment.DisplayTimeViewAdapter.DisplayTimeViewHolder target,
                                                                                                   Context context) {
        target.unselectColor = ContextCompat.getColor(context, R.color.theme_sub_info);
        target.selectColor = ContextCompat.getColor(context, R.color.theme_schedule_name);
        target.check = ContextCompat.getDrawable(context, R.drawable.ic_check);
    }

    /**
     * Nothing to clear here: only resource values were assigned, and no views or listeners are
     * held.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
