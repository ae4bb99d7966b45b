/*
 * Hosts the write screens in a content container under a shared toolbar. onCreate binds views and
 * registers on the event bus, reads the extras written by IntentBuilder, loads two colors, sets up
 * the toolbar and shows the first fragment. The order matters: the toolbar needs the bound
 * container and the colors, and the fragment choice needs the write type. Fragments read the
 * toolbar controller and colors from here. onBackStackChanged refreshes the title and navigation
 * button as fragments are pushed or popped.
 */
package com.nhn.android.calendar.ui.main.write;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.base.ToolbarController;
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl;
import com.nhn.android.calendar.ui.main.write.todo.WriteTodoFragment;

@Deprecated
public class WriteActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    private boolean fromDayView;

    private long calendarId;

    private boolean writeMode;

    private WriteType writeType;

    @BindView(R.id.toolbar_container)
    ViewGroup toolbarContainer;

    ToolbarController toolbarController;

    /**
     * Both colors are resolved once in loadColors; WriteBaseFragment reads them through the
     * getters.
     */
    int todoColor;

    int whiteColor;

    public int getTodoColor() {
        return todoColor;
    }

    public int getWhiteColor() {
        return whiteColor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_write);

        initButterKnife();
        readIntent();
        loadColors();
        setupToolbar();

        showInitialFragment();
    }

    private void initButterKnife() {
        ButterKnife.bind(this);
        EventBusProvider.register(this);
    }

    /**
     * Each extra is read only when present, so absent keys leave the field defaults (0, null,
     * false). An unknown writeType index falls back to EVENT through WriteType.get. The keys must
     * match the ones IntentBuilder writes.
     */
    private void readIntent() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        if (intent.hasExtra("calendarId")) {
            calendarId = intent.getLongExtra("calendarId", -1);
        }

        if (intent.hasExtra("writeType")) {
            writeType = WriteType.get(intent.getIntExtra("writeType", WriteType.EVENT.ordinal()));
        }

        if (intent.hasExtra("isWriteMode")) {
            writeMode = intent.getBooleanExtra("isWriteMode", false);
        }

        if (intent.hasExtra("fromDayView")) {
            fromDayView = intent.getBooleanExtra("fromDayView", false);
        }
    }

    private void loadColors() {
        todoColor = ContextCompat.getColor(this, R.color.todo_color);
        whiteColor = ContextCompat.getColor(this, R.color.white);
    }

    private void setupToolbar() {
        toolbarController = new ToolbarControllerImpl();
        toolbarController.bind(this, toolbarContainer);

        setNavigationIconColor(whiteColor);

        setToolbarBackground(todoColor);

        toolbarController.setNavigationClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void setNavigationIconColor(@ColorInt int color) {
        toolbarController.setNavigationIcon(R.drawable.ic_cancel, color);
    }

    private void setToolbarBackground(@ColorInt int color) {
        toolbarController.setBackgroundColor(this, color);
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }

    private void showInitialFragment() {
        WriteTodoFragment fragment = new WriteTodoFragment();

        switch (writeType) {
            case TODO:
                fragment = WriteTodoFragment.newInstanceForCalendar(calendarId);
                break;
        }

        showFragment(fragment);
    }

    /**
     * The title always comes from the fragment now in content_layout; any other fragment type
     * leaves the toolbar unchanged. With more than one back-stack entry, the button shows cancel
     * and pops one entry; otherwise it shows back and finishes the activity.
     */
    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (fragment instanceof WriteBaseFragment) {
            WriteBaseFragment writeFragment = (WriteBaseFragment) fragment;
            toolbarController.setCenterTitle(writeFragment.getTitle(), whiteColor);

            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                toolbarController.setNavigationIcon(R.drawable.ic_cancel);

                toolbarController.setNavigationClickListener(this::onBackClicked);
            } else {
                toolbarController.setNavigationIcon(R.drawable.ic_back);

                toolbarController.setNavigationClickListener(this::onFinishClicked);
            }
        }
    }

    private void onBackClicked(View view) {
        getSupportFragmentManager().popBackStack();
    }

    private void onFinishClicked(View view) {
        finish();
    }

    /**
     * showFragment goes through the base activity's loadFragment and replaceFragment through its
     * pushFragment, both targeting content_layout.
     */
    public void showFragment(Fragment fragment) {
        loadFragment(R.id.content_layout, fragment);
    }

    public void replaceFragment(Fragment fragment) {
        pushFragment(R.id.content_layout, fragment);
    }

    /**
     * Builds the launching intent with the same keys readIntent reads. build adds SINGLE_TOP and
     * CLEAR_TOP, so an existing instance in the task is reused and the activities above it are
     * cleared. The write type travels as its ordinal, so reordering WriteType constants changes
     * which type an intent resolves to.
     */
    public static class IntentBuilder {

        private Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, WriteActivity.class);
        }

        public Intent build() {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }

        public IntentBuilder setCalendarId(long id) {
            intent.putExtra("calendarId", id);
            return this;
        }

        public IntentBuilder setWriteType(WriteType type) {
            intent.putExtra("writeType", type.ordinal());
            return this;
        }

        public IntentBuilder setWriteMode(boolean useOrDefaultWriteMode) {
            intent.putExtra("isWriteMode", useOrDefaultWriteMode);
            return this;
        }

        public IntentBuilder setFromDayView(boolean fromDayView) {
            intent.putExtra("fromDayView", fromDayView);
            return this;
        }
    }
}
