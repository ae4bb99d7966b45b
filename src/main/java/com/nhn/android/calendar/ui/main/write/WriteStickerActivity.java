/*
 * Hosts the sticker picker screen under a toolbar tinted with the calling calendar's colours.
 * newIntent packs the pressed colour, themed colour and sticker id into extras. onCreate reads
 * them back, binds the toolbar container, styles the toolbar and adds StickerMainFragment for that
 * sticker id. The toolbar arrow closes the screen and sends a back analytics event, while the
 * system back key only closes it.
 */
package com.nhn.android.calendar.ui.main.write;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.main.sticker.StickerMainFragment;

public class WriteStickerActivity extends BaseActivity {

    private static final String KEY_CALENDAR_COLOR = "key_calendar_color";
    private static final String KEY_COMPONENT_COLOR = "key_component_color";
    /**
     * Same string as WriteDataKey.KEY_STICKER_ID.
     */
    private static final String KEY_STICKER_ID = "key_sticker_id";

    int calendarColor;
    int componentColor;
    int stickerId;

    @BindView(R.id.top_toolbar_right_left_layout)
    ViewGroup toolbarContainer;

    private void bindViews() {
        ButterKnife.bind(this);
    }

    @NonNull
    public static Intent newIntent(@NonNull Context context, UiColor color, int stickerId) {
        Intent intent = new Intent(context, WriteStickerActivity.class);

        // The pressed colour becomes the toolbar background; the themed colour tints the title and
        // the back icon.
        intent.putExtra(KEY_CALENDAR_COLOR, color.getPressedColor());
        intent.putExtra(KEY_COMPONENT_COLOR, color.getThemedColor());
        intent.putExtra(KEY_STICKER_ID, stickerId);

        return intent;
    }

    private void readIntentExtras() {
        calendarColor = getSafeExtras().getInt(KEY_CALENDAR_COLOR);
        componentColor = getSafeExtras().getInt(KEY_COMPONENT_COLOR);
        stickerId = getSafeExtras().getInt(KEY_STICKER_ID);
    }

    private void setupToolbar() {
        ToolbarController toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);
        toolbarController.setCenterTitle(getString(R.string.sticker), componentColor);
        toolbarController.setTitleTextSize(R.dimen.toolbar_title_text_size_17sp);
        toolbarController.setBackgroundColor(this, calendarColor);
        toolbarController.setNavigationIcon(R.drawable.ic_top_back, componentColor);
        toolbarController.setNavigationClickListener(view -> onNavigationClicked(view));
    }

    private void onNavigationClicked(View view) {
        finish();
        sendBackEvent();
    }

    private void sendBackEvent() {
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD_STICKER,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK);
    }

    private void addStickerFragment() {
        addFragment(R.id.sticker_content_layout, StickerMainFragment.newInstance(false, stickerId));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_sticker);

        // Extras must be read before setupToolbar and addStickerFragment, which use the colours
        // and sticker id. bindViews must run after setContentView and before setupToolbar, or
        // toolbarContainer would be null when the controller binds to it.
        readIntentExtras();
        bindViews();
        setupToolbar();
        addStickerFragment();
    }
}
