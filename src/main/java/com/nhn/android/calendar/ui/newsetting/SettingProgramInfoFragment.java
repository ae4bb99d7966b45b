/*
 * Shows program info in the settings screen. The recentlyVersion row is enabled, and relabelled
 * with the latest version name, only when the installed version code is below the latest one;
 * tapping it then opens the store for an update. The other two rows hand off straight to
 * Navigator. isNewerVersionAvailable is evaluated on every view creation and again on every click,
 * so a stale label cannot open the store.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.AppInfo;
import com.nhn.android.calendar.ui.common.Navigator;

import java.text.MessageFormat;

public class SettingProgramInfoFragment extends SettingBaseFragment {
    @BindView(R.id.recently_version)
    TextView recentlyVersion;

    /**
     * Compares numeric version codes, not names: current 120 and latest 125 give true, while equal
     * codes give false.
     */
    private boolean isNewerVersionAvailable() {
        return AppInfo.getCurrentVersionCode() < AppInfo.getLatestVersionCode();
    }

    @Override
    protected int getTitleRes() {
        return R.string.setting_info;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_program_info, container, false);
    }

    @OnClick(R.id.move_naver_mobile_web)
    public void onNaverMobileWebClicked() {
        Navigator.openMobileWeb(this);
    }

    @OnClick(R.id.show_all_applications)
    public void onNaverAllAppClicked() {
        Navigator.showAllApplications(this);
    }

    @OnClick(R.id.recently_version)
    public void onRecentlyVersionClicked() {
        // Checked again here so the store opens only when an update really exists at click time.
        if (isNewerVersionAvailable()) {
            Navigator.openStoreForUpdate(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recentlyVersion is used right below, so binding has to happen first.
        bindViews(this, view);

        // With no update the row is disabled and keeps whatever text the layout gives it.
        recentlyVersion.setEnabled(isNewerVersionAvailable());

        if (isNewerVersionAvailable()) {
            String updateDescription = getString(R.string.program_info_update);
            // program_info_update is used as a MessageFormat pattern, and the latest version name
            // fills argument 0 of it.
            recentlyVersion.setText(MessageFormat.format(updateDescription, AppInfo.getLatestVersionName()));
        }
    }
}
