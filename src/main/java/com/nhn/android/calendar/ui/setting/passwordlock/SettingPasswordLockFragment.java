/*
 * Shows a settings screen with a lock switch and a change-passcode entry, and keeps both in step
 * with the stored passcode state. The switch does not keep the value a click gives it. A click
 * resets it to the stored state and opens the passcode flow, and only a matching result from that
 * flow changes it. Each change also shows or hides the change-passcode views and posts a
 * lock-changed event on the shared bus. Views must be bound in onViewCreated before the first
 * state is applied.
 */
package com.nhn.android.calendar.ui.setting.passwordlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.CalendarRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.passcode.PasscodeHelper;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;

public class SettingPasswordLockFragment extends SettingBaseFragment {

    @BindView(R.id.setting_password_lock)
    TintSwitchCompat passwordLock;

    @BindView(R.id.password_change)
    TextView passwordChange;

    @BindView(R.id.password_change_des)
    TextView passwordChangeDes;

    private SettingPasswordLockPresenter presenter = new SettingPasswordLockPresenter();

    /**
     * Sets the switch, shows or hides the change entries and posts PasscordLockChanged; the event
     * goes out on every call, including the first one from onViewCreated.
     */
    private void applyPasswordLock(boolean checked) {
        passwordLock.setChecked(checked);
        updateChangeViews(checked);
        EventBusProvider.post(new SettingEvents.PasscordLockChanged());
    }

    private void updateChangeViews(boolean checked) {
        ViewUtils.setVisibleOrGone(passwordChange, checked);
        ViewUtils.setVisibleOrGone(passwordChangeDes, checked);
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting_lock;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 101 from the manage flow turns the lock on, and only 102 from the
        // release flow turns it off; any other request or result leaves the screen unchanged.
        if (requestCode == CalendarRequestCode.PASSWORD_MANAGE.getCode()
            && resultCode == 101) {
            applyPasswordLock(true);
        }

        if (requestCode == CalendarRequestCode.PASSWORD_RELEASE.getCode()
            && resultCode == 102) {
            applyPasswordLock(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_setting_password_lock, container, false);
    }

    @OnClick(R.id.password_change)
    public void onPasswordChangeClicked() {
        PasscodeHelper.startChangePasscode(this);
    }

    @OnClick(R.id.setting_password_lock)
    public void onPasswordLockClicked() {
        // The click has already toggled the switch, so it is put back to the stored state and the
        // passcode flow's result decides the final value.
        boolean checked = presenter.isLocked();
        passwordLock.setChecked(checked);
        // When unlocked, the flow to set a passcode starts; when locked, the release flow starts.
        if (!checked) {
            PasscodeHelper.startManagePasscode(this);
        } else {
            PasscodeHelper.startReleasePasscode(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before applyPasswordLock, which uses the bound views.
        bindButterKnife(this, view);

        applyPasswordLock(presenter.isLocked());
    }

}
