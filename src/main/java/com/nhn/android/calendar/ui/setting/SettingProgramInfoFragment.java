/*
 * Shows the program information screen, enables the version row only when a newer version code is
 * available and then shows the upgrade version name in it, and opens the app store or web pages
 * when rows are tapped.
 */
package com.nhn.android.calendar.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.AppUtils;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;

import java.text.MessageFormat;

public class SettingProgramInfoFragment extends SettingBaseFragment {
    /**
     * Filled in by the view binding and used as both display and click target.
     */
    @BindView(R.id.recently_version)
    TextView recentlyVersion;

    @Override
    protected int getTitleResId() {
        return R.string.setting_info;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_program_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);
        // The row stays disabled when no update is available, so it looks inactive.
        this.recentlyVersion.setEnabled(isUpdateAvailable());
        // The default text from the layout is kept unless an update exists.
        if (isUpdateAvailable()) {
            this.recentlyVersion.setText(MessageFormat.format(getString(R.string.program_info_update), NaverCalendarInfo.getUpgradeVersionName()));
        }
    }

    /**
     * The app store opens only if an update is available; otherwise the click does nothing.
     */
    @OnClick({2131362830})
    public void onRecentlyVersionClicked() {
        if (isUpdateAvailable()) {
            AppUtils.openAppStore(getContext());
        }
    }

    @OnClick({2131362529})
    public void onNaverMobileWebClicked() {
        ActivityStartSupport.openMobileHome(this);
    }

    @OnClick({2131362986})
    public void onNaverAllAppClicked() {
        ActivityStartSupport.openServicesPage(this);
    }

    /**
     * True only when the installed version code is strictly lower than the upgrade version code;
     * equal codes count as up to date.
     */
    private boolean isUpdateAvailable() {
        return NaverCalendarInfo.getAppVersionCode() < NaverCalendarInfo.getUpgradeVersionCode();
    }
}
