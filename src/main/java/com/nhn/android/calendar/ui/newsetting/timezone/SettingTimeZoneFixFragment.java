/*
 * Settings screen for fixing the calendar to one time zone. The checkbox stores the fix flag and
 * enables or disables the label and zone row. Tapping the row opens SettingTimeZoneSearchFragment,
 * whose pick reaches onTimeZoneSelected over the bus. TimeZonePreference is the store and is
 * registered as a lifecycle observer. The picked zone is kept in timeZoneInfo and written only
 * when its id differs from the stored one, both on selection and when the view is destroyed.
 */
package com.nhn.android.calendar.ui.newsetting.timezone;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.bus.EventBus;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.newsetting.event.TimeZoneFixChangedEvent;
import com.nhn.android.calendar.ui.newsetting.event.TimeZoneSelectedEvent;
import com.nhn.android.calendar.ui.write.TimeZoneInfo;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneFixFragment extends SettingBaseFragment {
    private TimeZonePreference timeZonePreference = new TimeZonePreference();
    @BindView(R.id.setting_timezone_fix)
    CheckBox timezoneFix;
    @BindView(R.id.setting_timezone)
    TextView timezone;
    @BindViews({R.id.label_timezone, R.id.setting_timezone})
    List<View> timezoneFixViews;
    /**
     * Null until a zone is picked through the bus event.
     */
    private TimeZoneInfo timeZoneInfo;

    private void refreshViews() {
        // If the stored flag differs from the checkbox's current state, setChecked fires the bound
        // listener, so onTimezoneFixChanged writes the same value back and posts
        // TimeZoneFixChangedEvent.
        timezoneFix.setChecked(timeZonePreference.isTimeZoneFixed());
        updateTimeZoneText();
        updateViewsEnabled();
    }

    private void updateTimeZoneText() {
        timezone.setText(timeZonePreference.getDisplayName());
    }

    private void updateViewsEnabled() {
        // Both the label and the zone row are enabled only while the fix box is checked.
        TimeZoneViewUtils.setEnabled(timezoneFixViews, timezoneFix.isChecked());
    }

    private void saveTimeZone() {
        if (!hasTimeZoneChanged()) {
            return;
        }

        timeZonePreference.setTimeZoneId(timeZoneInfo.id);
    }

    private boolean hasTimeZoneChanged() {
        // Null-safe id comparison. If nothing was picked, or the stored id equals the picked id,
        // nothing is written.
        return timeZoneInfo != null && !StringUtils.equals(timeZonePreference.getTimeZoneId(), timeZoneInfo.id);
    }

    @Subscribe
    public void onTimeZoneSelected(TimeZoneSelectedEvent event) {
        timeZoneInfo = event.getTimeZone();
        saveTimeZone();
        // Shows the name of the picked zone directly instead of rereading the stored id.
        timezone.setText(timeZonePreference.getDisplayName(timeZoneInfo));
    }

    @Override
    protected int getTitleRes() {
        return R.string.setting_timezone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLifecycleObserver(timeZonePreference);
        EventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_timezone_fixed, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Saves before the view goes away. After onTimeZoneSelected has already saved, the equal
        // ids make this a no-op.
        saveTimeZone();
        super.onDestroyView();
    }

    @OnClick(R.id.setting_timezone)
    void onTimeZoneClicked() {
        addFragment(new SettingTimeZoneSearchFragment());
    }

    @OnCheckedChanged(R.id.setting_timezone_fix)
    void onTimezoneFixChanged(boolean checked) {
        // Stores the flag, then applies it.
        timeZonePreference.setTimeZoneFixed(checked);
        timeZonePreference.applyTimeZoneFixed(checked);
        updateViewsEnabled();
        EventBus.post(new TimeZoneFixChangedEvent());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);
        refreshViews();
    }
}
