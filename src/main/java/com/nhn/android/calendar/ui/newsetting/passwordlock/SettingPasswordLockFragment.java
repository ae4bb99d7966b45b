/*
 * Shows and toggles the passcode lock setting. The lock icon's selected state mirrors whether a
 * passcode is set, and the change-passcode row and its description appear only while locked.
 * Tapping the icon opens the set or the release flow through PasscodeNavigator, and
 * onActivityResult applies the outcome. Each time the state is displayed,
 * SettingEvents.LockStateChanged is posted.
 */
package com.nhn.android.calendar.ui.newsetting.passwordlock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.PasswordRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.passcode.PasscodeNavigator;
import com.nhn.android.calendar.support.event.EventBus;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.SettingEvents;

public class SettingPasswordLockFragment extends SettingBaseFragment {
    /**
     * Read when the view is created and on each icon tap; the display after a flow comes from the
     * activity result, not from this object.
     */
    private PasswordLockState lockState = new PasswordLockState();

    @BindView(R.id.setting_password_lock)
    ImageView passwordLock;
    @BindView(R.id.password_change)
    TextView passwordChange;
    @BindView(R.id.password_change_des)
    TextView passwordChangeDes;

    @Override
    protected int getTitleResId() {
        return R.string.setting_lock;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_password_lock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBar(this, view);

        applyLockState(lockState.isLocked());
    }

    @OnClick(R.id.setting_password_lock)
    public void onPasswordLockClicked() {
        // The flow opened depends on the state read now: an unlocked state starts setup and a
        // locked one starts release.
        if (lockState.isLocked() == false) {
            PasscodeNavigator.navigateToSetPassword(this);
        } else {
            PasscodeNavigator.navigateToReleasePassword(this);
        }
    }

    @OnClick(R.id.password_change)
    public void onPasswordChangeClicked() {
        PasscodeNavigator.navigateToChangePassword(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 암호 설정
        if (requestCode == PasswordRequestCode.PASSWORD_MANAGE.getCode()
                && resultCode == 101) {
            // Only the PASSWORD_MANAGE request finishing with result code 101 switches the display
            // to locked; any other code leaves it as it was.
            applyLockState(true);
        }

        // 암호 해제
        if (requestCode == PasswordRequestCode.PASSWORD_RELEASE.getCode()
                && resultCode == 102) {
            // Likewise, only PASSWORD_RELEASE with code 102 switches it to unlocked. The two
            // checks are independent, and a result from the change-password flow matches neither.
            applyLockState(false);
        }
    }

    private void applyLockState(boolean isLocked) {
        passwordLock.setSelected(isLocked);
        setPasswordItemsVisible(isLocked);

        // Posted on every call, including the first display in onViewCreated, so listeners are
        // told even when the state did not change.
        EventBus.post(new SettingEvents.LockStateChanged());
    }

    private void setPasswordItemsVisible(boolean isLocked) {
        TimeZoneViewUtils.setVisible(passwordChange, isLocked);
        TimeZoneViewUtils.setVisible(passwordChangeDes, isLocked);
    }
}
