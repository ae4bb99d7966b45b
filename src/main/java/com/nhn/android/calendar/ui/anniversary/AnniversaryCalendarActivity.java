/*
 * Lets the user choose the anniversary calendar's color, previews it on the header and stores it
 * only when done is pressed. onCreate loads the saved color index and applies it. The color row
 * opens a ColorGridFragment seeded with the current index, and its ColorSelectedEvent comes back
 * through EventBus to onColorSelected, which records the pick, shows done and repaints. Done saves
 * the index, refreshes events and finishes, while cancel finishes without saving. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.analytics.AnalyticsCodes.ActionCode;
import com.nhn.android.calendar.common.analytics.AnalyticsCodes.AreaCode;
import com.nhn.android.calendar.common.analytics.AnalyticsCodes.ScreenCode;
import com.nhn.android.calendar.common.analytics.AnalyticsLogger;
import com.nhn.android.calendar.support.color.ColorInfo;
import com.nhn.android.calendar.support.event.EventBus;
import com.nhn.android.calendar.ui.EventRefresher;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.ColorGridFragment;
import com.nhn.android.calendar.ui.views.OvalView;
import com.nhn.android.calendar.ui.write.WriteHeaderView;
import com.squareup.otto.Subscribe;

public class AnniversaryCalendarActivity extends BaseActivity {
    @BindView(R.id.write_header)
    View header;

    @BindView(R.id.write_add)
    ImageButton done;

    @BindView(R.id.color)
    OvalView color;

    private com.nhn.android.calendar.settings.ColorSettings colorSettings = com.nhn.android.calendar.settings.ColorSettings.getInstance();
    private WriteHeaderView headerView;
    /**
     * Pending palette index shown on screen; it reaches ColorSettings only through onDoneClicked.
     */
    private int selectedColor;

    @Override
    protected ScreenCode getScreenCode() {
        return ScreenCode.MENU_ANNIVERSARY_MANAGEMENT;
    }

    /**
     * Converts the index to a ColorInfo, then updates the header view and the on-screen views.
     */
    private void applyColorIndex(int index) {
        ColorInfo colorInfo = ColorInfo.fromIndex(index);
        headerView.setColorInfo(colorInfo);
        applyColorInfo(colorInfo);
    }

    private void applyColorInfo(ColorInfo colorInfo) {
        header.setBackgroundColor(colorInfo.getBackgroundColor());
        color.setColorAndDraw(colorInfo.getColor());
        // The theme uses the background color, not the swatch color.
        applyThemeColor(colorInfo.getBackgroundColor());
    }

    @Subscribe
    public void onColorSelected(ColorGridFragment.ColorSelectedEvent event) {
        selectedColor = event.getColorIndex();
        // Makes done visible after a color is picked.
        done.setVisibility(View.VISIBLE);
        applyColorIndex(selectedColor);
    }

    @OnClick(R.id.write_cancel)
    public void onBackClicked() {
        finish();
        AnalyticsLogger.send(ScreenCode.MENU_ANNIVERSARY_MANAGEMENT, AreaCode.HEADER, ActionCode.CANCEL);
    }

    @OnClick(R.id.color_layout)
    public void onColorClicked() {
        // Passes the pending index so the grid opens with the current choice.
        showFragment(R.id.content_layout, ColorGridFragment.newInstance(selectedColor));
        AnalyticsLogger.send(ScreenCode.MENU_ANNIVERSARY_MANAGEMENT, AreaCode.MENU, ActionCode.COLOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anniversary_calendar);
        headerView = new WriteHeaderView(this);
        ButterKnife.bind(this);
        // Registers before any color can be picked, so the fragment's event reaches this activity.
        EventBus.register(this);
        selectedColor = colorSettings.getAnniversaryColor();
        // Must follow binding and creation of headerView, because applyColorIndex uses header,
        // color and headerView.
        applyColorIndex(selectedColor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @OnClick(R.id.write_add)
    public void onDoneClicked() {
        // The only place the pick is saved; cancel finishes without writing it.
        colorSettings.setAnniversaryColor(selectedColor);
        EventRefresher.refresh();
        finish();
        AnalyticsLogger.send(ScreenCode.MENU_ANNIVERSARY_MANAGEMENT, AreaCode.HEADER, ActionCode.SAVE);
    }
}
