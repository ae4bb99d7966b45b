/*
 * Shows whether the calendar keeps a fixed time zone and which zone that is, and lets the user
 * change both. The switch writes the fixed flag through the presenter. When the switch is turned
 * off, the presenter also resets the zone to the device's. Tapping the zone row opens the search
 * screen, and the zone picked there comes back as a TimeZoneSelected event on the bus. A picked
 * zone is applied on arrival and checked again when the view is destroyed. Bus registration spans
 * onCreate to onDestroy, not the view's lifetime.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.views.TintSwitchCompat;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SettingTimeZoneFixFragment extends SettingBaseFragment {

    @BindView(R.id.setting_timezone_fix)
    TintSwitchCompat timezoneFix;

    @BindView(R.id.setting_timezone)
    TextView timezone;

    /**
     * Holds the label and the zone row; both are visible only while the switch is on.
     */
    @BindViews({R.id.label_timezone, R.id.setting_timezone})
    List<View> timezoneFixViews;

    /**
     * Holds the last zone picked on the search screen. It is null until a pick arrives and is
     * cleared when the switch is turned off, so isTimeZoneChanged then returns false.
     */
    private TimeZoneViewInfo timeZoneInfo;
    private SettingTimeZoneFixPresenter presenter = new SettingTimeZoneFixPresenter();

    private void updateFixViews() {
        ViewUtils.setListVisible(timezoneFixViews, timezoneFix.isChecked());
    }

    /**
     * StringUtils.equals treats two nulls as equal and null against a non-null id as different.
     */
    private boolean isTimeZoneChanged() {
        return timeZoneInfo != null
                && !StringUtils.equals(presenter.getSavedTimeZoneId(), timeZoneInfo.zoneId);
    }

    private void applyTimeZone() {
        if (!isTimeZoneChanged()) {
            return;
        }
        // changeTimeZone also forces the fixed flag to true, so a picked zone always turns fixing
        // on.
        presenter.changeTimeZone(timeZoneInfo.zoneId);
    }

    /**
     * Runs after binding, with the listener already attached. If the saved flag differs from the
     * switch's inflated state, setChecked fires onTimezoneFixChanged, which writes the same flag
     * back and posts TimeZoneFixChanged.
     */
    private void refreshFixState() {
        timezoneFix.setChecked(presenter.isTimeZoneFix());
        updateTimeZoneText();
        updateFixViews();
    }

    private void updateTimeZoneText() {
        timezone.setText(presenter.getDisplayTimeZone());
    }

    @Subscribe
    public void onTimeZoneSelected(SettingEvents.TimeZoneSelected event) {
        timeZoneInfo = event.getTimeZoneViewInfo();
        applyTimeZone();
        // The label comes from the event's zone rather than from settings; formatTimeZone yields
        // an empty string if the event carries null.
        timezone.setText(presenter.formatTimeZone(timeZoneInfo));
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting_timezone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPresenter(presenter);
        EventBusProvider.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_timezone_fixed, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Catches a pick that was not yet applied. Because applyTimeZone compares against the
        // saved id, a zone already applied in onTimeZoneSelected is not applied a second time.
        applyTimeZone();
        super.onDestroyView();
    }

    @OnClick(R.id.setting_timezone)
    void onTimeZoneClicked() {
        replaceFragment(new SettingTimeZoneSearchFragment());
    }

    @OnCheckedChanged(R.id.setting_timezone_fix)
    void onTimezoneFixChanged(boolean checked) {
        // The flag is written first; resetTimeZoneToDevice returns at once when checked is true.
        presenter.setTimeZoneFix(checked);
        presenter.resetTimeZoneToDevice(checked);
        if (!checked) {
            timeZoneInfo = null;
        }
        updateFixViews();

        EventBusProvider.post(new SettingEvents.TimeZoneFixChanged());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must precede refreshFixState, which reads the bound switch and text views.
        bindButterKnife(this, view);

        refreshFixState();
    }

}
