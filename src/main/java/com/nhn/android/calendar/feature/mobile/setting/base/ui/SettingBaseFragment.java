/*
 * Base for settings screens that share a toolbar owned by the host activity. After the activity
 * exists, the fragment takes the ToolbarController from the host and styles it with a back arrow,
 * the subclass title and a default typeface. The same host must implement SettingFragmentHost to
 * swap screens and SettingToolbarControllerHost to supply the toolbar.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment;
import com.nhn.android.calendar.legacy.ui.base.ToolbarController;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

public abstract class SettingBaseFragment extends BaseFragment {
    /**
     * Stays null until onActivityCreated, and is filled only when the activity implements
     * SettingToolbarControllerHost.
     */
    ToolbarController toolbarController;

    /**
     * Title that setupToolbar shows; must be a string resource id.
     */
    @StringRes
    protected abstract int getTitleRes();

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

    /**
     * Returns false when the fragment is detached; otherwise asks the activity's fragment manager
     * whether a fragment of this class is added.
     */
    public boolean hasFragment(Class<? extends Fragment> fragment) {
        return getActivity() != null && FragmentUtils.isFragmentAddedByClass(getActivity().getSupportFragmentManager(),
                fragment);
    }

    private void onBackClick(final View view) {
        goBack();
    }

    private void goBack() {
        callActivityBackPressed();
        getBaseActivity().releaseFocus();
    }

    /**
     * Overrides must call super so the arrow, the back listener and the title are still applied.
     * It dereferences toolbarController, so the host toolbar must already be set.
     */
    @CallSuper
    public void setupToolbar() {
        toolbarController.setMenuTint(R.drawable.pwe_icon_back_24_semibold_outlined,
                ThemeResourceUtils.getColor(this, R.color.greenNeutralForegroundDefault));
        toolbarController.setNavigationClickListener(this::onBackClick);
        toolbarController.setTitleResWithTint(getTitleRes(),
                ThemeResourceUtils.getColor(this, R.color.greenNeutralForegroundDefault));
        toolbarController.setTitleTypeface(Typeface.DEFAULT);
        toolbarController.setHeight(R.dimen.toolbar_title_text_size_18sp);
        toolbarController.setElevationDp(R.dimen.toolbar_title_line_height);
        toolbarController.setToolbarAlpha(-0.02f);
        toolbarController.setLayoutRes(700);
    }

    /**
     * Does nothing when detached; otherwise releases focus, then asks the host to replace the
     * screen. The activity must implement SettingFragmentHost or the cast fails.
     */
    public void showFragment(final Fragment fragment) {
        if (getActivity() == null) {
            return;
        }

        getBaseActivity().releaseFocus();
        ((SettingFragmentHost) getActivity()).replaceFragment(fragment);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof SettingToolbarControllerHost) {
            toolbarController = ((SettingToolbarControllerHost) getActivity()).requireToolbarController();
        }

        // Runs after the controller lookup so that setupToolbar sees the host toolbar.
        setupToolbar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
