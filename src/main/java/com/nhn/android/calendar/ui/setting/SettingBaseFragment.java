/*
 * Base for the settings pages shown inside SettingActivity. Each page supplies a title resource
 * and gets a toolbar with a back arrow that leaves the page and hides the keyboard. The toolbar
 * controller is taken from the host SettingActivity in onActivityCreated, and setupToolbar then
 * applies this page's title. SettingActivity calls setupToolbar again on back-stack changes, so
 * the visible page restores its own title.
 */
package com.nhn.android.calendar.ui.setting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.support.FragmentUtils;

public abstract class SettingBaseFragment extends BaseFragment {
    /**
     * Package-visible and owned by SettingActivity; it stays null when the host is not a
     * SettingActivity.
     */
    ToolbarController toolbarController;

    @StringRes
    protected abstract int getTitleResId();

    private void onNavigationClicked(View v) {
        dismissPage();
    }

    /**
     * Navigates back first, then hides any soft keyboard left open by the page.
     */
    private void dismissPage() {
        navigateBack();
        getBaseActivity().hideKeyboard();
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

    public boolean hasFragment(Class<? extends Fragment> fragmentClazz) {
        return getActivity() != null && FragmentUtils.hasFragmentOfClass(getActivity().getSupportFragmentManager(), fragmentClazz);
    }

    /**
     * Subclasses that override this must call super, which restores the back icon, click handler,
     * title, typeface and size.
     */
    @CallSuper
    public void setupToolbar() {
        toolbarController.setNavigationIcon(R.drawable.ic_top_back);
        toolbarController.setNavigationClickListener(v -> onNavigationClicked(v));
        toolbarController.setCenterTitle(getTitleResId(), ThemeResourceUtils.getColorFromFragment(this, R.color.theme_date));
        toolbarController.setTitleTypeface(Typeface.DEFAULT);
        toolbarController.setTitleTextSize(R.dimen.setting_title_text_size);
    }

    /**
     * Does nothing once the fragment is detached; otherwise the host is cast to SettingActivity,
     * so it must be one.
     */
    public void replaceFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }

        getBaseActivity().hideKeyboard();
        ((SettingActivity) getActivity()).showFragment(fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof SettingActivity) {
            toolbarController = ((SettingActivity) getActivity()).getToolbarController();
        }

        // setupToolbar uses toolbarController directly, so this call needs the SettingActivity
        // branch above to have set it.
        setupToolbar();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
