/*
 * Runs the calendar's main screen. It chooses which view fragment is shown (month, week, day,
 * to-do, timetable or anniversary), slides a date picker and the navigation bar with property
 * animations, and handles the drawer, title, add and back actions. Startup goes from onCreate
 * through checkAuth into onStartupComplete, which resets shared caches, runs the first-run guide
 * and location consent, restores the view from the intent or saved settings, and starts migration,
 * services and reminders. The static currentViewMode and currentPickerType, together with
 * currentViewType and currentHeight, drive most branches, so changeView has to set them before
 * showView and the picker code read them. A notification tap stores its schedule fields and looks
 * up the event, then retries on each sync-end broadcast until the event opens or the wait is
 * dropped.
 */
package com.nhn.android.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.common.AppState;
import com.nhn.android.calendar.common.CalendarState;
import com.nhn.android.calendar.common.GuideChecker;
import com.nhn.android.calendar.common.ReminderScheduler;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.common.auth.ExternalAccountAuthActivity;
import com.nhn.android.calendar.common.passcode.PasscodeNavigator;
import com.nhn.android.calendar.common.permission.PermissionType;
import com.nhn.android.calendar.common.permission.checker.PermissionChecker;
import com.nhn.android.calendar.common.permission.checker.PermissionHelperImpl;
import com.nhn.android.calendar.common.type.PickerType;
import com.nhn.android.calendar.common.type.ViewType;
import com.nhn.android.calendar.db.NotificationHistory;
import com.nhn.android.calendar.db.dao.AccountStore;
import com.nhn.android.calendar.db.dao.AppSettings;
import com.nhn.android.calendar.db.dao.CalendarStore;
import com.nhn.android.calendar.db.dao.EventStore;
import com.nhn.android.calendar.db.dao.MigrationManager;
import com.nhn.android.calendar.db.dao.ScheduleStore;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.manager.CalendarDbManager;
import com.nhn.android.calendar.model.type.CalendarViewMode;
import com.nhn.android.calendar.model.type.EventType;
import com.nhn.android.calendar.service.ServiceLauncher;
import com.nhn.android.calendar.support.AppInitializer;
import com.nhn.android.calendar.support.LocationSettings;
import com.nhn.android.calendar.support.cache.CalendarCache;
import com.nhn.android.calendar.support.cache.TimetableCalendarCache;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.date.DateFormats;
import com.nhn.android.calendar.support.event.AppEvents;
import com.nhn.android.calendar.support.event.StickerBroadcastReceiver;
import com.nhn.android.calendar.support.notification.NotificationType;
import com.nhn.android.calendar.support.sync.SyncManager;
import com.nhn.android.calendar.support.util.ActivityUtils;
import com.nhn.android.calendar.support.util.CrashLogger;
import com.nhn.android.calendar.support.util.Logger;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ScreenUtils;
import com.nhn.android.calendar.support.util.StatusBarUtils;
import com.nhn.android.calendar.ui.base.EditableFragment;
import com.nhn.android.calendar.ui.common.ToastHelper;
import com.nhn.android.calendar.ui.control.CommonAlertDialog;
import com.nhn.android.calendar.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.ui.invitation.InvitationListActivity;
import com.nhn.android.calendar.ui.main.MainViewCallback;
import com.nhn.android.calendar.ui.main.MainViewFragment;
import com.nhn.android.calendar.ui.main.PickerCallback;
import com.nhn.android.calendar.ui.main.PickerCallback.PickerDirection;
import com.nhn.android.calendar.ui.main.SelectionCallback;
import com.nhn.android.calendar.ui.main.TitleCallback;
import com.nhn.android.calendar.ui.manage.CalendarListActivity;
import com.nhn.android.calendar.ui.picker.DayPickerItem;
import com.nhn.android.calendar.ui.picker.MonthHeaderPickerItem;
import com.nhn.android.calendar.ui.picker.MonthPickerItem;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerController;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.picker.PickerItem;
import com.nhn.android.calendar.ui.picker.PickerSelection;
import com.nhn.android.calendar.ui.picker.WheelDatePickerDialog;
import com.nhn.android.calendar.ui.picker.YearPickerItem;
import com.nhn.android.calendar.ui.setting.SettingViewActivity;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.android.calendar.ui.write.WriteEventActivity;
import com.nhn.android.calendar.ui.write.WriteStyle;
import com.nhn.android.calendar.ui.write.WriteSubjectActivity;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.pwe.android.common.stats.PWENclicksManager;
import com.nhn.pwe.android.common.util.PWEPackageUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the callback target for the view fragments (main view, title, picker and selection
 * callbacks) and as the navigation host for the drawer. It is also the single click listener for
 * the header and drawer buttons that initViews wires up.
 */
@Deprecated
public class MainActivity extends CalendarBaseActivity implements View.OnClickListener, MainActivityDelegate.Callback,
    MainNavigationHost, MainViewCallback, TitleCallback, PickerCallback, SelectionCallback {

    /**
     * Intent extra read by hasSplashExtra. When the extra is missing it counts as true, so the
     * auth and startup path in onCreate runs by default.
     */
    public static final String EXTRA_SHOW_SPLASH = "EXTRA_IS_SHOW_SPLASH";

    /**
     * Intent extra copied into forceLocationUpdate by handleIntentExtras. onStartupComplete passes
     * it to the location updater once and then resets it.
     */
    public static final String EXTRA_FORCE_LOCATION_UPDATE = "EXTRA_IS_NEED_FORCE_LOCATION_UPDATE";

    /**
     * Intent extra holding a ViewType code, read by initViewFromIntent. For the timetable code, a
     * long "calendarId" extra is read as well.
     */
    public static final String EXTRA_TARGET_VIEW = "targetView";

    /**
     * Public limit on event count exposed to other classes; nothing in this class reads it.
     */
    public static final int MAX_EVENT_COUNT = 15;

    /**
     * Slide duration in milliseconds for the picker animations started by title taps, block taps
     * and back presses. hidePickerImmediately and showView pass 0 instead.
     */
    public static final int ANIMATION_DURATION = 300;

    /**
     * Window in milliseconds for the second back press. onBackPressed sends a delayed handler
     * message after this long, and the message clears backPressedOnce.
     */
    private static final int BACK_PRESS_INTERVAL = 2000;

    private static final String TAG = Logger.makeTag("MainActivity");

    /**
     * Static, so its value outlives any one activity instance. changeView sets it per view mode
     * and getCurrentFragment passes it to getPickerFragment to choose how the picker is built.
     */
    private static PickerType currentPickerType = PickerType.PICKER_TYPE_1;

    /**
     * Static mode shared by the color, title, logging and add-permission code. changeView sets it
     * from a menu id before anything else runs, and initViews resets it to SCHEDULE.
     */
    private static CalendarViewMode currentViewMode = CalendarViewMode.SCHEDULE;

    @BindView(R.id.block_view)
    View blockView;

    @BindView(R.id.block_up_view)
    View blockUpView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.drawer_left_layout)
    View drawerLeftLayout;

    /**
     * Null until the first showView, which lets initViewFromIntent tell that nothing has been
     * shown yet. showView never stores PICKER or SEARCH here, so it keeps the last real view
     * behind an open picker.
     */
    ViewType currentViewType;

    /**
     * Receives onCreate, onResume and onDestroy from the matching lifecycle methods below.
     */
    private MainActivityDelegate lifecycleHelper;

    @BindView(R.id.menu_new_icon)
    View menuNewIcon;

    @BindView(R.id.view_title)
    TextView monthTitle;

    @BindView(R.id.navigation_frame)
    View navigationFrame;

    private CalendarStore calendarStore;

    private EventStore eventStore;

    private Fragment currentFragment;

    @BindView(R.id.content_frame)
    RelativeLayout contentLayout;

    @BindView(R.id.set_new_icon)
    View settingNewIcon;

    /**
     * Assigned only when the picker slide-in animation ends, and set back to null when the picker
     * or navigation slides away. While it is null, picker selections and item updates are dropped.
     */
    private PickerController pickerController;

    /**
     * Built lazily on the main thread by showLoadingDialog and dismissed by dismissLoadingDialog.
     * openScheduleFromNotification checks whether it is showing to decide whether to keep waiting
     * for a sync.
     */
    private Dialog loadingDialog;

    private ScheduleStore scheduleStore;

    private AccountStore accountStore;

    /**
     * Set true by the intent extra or by accepting the location agreement. onStartupComplete uses
     * it once to force a location update, then clears it.
     */
    private boolean forceLocationUpdate;

    /**
     * Picker offset for the timetable mode, 74.8 dp converted with the screen density. For
     * example, a density of 2.0 gives 149.6, which the int cast truncates to 149 px.
     */
    private final int timetableHeight = (int) (74.8 * CalendarApplication.getContext().getResources().getDisplayMetrics().density);

    /**
     * Picker offset for every other mode, 135.7 dp converted the same way. At a density of 2.0
     * that is 271 px.
     */
    private final int defaultHeight = (int) (135.7 * CalendarApplication.getContext().getResources().getDisplayMetrics().density);

    /**
     * How far the main content slides down to make room for the picker. showDatePicker moves the
     * content to currentHeight plus the navigation height, for example 271 + 150 = 421 px, and
     * setBlockVisible uses the same sum to place the touch blocker.
     */
    private int currentHeight = defaultHeight;

    private AppSettings appSettings = new AppSettings();

    private CalendarDbManager calendarDbManager = CalendarDbManager.getInstance();

    /**
     * True during the window after the first back press. A second press in that window lets the
     * activity close.
     */
    boolean backPressedOnce = false;

    /**
     * Schedule id from the last notification. It is kept so the sync-end broadcast can retry the
     * lookup with the same arguments.
     */
    String scheduleId = "";

    /**
     * Type of the last notification. A TASK_REMINDER type opens the to-do editor; any other type
     * opens an event editor chosen by the event's details.
     */
    NotificationType notificationType = null;

    /**
     * Occurrence date from the notification. When it is non-empty, openPendingEvent passes it as
     * "selectedDate" in place of selectedDate.
     */
    String exceptionDate = "";

    private String selectedDate = "";

    /**
     * Event row id found for the pending notification, where 0 means not found. openPendingEvent
     * does nothing while it is 0.
     */
    private long eventId = 0;

    /**
     * Set when the event was found while the passcode lock was active. The PASSWORD_ENTER result
     * then opens the event.
     */
    private boolean pendingEventOpen = false;

    private PermissionChecker permissionChecker = new PermissionHelperImpl();

    // Clears the back-press flag once the double-press interval has passed.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            backPressedOnce = false;
        }
    };

    boolean selectionMode = false;

    private boolean initialized = false;

    /**
     * Listens on the local broadcast manager. SYNC_END reruns the notification lookup so an event
     * that arrived with the sync can be opened; MIGRATION_FAIL writes a crash-log line. The other
     * actions in the filter are ignored here.
     */
    private StickerBroadcastReceiver syncReceiver = new StickerBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.nhn.android.calendar.intent.action.SYNC_END".equals(action)) {
                openScheduleFromNotification(scheduleId, notificationType, exceptionDate);
            } else if ("com.nhn.android.calendar.intent.action.MIGRATION_FAIL".equals(action)) {
                logMigrationFail();
            }
        }
    };

    private AlertDialog alertDialog = null;

    /**
     * Clears the state and queue of the DB manager singleton, the settings cache, both calendar
     * caches and the sync manager, so startup reloads from storage rather than from stale
     * in-memory data.
     */
    private void resetData() {
        CalendarDbManager.getInstance().resetState();
        CalendarDbManager.getInstance().resetQueue();
        AppSettings.clearCache();
        TimetableCalendarCache.getInstance().clear();
        CalendarCache.getInstance().clear();
        SyncManager.getInstance().clear();
    }

    /**
     * Runs only while the first-run setting is true. It shows the guide when GuideChecker asks for
     * it, and otherwise goes straight to the location agreement dialog.
     */
    private void handleFirstRun() {
        if (!isFirstRun()) {
            return;
        }
        // The flag is cleared before the guide starts, so later startups skip this step even when
        // the guide returns a non-OK result.
        clearFirstRunFlag();
        if (GuideChecker.shouldShowGuide()) {
            startGuide();
        } else {
            showLocationAgreement();
        }
    }

    /**
     * Does nothing while location is disabled in the app's settings. On API 23 or later it asks
     * for the location permission when it is not granted.
     */
    private void checkLocationPermission() {
        if (!LocationSettings.getInstance().isLocationEnabled()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 23 && !PermissionType.LOCATION.isGranted()) {
            requestPermission(permissionChecker, PermissionType.LOCATION);
        }

        // The sync manager starts whenever location is enabled, without waiting for the permission
        // request to return. A grant arrives later through handlePermission.
        SyncManager.getInstance().start();
    }

    private void startGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivityForResult(intent, RequestCode.GUIDE_ACTIVITY.getCode());
    }

    private boolean isFirstRun() {
        // Reads the first-run setting as a boolean; clearFirstRunFlag writes "0" to turn it off.
        return appSettings.getBoolean(AppSettings.KEY_FIRST_RUN);
    }

    /**
     * True unless the stored value is exactly "0". An unset value (null) also counts as required,
     * because StringUtils.equals(null, "0") is false.
     */
    private boolean isNoticeRequired() {
        return !StringUtils.equals(appSettings.getValue(AppSettings.KEY_SHOW_LOCATION_AGREEMENT), "0");
    }

    private void clearFirstRunFlag() {
        appSettings.setValue(AppSettings.KEY_FIRST_RUN, "0");
    }

    private void clearNoticeFlag() {
        appSettings.setValue(AppSettings.KEY_SHOW_LOCATION_AGREEMENT, "0");
    }

    /**
     * Returns early once a view has been shown. The call from onStartupComplete after onCreate has
     * already shown a view is therefore a no-op.
     */
    private void initViewFromIntent() {
        if (currentViewType != null) {
            return;
        }

        Bundle extras = getIntent().getExtras();
        // The extra wins over saved settings. Timetable, anniversary and to-do codes select that
        // mode, and any other code selects the schedule mode.
        if (extras != null && extras.containsKey(EXTRA_TARGET_VIEW)) {
            int targetViewId = extras.getInt(EXTRA_TARGET_VIEW);
            if (targetViewId == ViewType.TIMETABLE.getCode()) {
                long calendarId = extras.getLong("calendarId");
                // A non-positive calendar id shows the deleted-calendar toast and falls through to
                // the saved or month view below, instead of opening the timetable.
                if (calendarId > 0) {
                    appSettings.setValue(AppSettings.KEY_TIMETABLE_CALENDAR_ID, String.valueOf(calendarId));
                    onChangeMainView(CalendarViewMode.TIMETABLE);
                    return;
                } else {
                    ToastHelper.show(this, getString(R.string.already_deleted_calendar), Toast.LENGTH_SHORT);
                }
            } else if (targetViewId == ViewType.ANNIVERSARY.getCode()) {
                onChangeMainView(CalendarViewMode.ANNIVERSARY);
                return;
            } else if (targetViewId == ViewType.TODO.getCode()) {
                onChangeMainView(CalendarViewMode.TODO);
                return;
            } else {
                onChangeMainView(CalendarViewMode.SCHEDULE);
                return;
            }
        }

        // When the start-with-month setting is on, the month view is used; otherwise the last view
        // written by saveViewMode is restored.
        ViewType viewType = ViewType.MONTH;
        if (!appSettings.getBoolean(AppSettings.KEY_START_WITH_MONTH)) {
            viewType = getSavedViewType();
        }

        onChangeMainView(CalendarViewMode.fromViewType(viewType), viewType);
    }

    private ViewType getSavedViewType() {
        // Parses the code string that saveViewMode stores under the same key and maps it back
        // through ViewType.fromCode.
        return ViewType.fromCode(Integer.parseInt(appSettings.getValue(AppSettings.KEY_LAST_VIEW_TYPE)));
    }

    private void removeCurrentViewFragment() {
        removeViewFragment(currentViewType);
    }

    /**
     * Skipped in anniversary mode and in selection mode. The month, week and day views open a
     * wheel date dialog at the current date; other views slide in the picker fragment instead.
     */
    private void showDatePicker() {
        if (currentViewMode == CalendarViewMode.ANNIVERSARY) {
            return;
        }

        if (selectionMode) {
            return;
        }
        if (isMonthView() || isWeekView() || isDayView()) {
            WheelDatePickerDialog dialog = WheelDatePickerDialog.newInstance(currentViewType,
                CalendarState.getInstance().getCurrentDate());
            dialog.setOnDateSelectedListener(date -> {
            });
            dialog.show(getFragmentManager(), "WheelDatePickerDialog");
        } else {
            // The picker path needs a fragment from getCurrentFragment. When it returns null, for
            // example under PICKER_TYPE_2 with no view fragment, nothing moves.
            if (getCurrentFragment() == null) {
                return;
            }

            View mainContentFrame = findViewById(R.id.main_content_frame);
            View pickerFragment = findViewById(R.id.picker_fragment);

            int navigationHeight = navigationFrame.getHeight();

            // The content frame slides down to currentHeight plus the navigation height, and the
            // picker slides to sit just under the navigation bar. Both run together with a
            // decelerate curve.
            ValueAnimator aniY = ObjectAnimator.ofFloat(mainContentFrame, "y",
                new float[] {currentHeight + navigationHeight});
            aniY.setDuration(ANIMATION_DURATION);
            aniY.setInterpolator(new DecelerateInterpolator());

            ValueAnimator pickerAniY = ObjectAnimator.ofFloat(pickerFragment, "y",
                new float[] {navigationHeight});
            pickerAniY.setInterpolator(new DecelerateInterpolator());
            pickerAniY.setDuration(ANIMATION_DURATION);

            AnimatorSet set = new AnimatorSet();

            set.playTogether(aniY, pickerAniY);

            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The controller is assigned only after the slide ends, so picker selections
                    // made mid-animation are ignored by onPickerItemSelected.
                    pickerController = (PickerController) getCurrentFragment();
                }
            });

            set.start();

            // Shows the touch blockers right away. The lower one sits at the bottom edge of the
            // picker area, and a tap on either closes the picker through onBlockClicked.
            setBlockVisible(true, navigationHeight);

        }
    }

    /**
     * Package-visible checks on currentViewType. Because showView never stores PICKER or SEARCH,
     * they still report the underlying view while the picker is open.
     */
    final boolean isDayView() {
        return currentViewType == ViewType.DAY;
    }

    final boolean isWeekView() {
        return currentViewType == ViewType.WEEK;
    }

    private boolean isMonthView() {
        return currentViewType == ViewType.MONTH;
    }

    final void resetSelectionMenu() {
    }

    /**
     * Paints the navigation frame and the hidden color view with the current mode's color.
     * changeView calls this after switching modes.
     */
    private void applyViewColor() {
        navigationFrame.setBackgroundColor(currentViewMode.getColor());
        findViewById(R.id.hidden_color_view).setBackgroundColor(currentViewMode.getColor());
    }

    private void applyStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, currentViewMode.getStatusBarColor());
    }

    /**
     * Launches the app named by the package resource when it is installed and has a launch intent.
     * Otherwise it shows a dialog whose positive button opens the install URL from resources in a
     * browser-style ACTION_VIEW intent.
     */
    private void openNaverApp() {
        String packageName = getString(R.string.pwe_navigation_bar_naver_packagename);
        if (PWEPackageUtil.isInstalled(this, packageName)) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            // An installed package with no launcher activity gets no launch intent; in that case
            // nothing happens and no dialog is shown.
            if (intent == null) {
                return;
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            return;
        }

        CommonAlertDialog dialog = new CommonAlertDialog(this);
        final String appName = getString(R.string.app_banner_naver_app_name);
        final String installUrl = getString(R.string.app_banner_naver_installurl);
        dialog.setTitleText(getString(R.string.app_banner_alert_title, appName));
        dialog.setMessageText(getString(R.string.app_banner_alert_message, appName));
        dialog.setPositive(R.string.app_banner_alert_install, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(installUrl)));
                dialog.dismiss();
            }
        });

        dialog.setNegative(R.string.app_banner_alert_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * In schedule mode, shows a toast and returns false when the current date is before the
     * minimum or after the maximum supported date, and returns true inside that range. In every
     * other mode it returns false without a toast.
     */
    private boolean checkPeriodLimitToast() {
        if (currentViewMode == CalendarViewMode.SCHEDULE) {
            int msgId;
            if (CalendarState.getInstance().getCurrentDate().isBefore(CalendarDate.getMinDate())) {
                msgId = R.string.impossible_prev_period;
            } else if (CalendarState.getInstance().getCurrentDate().isAfter(CalendarDate.getMaxDate())) {
                msgId = R.string.impossible_next_period;
            } else {
                return true;
            }

            ToastHelper.showResource(MainActivity.this, msgId, Toast.LENGTH_SHORT);
            return false;
        }

        return false;
    }

    /**
     * Same date-range check as above, but other modes always pass. For example, a schedule date
     * after getMaxDate shows the next-period toast and blocks the write screen, while the same
     * date in to-do mode returns true.
     */
    private boolean checkAddAllowed() {
        if (currentViewMode == CalendarViewMode.SCHEDULE) {
            int msgId;
            if (CalendarState.getInstance().getCurrentDate().isBefore(CalendarDate.getMinDate())) {
                msgId = R.string.impossible_prev_period;
            } else if (CalendarState.getInstance().getCurrentDate().isAfter(CalendarDate.getMaxDate())) {
                msgId = R.string.impossible_next_period;
            } else {
                return true;
            }

            ToastHelper.showResource(MainActivity.this, msgId, Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * Sends a view-type click log only for to-do and timetable modes; the other modes send
     * nothing.
     */
    private void sendViewTypeLog() {
        if (currentViewMode == CalendarViewMode.TODO) {
            PWENclicksManager.getSharedInstance().sendData("tdl.vtype");
        } else if (currentViewMode == CalendarViewMode.TIMETABLE) {
            PWENclicksManager.getSharedInstance().sendData("ttb.vtype");
        }
    }

    /**
     * Sends a menu-open log per mode; timetable returns early without one.
     */
    private void sendMenuLog() {
        if (currentViewMode == CalendarViewMode.TODO) {
            PWENclicksManager.getSharedInstance().sendData("tdl.menu");
        } else if (currentViewMode == CalendarViewMode.TIMETABLE) {
            return;
        } else if (currentViewMode == CalendarViewMode.ANNIVERSARY) {
            PWENclicksManager.getSharedInstance().sendData("ann.menu");
        } else if (currentViewMode == CalendarViewMode.SCHEDULE) {
            PWENclicksManager.getSharedInstance().sendData("mnl.menu");
        }
    }

    /**
     * In schedule mode the add log depends on the view: month and day have their own codes, and
     * anything else, in practice week, uses the third code.
     */
    private void sendAddLog() {
        if (currentViewMode == CalendarViewMode.TODO) {
            PWENclicksManager.getSharedInstance().sendData("tdl.add");
        } else if (currentViewMode == CalendarViewMode.TIMETABLE) {
            PWENclicksManager.getSharedInstance().sendData("ttb.sbjadd");
        } else if (currentViewMode == CalendarViewMode.ANNIVERSARY) {
            PWENclicksManager.getSharedInstance().sendData("ann.add");
        } else if (currentViewMode == CalendarViewMode.SCHEDULE) {
            if (isMonthView()) {
                PWENclicksManager.getSharedInstance().sendData("mnl.add");
            } else if (isDayView()) {
                PWENclicksManager.getSharedInstance().sendData("lsv.add");
            } else {
                PWENclicksManager.getSharedInstance().sendData("tmv.add");
            }
        }
    }

    /**
     * Ignored in selection mode. It flips the stored time-view setting and switches view: a true
     * setting is rewritten as "0" and opens the day view, and a false setting is rewritten as "1"
     * and opens the week view.
     */
    private void toggleListView() {
        if (selectionMode) {
            return;
        }

        AppSettings settings = new AppSettings();
        boolean timetableSetting = settings.getBoolean(AppSettings.KEY_TIME_VIEW_MODE);
        settings.setValue(AppSettings.KEY_TIME_VIEW_MODE, timetableSetting ? "0" : "1");
        ViewType viewType;
        if (timetableSetting) {
            PWENclicksManager.getSharedInstance().sendData("tmv.listv");
            viewType = ViewType.DAY;
        } else {
            PWENclicksManager.getSharedInstance().sendData("lsv.timev");
            viewType = ViewType.WEEK;
        }
        onChangeMainView(viewType);
    }

    /**
     * Used on both drawer open and close. Over 200 ms it returns the navigation bar to y = 0 and
     * the content frame to just below it; on end or cancel it hides the blockers and drops the
     * picker controller.
     */
    private void resetNavigationPosition() {
        final View mainContentFrame = findViewById(R.id.main_content_frame);

        int navigationHeight = navigationFrame.getHeight();

        ValueAnimator aniY = ObjectAnimator.ofFloat(navigationFrame, "y", new float[] {0});
        aniY.setDuration(200);
        aniY.start();

        ValueAnimator aniContentY = ObjectAnimator.ofFloat(mainContentFrame, "y",
            new float[] {navigationHeight});
        aniContentY.setDuration(200);

        aniContentY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setBlockVisible(false, navigationFrame.getHeight());
                pickerController = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                setBlockVisible(false, navigationFrame.getHeight());
                pickerController = null;
            }
        });

        aniContentY.start();
    }

    /**
     * Resolves the view fragment only through findFragment; the transaction is passed through but
     * not used here.
     */
    private Fragment getFragmentForType(FragmentTransaction transaction, ViewType type) {
        return findFragment(type);
    }

    /**
     * Returns the existing picker fragment when there is one. For PICKER_TYPE_1 with none, it
     * builds and sets up a new PickerFragment for the month, week or day view and returns null for
     * other views.
     */
    private Fragment getPickerFragment(FragmentTransaction transaction, PickerType type) {
        Fragment fragment = findFragment(ViewType.PICKER);
        switch (type) {
            case PICKER_TYPE_1:
                if (fragment == null) {
                    fragment = new PickerFragment();
                    PickerFragment pickerController = (PickerFragment) fragment;
                    CalendarDate current = CalendarState.getInstance().getCurrentDate();

                    float lineMargin = ScreenUtils.dpToPx(35.0F);
                    float itemSpacing = ScreenUtils.dpToPx(30.0F);
                    float selectorHeight = ScreenUtils.dpToPx(38.0F);
                    PickerItem topPicker;
                    PickerItem bottomPicker;
                    int visibleCount;
                    int tailVisibleCount;
                    ViewType viewType;

                    // The month view pairs a year wheel with a month wheel (visible count 144,
                    // tail count 12).
                    if (isMonthView()) {
                        topPicker = new YearPickerItem(current.getYear());
                        // The month value passed to the wheel is getMonth() + 1; DayPickerItem
                        // gets getDay() unchanged.
                        bottomPicker = new MonthPickerItem(current.getMonth() + 1);
                        visibleCount = 144;
                        tailVisibleCount = 12;
                        viewType = currentViewType;
                    } else if (isDayView() || isWeekView()) {
                        topPicker = new MonthHeaderPickerItem(current.getMonth() + 1);
                        bottomPicker = new DayPickerItem(current.getDay());
                        tailVisibleCount = current.getDaysInMonth();
                        viewType = currentViewType;
                        lineMargin = itemSpacing;
                        itemSpacing = selectorHeight;
                        visibleCount = 12;
                    } else {
                        return null;
                    }

                    pickerController.setup(topPicker, bottomPicker, lineMargin, itemSpacing, visibleCount, tailVisibleCount, viewType);
                    // The current view fragment is cast to the picker change listener, so it has
                    // to implement OnPickerChangeListener or this cast throws.
                    pickerController.setOnPickerChangeListener((OnPickerChangeListener) currentFragment);
                }
                break;
            case PICKER_TYPE_2:
                // PICKER_TYPE_2 returns null when there is neither a picker nor an editable
                // fragment for the current view. Otherwise it falls through and returns the picker
                // lookup result.
                if (fragment == null && (EditableFragment) findFragment(currentViewType) == null) {
                    return null;
                }
                break;
            default:
                return fragment;
        }

        return fragment;
    }

    /**
     * Reserves room for the timetable more-button only when the title would collide with it. For
     * example, with a 400 px title view and a 120 px button, a 300 px title exceeds the 280 px
     * available and gets 120 px of right padding, while a 250 px title gets none.
     */
    private void updateTitlePadding(String titleText) {
        int rightPadding = contentLayout.findViewById(R.id.timetable_more_btn).getWidth();

        final int availableWidth = monthTitle.getWidth() - rightPadding;
        float titleWidth = monthTitle.getPaint().measureText(titleText);
        if (titleWidth < availableWidth) {
            monthTitle.setPadding(0, 0, 0, 0);
        } else {
            monthTitle.setPadding(0, 0, rightPadding, 0);
        }
    }

    /**
     * A missing type or empty id only closes the loading dialog. Otherwise it looks up the event
     * id and either opens it, defers it behind the passcode, gives up, or waits for a sync.
     */
    private void openScheduleFromNotification(String scheduleId, NotificationType notificationType, String exceptionDate) {
        if (notificationType == null || TextUtils.isEmpty(scheduleId)) {
            dismissLoadingDialog();
            return;
        }

        if (eventStore == null) {
            eventStore = new EventStore();
        }

        eventId = eventStore.findEventId(scheduleId, notificationType, exceptionDate);

        // It gives up only when nothing was found, no sync is running and the loading dialog is
        // up. That is the case after a sync-end broadcast that still did not bring the event, and
        // the pending fields are then reset.
        if (eventId == 0 && !calendarDbManager.isSyncing() && loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
            clearPendingEvent();
        } else if (eventId > 0) {
            dismissLoadingDialog();

            if (PasscodeNavigator.isLocked()) {
                // Deferred while the passcode lock is active; onActivityResult for PASSWORD_ENTER
                // opens it after unlock.
                pendingEventOpen = true;
            } else {
                openPendingEvent();
            }
        } else if (loadingDialog == null || !loadingDialog.isShowing()) {
            showLoadingDialog();
        }
    }

    private boolean hasDelegateTarget(Bundle bundle) {
        return bundle != null && bundle.containsKey("executeDelegateTarget");
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void logMigrationFail() {
        CrashLogger.log("MIGRATION FAIL BACKUP DB");
    }

    /**
     * Posting to the handler runs the runnable on the main thread and skips handleMessage, so the
     * back-press flag is untouched. The dialog is built only if the activity is not finishing, and
     * it cannot be cancelled by the user.
     */
    private void showLoadingDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                loadingDialog = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.now_loading, null);
                loadingDialog.setContentView(view);

                TextView message = (TextView) loadingDialog.findViewById(R.id.loading_text);
                message.setText(R.string.sync_normal_run);
                message.setGravity(Gravity.CENTER_HORIZONTAL);

                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            }
        });
    }

    /**
     * Does nothing while eventId is 0. The intent uses NEW_TASK, SINGLE_TOP and CLEAR_TOP flags,
     * and the pending fields are cleared after the start.
     */
    private void openPendingEvent() {
        if (eventId == 0) {
            return;
        }

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("selectedDate", StringUtils.isEmpty(exceptionDate) ? selectedDate : exceptionDate);

        if (notificationType == NotificationType.TASK_REMINDER) {
            intent.putExtra("todoId", eventId);
            intent.setClass(this, WriteTodoActivity.class);
        } else {
            intent.putExtra("eventId", eventId);
            if (scheduleStore == null) {
                scheduleStore = new ScheduleStore();
            }
            // The detail lookup picks the editor: anniversary events go to the anniversary editor,
            // events in a timetable calendar go to the subject viewer in read mode, and everything
            // else, including a null detail, goes to the event editor.
            EventDetail event = scheduleStore.findEventDetail(eventId);
            if (event != null && event.getEvent().type == EventType.ANNIVERSARY) {
                intent.setClass(this, WriteAnniversaryActivity.class);
            } else if (event != null
                && TimetableCalendarCache.getInstance().isTimetableCalendar(event.getEvent().calendarId)) {
                intent.setClass(this, WriteSubjectActivity.class);
                intent.putExtra("subjectId", eventId);
                intent.putExtra("isWriteMode", false);
            } else {
                intent.setClass(this, WriteEventActivity.class);
            }
        }

        startActivity(intent);

        clearPendingEvent();
    }

    /**
     * Resets the notification fields and the deferred-open flag so a later sync-end broadcast does
     * not reopen the same event.
     */
    private void clearPendingEvent() {
        notificationType = null;
        scheduleId = "";
        exceptionDate = "";
        pendingEventOpen = false;
    }

    /**
     * Skipped when the activity is finished. Agreeing sets forceLocationUpdate and starts a
     * location update at once; cancelling does nothing.
     */
    private void showLocationAgreement() {
        if (ActivityUtils.isFinished(this)) {
            return;
        }

        final String textMessage = String.format(getString(R.string.location_agreement_message), getAppName());
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(WriteStyle.Theme.EVENT,
            getString(R.string.use_weather_information_title), textMessage,
            ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.agreemenet));
        fragment.show(getSupportFragmentManager(), "AlertDialogFragment");
        fragment.setOnAlertDialogListener(new AlertDialogFragment.OnAlertDialogListener() {
            @Override
            public void onPositiveClick() {
                forceLocationUpdate = true;
                com.nhn.android.calendar.weather.LocationUpdater.getInstance().update(MainActivity.this, true, true, false);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        // The notice flag is cleared as soon as the dialog is shown, whatever the user picks, so
        // isNoticeRequired turns false for later startups.
        clearNoticeFlag();
    }

    /**
     * With no external account the setting is forced to "0" and the method returns. With "1" it
     * opens the external auth screen; any other value, including unset, shows the failure toast.
     */
    private void checkExternalAccountAuth() {
        if (ActivityUtils.isFinished(this)) {
            return;
        }

        if (accountStore == null) {
            accountStore = new AccountStore();
        }

        if (!accountStore.hasExternalAccount()) {
            appSettings.setValue(AppSettings.KEY_EXTERNAL_ACCOUNT_AUTH, "0");
        }
        if (TextUtils.equals(appSettings.getValue(AppSettings.KEY_EXTERNAL_ACCOUNT_AUTH), "0")) {
            return;
        }

        if (TextUtils.equals(appSettings.getValue(AppSettings.KEY_EXTERNAL_ACCOUNT_AUTH), "1")) {
            startActivity(new Intent(this, ExternalAccountAuthActivity.class));
        } else {
            ToastHelper.showResource(this, R.string.external_account_auth_fail_toast, Toast.LENGTH_LONG);
        }
    }

    /**
     * Looks up the "app_name" string by resource name at run time, using this package's resources.
     */
    private String getAppName() {
        return getString(getResources().getIdentifier("app_name", "string", getPackageName()));

    }

    /**
     * Sets the static mode from the menu id first, then returns early if that mode's view type is
     * already current. Otherwise it swaps in the mode's view, title, picker type and picker
     * height, and repaints the mode colors.
     */
    private void changeView(int viewMode, boolean forcibly) {
        currentViewMode = CalendarViewMode.fromMenuId(viewMode);
        if (currentViewMode.getViewType() == currentViewType) {
            return;
        }

        // Any non-month view fragment is removed before the new view is shown. The month
        // fragment's accessibility importance is switched depending on whether the month view was
        // current.
        if (currentViewType != ViewType.MONTH) {
            removeCurrentViewFragment();
            ViewCompat.setImportantForAccessibility(findViewById(R.id.monthviewfragment), 1);
        } else {
            ViewCompat.setImportantForAccessibility(findViewById(R.id.monthviewfragment), 4);
        }

        if (currentViewMode == CalendarViewMode.SCHEDULE) {
            showView(ViewType.MONTH, forcibly);
            changeMainView(ViewType.MONTH);
            currentPickerType = PickerType.PICKER_TYPE_1;
            currentHeight = defaultHeight;
        } else if (currentViewMode == CalendarViewMode.TODO) {
            showView(ViewType.TODO, false);
            changeMainView(ViewType.TODO);
            currentPickerType = PickerType.PICKER_TYPE_2;
            currentHeight = defaultHeight;
        } else if (currentViewMode == CalendarViewMode.TIMETABLE) {
            showView(ViewType.TIMETABLE, false);
            changeMainView(ViewType.TIMETABLE);
            currentPickerType = PickerType.PICKER_TYPE_2;
            // Only the timetable mode uses the shorter picker offset; the other modes reset to
            // defaultHeight.
            currentHeight = timetableHeight;
        } else if (currentViewMode == CalendarViewMode.ANNIVERSARY) {
            showView(ViewType.ANNIVERSARY, false);
            changeMainView(ViewType.ANNIVERSARY);
            currentPickerType = PickerType.PICKER_TYPE_NONE;
            currentHeight = defaultHeight;
        }

        applyViewColor();
        applyStatusBarColor();
        monthTitle.setBackgroundColor(currentViewMode.getColor());
    }

    /**
     * Needs both "npushNotiType" and "scheduleId" to be non-empty. It stores them with the
     * exception and selected dates in the pending fields and then starts the lookup.
     */
    private void handleNotificationExtras(Bundle notificationExtras) {
        if (notificationExtras == null) {
            return;
        }

        String npushNotiType = notificationExtras.getString("npushNotiType", "");
        String scheduleId = notificationExtras.getString("scheduleId", "");
        if (TextUtils.isEmpty(npushNotiType) || TextUtils.isEmpty(scheduleId)) {
            return;
        }

        this.scheduleId = scheduleId;
        notificationType = NotificationType.fromString(npushNotiType);
        exceptionDate = notificationExtras.getString("exceptionDate", "");
        selectedDate = notificationExtras.getString("selectedDate", "");

        openScheduleFromNotification(this.scheduleId, notificationType, exceptionDate);
    }

    /**
     * Slides the navigation bar up by its own height, off the top, and pulls the content frame to
     * y = 0 over 200 ms. When the content finishes, the blockers are hidden and the picker
     * controller is dropped.
     */
    private void animateTodoQuickWrite(final View target) {

        final View mainContentFrame = findViewById(R.id.main_content_frame);

        int navigationHeight = navigationFrame.getHeight();

        ValueAnimator aniY = ObjectAnimator.ofFloat(navigationFrame, "y",
            new float[] {navigationHeight * -1});
        aniY.setDuration(200);
        aniY.start();

        ValueAnimator aniContentY = ObjectAnimator.ofFloat(mainContentFrame, "y",
            new float[] {0});
        aniContentY.setDuration(200);
        aniContentY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setBlockVisible(false, navigationFrame.getHeight());
                super.onAnimationEnd(animation);
                pickerController = null;
            }
        });
        aniContentY.start();
    }

    /**
     * Closes the picker: the content returns to just below the navigation bar and the picker
     * slides to y = 0 under it. The controller is dropped as the animation starts, so selections
     * during the close are ignored, and the blockers are hidden on end or cancel.
     */
    private void animatePicker(int duration) {
        View mainContentFrame = findViewById(R.id.main_content_frame);
        View pickerFragment = findViewById(R.id.picker_fragment);

        ValueAnimator aniY = ObjectAnimator.ofFloat(mainContentFrame, "y",
                                                    new float[] {navigationFrame.getHeight()});
        aniY.setDuration(duration);
        aniY.setInterpolator(new DecelerateInterpolator());

        ValueAnimator pickerAniY = ObjectAnimator.ofFloat(pickerFragment, "y",
                                                          new float[] {0});
        pickerAniY.setInterpolator(new DecelerateInterpolator());
        pickerAniY.setDuration(duration);

        AnimatorSet set = new AnimatorSet();

        set.playTogether(aniY, pickerAniY);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                pickerController = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setBlockVisible(false, navigationFrame.getHeight());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                setBlockVisible(false, navigationFrame.getHeight());
            }
        });
        set.start();
    }

    /**
     * Week, day, timetable, to-do and anniversary are stored by their own code; every other type,
     * including PICKER and SEARCH, is stored as the month code, which getSavedViewType reads back.
     */
    private void saveViewMode(ViewType viewType) {
        switch (viewType) {
            case WEEK:
            case DAY:
            case TIMETABLE:
            case TODO:
            case ANNIVERSARY:
                appSettings.setValue(AppSettings.KEY_LAST_VIEW_TYPE, String.valueOf(viewType.getCode()));
                break;
            default:
                appSettings.setValue(AppSettings.KEY_LAST_VIEW_TYPE, String.valueOf(ViewType.MONTH.getCode()));
                break;
        }
    }

    /**
     * Swaps the header between confirm/cancel and add/menu. Entering selection mode also hides the
     * menu badge and subtitle.
     */
    private void applySelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (selectionMode) {
            findViewById(R.id.confirm_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.add_btn).setVisibility(View.GONE);
            findViewById(R.id.cancel_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.view_menu).setVisibility(View.GONE);
            menuNewIcon.setVisibility(View.GONE);
            findViewById(R.id.sub_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.confirm_btn).setVisibility(View.GONE);
            findViewById(R.id.add_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            findViewById(R.id.view_menu).setVisibility(View.VISIBLE);
            resetSelectionMenu();
            findViewById(R.id.sub_title).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the fragment for the given type when one is found. It then resets to the month view
     * when a week or day fragment is dropped, except when moving between the two.
     */
    private void removeViewFragment(ViewType type) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = findFragment(type);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }

        // && binds tighter than ||. For example, removing WEEK while WEEK is current satisfies the
        // first clause and resets to month, but removing WEEK while DAY is current matches neither
        // clause, so a week/day switch keeps its state.
        if (currentViewType != ViewType.DAY && type == ViewType.WEEK
                || currentViewType != ViewType.WEEK && type == ViewType.DAY) {
            selectionMode = false;
            findViewById(R.id.convert_month_button).setVisibility(View.GONE);
            findViewById(R.id.convert_week_day).setVisibility(View.GONE);
            findViewById(R.id.view_menu).setVisibility(View.VISIBLE);
            currentViewType = ViewType.MONTH;
            resetSelectionMenu();
            saveViewMode(currentViewType);

            // After the reset, the month fragment, when found, becomes currentFragment and is
            // refreshed so it shows current data.
            fragment = findFragment(ViewType.MONTH);
            if (fragment != null) {
                currentFragment = fragment;
                ((MainViewFragment) fragment).refresh();
            }
        }
    }

    /**
     * Mirrors the new-notice state onto the setting badge and, through updateMenuNewIcon, onto the
     * menu badge.
     */
    private void updateSettingNewIcon(boolean isVisible) {
        if (isVisible) {
            settingNewIcon.setVisibility(View.VISIBLE);
            updateMenuNewIcon(true);
        } else {
            settingNewIcon.setVisibility(View.GONE);
            updateMenuNewIcon(false);
            resetSelectionMenu();
        }
    }

    private void updateMenuNewIcon(boolean isVisible) {
        // The week and day views hide the menu button, so the badge stays hidden there whatever
        // the notice state. Other views also update the menu button's accessibility text.
        if (isDayView() || isWeekView()) {
            menuNewIcon.setVisibility(View.GONE);
        } else {
            menuNewIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            findViewById(R.id.view_menu)
                .setContentDescription(getString(isVisible ? R.string.accessibility_menu_new_content
                                                 : R.string.menu_button));
        }
    }

    private void onInitialized() {
    }

    /**
     * True when the splash extra is set or missing, or when LaunchChecker reports no launch within
     * the given window; checkNotice records each launch for that check.
     */
    private boolean shouldShowSplash() {
        return hasSplashExtra() || !LaunchChecker.isLaunchedWithin(this, 1L);
    }

    private boolean hasSplashExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra defaults to true, so only an explicit false can skip the splash path.
            return extras.getBoolean(EXTRA_SHOW_SPLASH, true);
        }

        return true;
    }

    /**
     * Reads the force-location extra, handles delegate targets, then processes notification
     * extras. The delegate branch calls finish but still reaches the notification handling that
     * follows.
     */
    private void handleIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forceLocationUpdate = extras.getBoolean(EXTRA_FORCE_LOCATION_UPDATE, false);

            if (hasDelegateTarget(extras)) {
                Intent intent = getIntent();
                // The string extra is resolved with Enum.valueOf, so an unknown name throws
                // IllegalArgumentException. The same intent, extras included, is then re-sent to
                // the target class.
                intent.setClass(this,
                    ActivityLauncher.DelegateTarget.valueOf(extras.getString("executeDelegateTarget")).getTargetClass());
                startActivity(intent);
                finish();
            }

            handleNotificationExtras(extras);
        }
    }

    /**
     * Four actions are registered, but syncReceiver acts only on sync end and migration failure.
     */
    private IntentFilter createSyncIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nhn.android.calendar.intent.action.SYNC_END");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.MIGRATION_FAIL");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.DATE_CHANGED");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_INVITATION");
        return intentFilter;
    }

    private void updateAuthState() {
        // Restores the stored login only on high-density screens while logged in; every other case
        // resets it.
        if (DensityUtils.isHighDensity() && AuthManager.getInstance().isLoggedIn()) {
            AuthManager.restoreLogin();
        } else {
            AuthManager.resetLogin();
        }
    }

    private void dismissNotifications() {
        NotificationHistory.getInstance(this).clear();
    }

    /**
     * Runs the login-state sync on a plain background thread with no callback, so nothing on
     * screen waits for it.
     */
    private void refreshAuthInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthManager.getInstance().syncLoginState();
            }
        }).start();
    }

    /**
     * Copies the navigation frame onto the given canvas at the origin through its drawing cache.
     * The cache is enabled just for this draw and disabled again; a null canvas is replaced by a
     * new empty one.
     */
    @Override
    public Canvas drawNavigation(Canvas canvas, Paint paint) {
        if (canvas == null) {
            canvas = new Canvas();
        }
        if (paint == null) {
            Paint defaultPaint = new Paint();
            defaultPaint.setAntiAlias(false);
            defaultPaint.setDither(true);
        }

        navigationFrame.setDrawingCacheEnabled(true);
        canvas.drawBitmap(navigationFrame.getDrawingCache(), 0, 0, paint);
        navigationFrame.setDrawingCacheEnabled(false);

        return canvas;
    }

    public Fragment findFragment(ViewType viewType) {
        if (viewType == null) {
            return null;
        }
        getSupportFragmentManager();
        return null;
    }

    /**
     * Animates the picker closed only when a picker fragment is found.
     */
    @Override
    public void hidePickerAnimated(int duration) {
        if (findFragment(ViewType.PICKER) != null) {
            animatePicker(duration);
        }
    }

    /**
     * Shows the view when forcibly is true and sets it to GONE otherwise. An unknown id is
     * ignored.
     */
    @Override
    public void setViewVisible(int viewId, boolean forcibly) {
        View target = findViewById(viewId);
        if (target == null) {
            return;
        }

        target.setVisibility(forcibly ? View.VISIBLE : View.GONE);
    }

    /**
     * Month, week and day show the current date as yyyy.MM with an empty subtitle. To-do shows the
     * mode title with the given subtitle, timetable shows the given title or the mode title, the
     * anniversary detail has its own fixed title, and anything else shows the mode title alone.
     */
    public void updateTitle(ViewType viewType, String title, String subTitle) {
        CheckedTextView subTitleView = (CheckedTextView) monthTitle.getRootView().findViewById(R.id.sub_title);
        if (viewType == ViewType.MONTH || viewType == ViewType.DAY || viewType == ViewType.WEEK) {
            monthTitle.setPadding(0, 0, 0, 0);
            monthTitle.setText(DateFormats.get("yyyy.MM")
                .format(CalendarState.getInstance().getCurrentDate().toDate().getTime()));
            String currentDate = CalendarState.getInstance().getCurrentDate()
                .format(getString(R.string.wheel_date_picker_year_month_title_format));
            subTitleView.setText("");
            subTitleView.setVisibility(View.VISIBLE);
            monthTitle.setContentDescription(getString(R.string.accessibility_move_date, currentDate));
        } else if (viewType == ViewType.TODO) {
            monthTitle.setPadding(0, 0, 0, 0);
            monthTitle.setText(currentViewMode.getTitle());
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
            monthTitle.setContentDescription(getString(R.string.accessibility_open_title, currentViewMode.getTitle()));
        } else if (viewType == ViewType.TIMETABLE) {
            monthTitle.setPadding(0, 0, 0, 0);
            // With an empty timetable title the mode title is used and the accessibility text is
            // left as it was; a given title also becomes the spoken description.
            if (TextUtils.isEmpty(title)) {
                title = currentViewMode.getTitle();
            } else {
                monthTitle.setContentDescription(
                    getString(R.string.accessibility_open_title, getString(R.string.accessibility_timetable, title)));
            }
            updateTitlePadding(title);
            monthTitle.setText(title);
            subTitleView.setText("");
            subTitleView.setVisibility(View.VISIBLE);
        } else if (viewType == ViewType.ANNIVERSARY_DETAIL) {
            String detail = getString(R.string.anniversary_detail);
            monthTitle.setPadding(0, 0, 0, 0);
            monthTitle.setText(detail);
            subTitleView.setVisibility(View.GONE);
        } else {
            monthTitle.setText(currentViewMode.getTitle());
            subTitleView.setVisibility(View.GONE);
            currentViewMode.getTitle();
        }
    }

    /**
     * Does nothing once the activity is finished. It saves the view type as the last view, makes
     * the fragment current, sets its start flags, commits, and then updates the header buttons for
     * the new view.
     */
    public void showView(ViewType viewType, boolean forcibly) {
        if (ActivityUtils.isFinished(this)) {
            return;
        }
        // PickerFragment가 열려있으면 함께 닫아줌.
        if (findFragment(ViewType.PICKER) != null) {
            animatePicker(0);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getFragmentForType(ft, viewType);

        // Saved before the fragment arguments are touched, so even PICKER or SEARCH requests write
        // the last-view setting (as month).
        saveViewMode(viewType);
        currentFragment = fragment;

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }

        // "startAtFirst" is put only on forced shows, which onChangeMainView uses for week and
        // day. "startFromMonth" goes to a fragment that is not yet added while the month view was
        // current.
        if (forcibly) {
            bundle.putBoolean("startAtFirst", true);
        }

        if (isMonthView() && !fragment.isAdded()) {
            bundle.putBoolean("startFromMonth", true);
        }
        ft.commitAllowingStateLoss();

        // PICKER and SEARCH are overlays, so the underlying view type is kept for the isXxxView
        // checks.
        if (viewType != ViewType.PICKER && viewType != ViewType.SEARCH) {
            currentViewType = viewType;
        }

        // Week and day show the back-to-month and list/time toggle buttons in place of the menu;
        // the toggle icon and description point to the other view.
        if (viewType == ViewType.DAY || viewType == ViewType.WEEK) {
            findViewById(R.id.convert_month_button).setVisibility(View.VISIBLE);
            findViewById(R.id.view_menu).setVisibility(View.GONE);
            menuNewIcon.setVisibility(View.GONE);
            ImageButton convertView = (ImageButton) findViewById(R.id.convert_week_day);
            convertView.setVisibility(View.VISIBLE);
            int contentDescriptionResId;
            if (viewType == ViewType.DAY) {
                convertView.setImageResource(R.drawable.timeview_icon);
                contentDescriptionResId = R.string.accessibility_change_list_time_view_list;
            } else {
                convertView.setImageResource(R.drawable.dayview_icon);
                contentDescriptionResId = R.string.accessibility_change_list_time_view_time;
            }
            convertView.setContentDescription(getString(contentDescriptionResId));
        } else {
            findViewById(R.id.convert_month_button).setVisibility(View.GONE);
            findViewById(R.id.convert_week_day).setVisibility(View.GONE);
            findViewById(R.id.view_menu).setVisibility(View.VISIBLE);
            resetSelectionMenu();
        }

        if (viewType == ViewType.TODO) {
            findViewById(R.id.todo_sort_btn).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.todo_sort_btn).setVisibility(View.GONE);
        }

        if (viewType == ViewType.TIMETABLE) {
            findViewById(R.id.timetable_more_btn).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.timetable_more_btn).setVisibility(View.GONE);
        }

        findViewById(R.id.add_btn).setVisibility(View.VISIBLE);
    }

    /**
     * The location grant is forwarded to LocationSettings; every other permission goes to the base
     * class.
     */
    @Override
    protected void handlePermission(PermissionType permission) {
        if (permission == PermissionType.LOCATION) {
            LocationSettings.getInstance().onLocationPermissionGranted();
        } else {
            super.handlePermission(permission);
        }
    }

    /**
     * Closes the drawer first, so the mode switch happens on the uncovered screen.
     */
    @Override
    public void onViewModeSelected(CalendarViewMode mode) {
        closeDrawer();
        onChangeMainView(mode);
    }

    public void onLocationEvent(AppEvents.LocationChanged event) {
        // Re-runs the location permission check and sync start on each location change event.
        checkLocationPermission();
    }

    /**
     * Ignored while the picker is not fully open. pickerController is set only after the open slide
     * ends and is cleared as it closes.
     */
    @Override
    public void onPickerItemSelected(PickerDirection direction, PickerSelection item, int normalizedValue) {
        if (pickerController == null) {
            return;
        }
        pickerController.select(direction, item, normalizedValue);
    }

    @Override
    public void onTitleChanged(String title, String subTitle) {
        updateTitle(currentViewType, title, subTitle);
    }

    /**
     * Dropped until the picker slide-in has finished. A null list leaves that wheel unchanged, and
     * the top list feeds the UP wheel while the bottom list feeds DOWN.
     */
    @Override
    public void updatePickerItems(ArrayList<PickerItem> topPickerItems,
                                  ArrayList<PickerItem> bottomPickerItems,
                                  PickerItem topSelectedItem,
                                  PickerItem bottomSelectedItem) {
        if (pickerController == null) {
            return;
        }

        if (topPickerItems != null) {
            pickerController.setItems(PickerDirection.UP, topSelectedItem, topPickerItems);
        }

        if (bottomPickerItems != null) {
            pickerController.setItems(PickerDirection.DOWN, bottomSelectedItem, bottomPickerItems);
        }
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        applySelectionMode(selectionMode);
    }

    /**
     * When showing, only the lower blocker is repositioned: its top is set to currentHeight plus
     * offsetY, for example 271 + 150 = 421 px with the default height.
     */
    void setBlockVisible(boolean isVisible, int offsetY) {
        if (isVisible) {
            blockUpView.setVisibility(View.VISIBLE);
            blockView.setVisibility(View.VISIBLE);
            blockView.setY(currentHeight + offsetY);
        } else {
            blockUpView.setVisibility(View.GONE);
            blockView.setVisibility(View.GONE);
        }
    }

    /**
     * Only refreshes the title; the fragment swap happens in showView.
     */
    public void changeMainView(ViewType mode) {
        updateViewTitle(mode);
    }

    /**
     * Turning selection off makes the navigation frame visible again and drops its drawing cache,
     * which drawNavigation builds.
     */
    @Override
    public void onSelectionChanged(boolean on) {
        selectionMode = on;
        if (!on) {
            navigationFrame.setVisibility(View.VISIBLE);
            navigationFrame.destroyDrawingCache();
        }
    }

    public void updateViewTitle(ViewType viewType) {
        updateTitle(viewType, null, null);
    }

    /**
     * Only a to-do view asking for full height grows the content by the navigation height, for
     * example 1600 + 150 = 1750 px; every other case returns to MATCH_PARENT.
     */
    @Override
    public void updateContentHeight(boolean isMax) {
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        if (isMax && currentViewMode == CalendarViewMode.TODO) {
            layoutParams.height = contentLayout.getHeight() + navigationFrame.getHeight();
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewRemoved(ViewType viewType) {
        removeViewFragment(viewType);
    }

    @Override
    public void onOptionChanged(boolean isShared) {

    }

    /**
     * Runs startup at once when a login is already present, then asks the auth manager to check
     * the login anyway; a login screen result comes back as the LOGIN request code.
     */
    protected void checkAuth() {
        updateAuthState();
        if (AuthManager.getInstance().isLoggedIn()) {
            onStartupComplete();
        }
        AuthManager.getInstance().checkLogin(this);
    }

    /**
     * Can run more than once, from checkAuth and again after a LOGIN result. It resets caches, may
     * start a location update, then runs the first-run, view, permission, init and notice steps
     * before migration and services.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onStartupComplete() {
        resetData();

        // The location update runs only on large-density screens after the first-run and notice
        // steps are done. The progress UI appears only when location has never been updated and
        // location is enabled.
        if (DensityUtils.isLargeDensity() && !isFirstRun() && !isNoticeRequired()) {
            boolean showProgress = !appSettings.getBoolean(AppSettings.KEY_LOCATION_UPDATED);
            if (!LocationSettings.getInstance().isLocationEnabled()) {
                showProgress = false;
            }
            com.nhn.android.calendar.weather.LocationUpdater.getInstance().update(this, showProgress, forceLocationUpdate, false);
            forceLocationUpdate = false;
        }

        handleFirstRun();
        initViewFromIntent();
        checkLocationPermission();
        AppInitializer.initialize();
        checkNotice();

        // When migration is needed and no sync is running, services, reminders and the
        // external-auth check wait for the migration callback, which first broadcasts a REFRESH.
        // Otherwise they start right away.
        if (MigrationManager.isMigrationRequired() && !CalendarDbManager.getInstance().isSyncing()) {
            MigrationManager.migrate(() -> {
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                    new Intent("com.nhn.android.calendar.intent.action.REFRESH"));
                ServiceLauncher.start(getApplicationContext());
                ReminderScheduler.schedule(getApplicationContext());
                checkExternalAccountAuth();
            });
        } else {
            ServiceLauncher.start(getApplicationContext());
            ReminderScheduler.schedule((Context) this);
            checkExternalAccountAuth();
        }
    }

    /**
     * Records this launch for the splash check first. A positive new-notice count sets the app
     * flag, broadcasts NEW_NOTICE and shows the badges; zero or less clears them.
     */
    protected void checkNotice() {
        LaunchChecker.recordLaunch(this);

        try {
            NaverNoticeManager.getInstance().checkNewNoticeCount(this, newNoticeCount -> {
                boolean isShared;
                if (newNoticeCount > 0) {
                    isShared = true;
                    AppState.setHasNewNotice(true);
                    LocalBroadcastManager.getInstance(CalendarApplication.getContext())
                        .sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.NEW_NOTICE"));
                } else {
                    isShared = false;
                    AppState.setHasNewNotice(false);
                }
                updateSettingNewIcon(isShared);
            });
        } catch (Exception e) {
            Logger.error(TAG, "checkNotice ", e);
        }
    }

    /**
     * Wraps getPickerFragment in a transaction for the current picker type. The result can be
     * null, and showDatePicker checks for that.
     */
    public Fragment getCurrentFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment f = getPickerFragment(ft, currentPickerType);
        ft.commitAllowingStateLoss();
        return f;
    }

    /**
     * Looks up the title and navigation views again and registers this activity as the click
     * listener for the header and drawer buttons. It then marks the schedule menu as selected and
     * hides the timetable menu on screens that are not large density.
     */
    void initViews() {
        monthTitle = (TextView) findViewById(R.id.view_title);
        navigationFrame = findViewById(R.id.navigation_frame);

        setOnClickListener(R.id.confirm_btn, this);
        setOnClickListener(R.id.cancel_btn, this);
        setOnClickListener(R.id.view_menu, this);
        setOnClickListener(R.id.hidden_color_view, this);
        setOnClickListener(R.id.convert_month_button, this);
        setOnClickListener(R.id.convert_week_day, this);
        setOnClickListener(R.id.add_btn, this);
        setOnClickListener(R.id.todo_sort_btn, this);
        setOnClickListener(R.id.timetable_more_btn, this);
        setOnClickListener(R.id.modify_btn, this);
        setOnClickListener(R.id.convert_week_day, this);
        setOnClickListener(R.id.setting, this);
        setOnClickListener(R.id.manage, this);
        setOnClickListener(R.id.search, this);
        setOnClickListener(R.id.profile_frame, this);

        currentViewMode = CalendarViewMode.SCHEDULE;
        currentViewMode.getMenuView(this).setSelected(true);

        if (!DensityUtils.isLargeDensity()) {
            findViewById(R.id.menu_time).setVisibility(View.GONE);
        }

        findViewById(R.id.add_btn).setOnLongClickListener(addLongClickListener);

    }

    /**
     * A long press on add only shows the date-range toast when the date is out of range. It
     * returns false, so the long press is not consumed.
     */
    private View.OnLongClickListener addLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.add_btn) {
                checkPeriodLimitToast();
            }
            return false;
        }
    };

    @Override
    public void hidePickerImmediately() {
        animatePicker(0);
    }

    @Override
    public int getNavigationHeight() {
        return navigationFrame.getHeight();
    }

    @Override
    public void closeDrawer() {
        // Closes the left drawer only when it is open.
        if (drawerLayout.isDrawerOpen(drawerLeftLayout)) {
            drawerLayout.closeDrawer(drawerLeftLayout);
        }
    }

    @Override
    public void onNavigationOpened() {
        resetNavigationPosition();
    }

    @Override
    public void onNavigationClosed() {
        resetNavigationPosition();
    }

    /**
     * A break falls through to finish(), while return keeps the activity. Settings cancelled while
     * logged out, a LOGIN result of 0, and a guide result other than OK all finish the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestCode code = RequestCode.fromCode(requestCode);
        switch (code) {
            case SETTING_ACTIVITY:
                if (resultCode == 0) {
                    if (!AuthManager.getInstance().isLoggedIn()) {
                        refreshAuthInBackground();
                        break;
                    }
                    return;
                }
                return;
            case LOGIN:
                // A successful login is restored and checked again: if still logged in,
                // notifications are cleared and startup runs; otherwise the activity finishes.
                if (resultCode == RESULT_OK) {
                    AuthManager.restoreLogin();
                    if (AuthManager.getInstance().isLoggedIn()) {
                        dismissNotifications();
                        onStartupComplete();
                        return;
                    }
                    finish();
                    return;
                } else {
                    if (resultCode == 0) {
                        refreshAuthInBackground();
                        finish();
                        return;
                    }
                    return;
                }
            case SPLASH:
                checkAuth();
                return;
            case INVITATION_ACTIVITY:
                resetSelectionMenu();
                return;
            case PASSWORD_ENTER:
                // Only result 100 from the passcode screen counts as unlocked; other results leave
                // the deferred event pending.
                if (resultCode != 100) {
                    return;
                }

                if (pendingEventOpen) {
                    openPendingEvent();
                }
                return;
            case GUIDE_ACTIVITY:
                clearFirstRunFlag();
                // The guide clears the first-run flag whatever the result; only OK moves on to the
                // location agreement.
                if (resultCode == RESULT_OK) {
                    showLocationAgreement();
                    return;
                }
                break;
            default:
                return;
        }
        finish();
    }

    /**
     * Handles back in priority order: setting container, open drawer, open picker, week/day back
     * to month, then the two-press exit.
     */
    @Override
    public void onBackPressed() {
        View settingFragmentContainer = findViewById(R.id.setting_fragment_container);
        if (settingFragmentContainer != null && settingFragmentContainer.getVisibility() == View.VISIBLE) {
            settingFragmentContainer.setVisibility(View.GONE);
        } else if (drawerLayout.isDrawerOpen(drawerLeftLayout)) {
            drawerLayout.closeDrawer(drawerLeftLayout);
        } else if (findFragment(ViewType.PICKER) != null) {
            animatePicker(ANIMATION_DURATION);
        } else if (currentViewType == ViewType.DAY || currentViewType == ViewType.WEEK) {
            MainViewFragment f = (MainViewFragment) findFragment(currentViewType);
            if (f != null) {
                f.returnToMonth();
            }
        } else if (backPressedOnce) {
            try {
                // The second press within the window passes back to the base class, and any
                // exception it throws is swallowed.
                super.onBackPressed();
            } catch (Exception e) {
            }
        } else {
            // The first press shows a hint toast and arms the flag; the delayed message disarms it
            // after BACK_PRESS_INTERVAL.
            Toast.makeText(this, R.string.gnb_back_btn_mgs, Toast.LENGTH_LONG).show();
            handler.sendEmptyMessageDelayed(0, BACK_PRESS_INTERVAL);
            backPressedOnce = true;
        }
    }

    /**
     * Taps on either blocker close an open picker, except in selection mode.
     */
    @OnClick(
        { R.id.block_view, R.id.block_up_view })
    public void onBlockClicked() {
        if (selectionMode) {
            return;
        }
        if (findFragment(ViewType.PICKER) == null) {
            return;
        }

        animatePicker(ANIMATION_DURATION);
    }

    /**
     * Logs the tapped drawer entry and moves the selected state to it; the mode itself is changed
     * elsewhere.
     */
    public void onChangeMainView(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.menu_plan) {
            PWENclicksManager.getSharedInstance().sendData("mnu.schedule");
        } else if (viewId == R.id.menu_todo) {
            PWENclicksManager.getSharedInstance().sendData("mnu.todo");
        } else if (viewId == R.id.menu_anni) {
            PWENclicksManager.getSharedInstance().sendData("mnu.ann");
        } else if (viewId == R.id.menu_time) {
            PWENclicksManager.getSharedInstance().sendData("mnu.timetable");
        }
        CalendarViewMode.clearMenuSelection(this);
        view.setSelected(true);
    }

    @Override
    public void onChangeMainView(ViewType viewType) {
        showView(viewType, false);
    }

    /**
     * Changes mode with no specific view type, so no forced show follows.
     */
    public void onChangeMainView(CalendarViewMode targetView) {
        onChangeMainView(targetView, null);
    }

    /**
     * Marks the mode's menu entry as selected, then switches mode. For a week or day type it
     * forces a second showView of that type with "startAtFirst", because changeView shows only the
     * mode's default view.
     */
    public void onChangeMainView(CalendarViewMode targetView, ViewType viewType) {
        View view = findViewById(targetView.getMenuId());
        CalendarViewMode.clearMenuSelection(this);
        view.setSelected(true);

        boolean forcibly = false;
        if (viewType == ViewType.WEEK || viewType == ViewType.DAY) {
            forcibly = true;
        }
        changeView(targetView.getMenuId(), forcibly);

        if (forcibly) {
            showView(viewType, true);
        }
    }

    /**
     * Dispatches header and drawer clicks by view id. Title taps toggle the picker, add opens the
     * write screen when checkAddAllowed passes, and confirm or cancel leave selection mode.
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.title_touch_layout) {
            if (findFragment(ViewType.PICKER) != null) {
                animatePicker(ANIMATION_DURATION);
                return;
            }
            sendViewTypeLog();
            showDatePicker();
        } else if (viewId == R.id.view_menu) {
            hideKeyboard();
            sendMenuLog();
            drawerLayout.openDrawer(Gravity.LEFT);
        } else if (viewId == R.id.convert_month_button) {
            if (isWeekView() || isDayView()) {
                MainViewFragment fragment = (MainViewFragment) findFragment(currentViewType);
                if (fragment == null) {
                    return;
                }
                PWENclicksManager.getSharedInstance()
                    .sendData(currentViewType != ViewType.WEEK ? "lsv.back" : "tmv.back");
                // Selection mode is set before returning to month, so the date picker and list
                // toggle are ignored until removeViewFragment or onSelectionChanged clears it.
                selectionMode = true;
                fragment.returnToMonth();
            }
        } else if (viewId == R.id.add_btn) {
            sendAddLog();
            if (checkAddAllowed()) {
                // Week and day count as time views, which ActivityLauncher uses to choose the
                // write screen.
                boolean isTimeView = currentViewType == ViewType.DAY || currentViewType == ViewType.WEEK;
                ActivityLauncher.startWrite(this, currentViewMode, isTimeView);
            }
        } else if (viewId == R.id.search) {
            PWENclicksManager.getSharedInstance().sendData("mnu.srch");
        } else if (viewId == R.id.setting) {
            PWENclicksManager.getSharedInstance().sendData("mnu.setting");
            ActivityLauncher.startForResult(this, SettingViewActivity.class, RequestCode.SETTING_ACTIVITY.getCode());
        } else if (viewId == R.id.manage) {
            PWENclicksManager.getSharedInstance().sendData("mnu.mng");
            ActivityLauncher.start(this, CalendarListActivity.class);
        } else if (viewId == R.id.profile_frame) {
            // The invitation list opens only when the invitation count badge is visible.
            if (findViewById(R.id.profile_count).getVisibility() == View.GONE) {
                return;
            }
            PWENclicksManager.getSharedInstance().sendData("mnu.invite");
            ActivityLauncher.startForResult(this, InvitationListActivity.class,
                RequestCode.INVITATION_ACTIVITY.getCode());
        } else if (viewId == R.id.naver_logo) {
            PWENclicksManager.getSharedInstance().sendData("mnu.naver");
            openNaverApp();
        } else if (viewId == R.id.confirm_btn || viewId == R.id.cancel_btn) {
            Fragment fragment = findFragment(currentViewType);
            if (fragment instanceof EditableFragment) {
                EditableFragment editableFragment = (EditableFragment) fragment;
            }
            applySelectionMode(false);
        } else if (viewId == R.id.convert_week_day) {
            toggleListView();
        }
    }

    /**
     * Order matters: extras are read before initViews so forceLocationUpdate and the notification
     * fields are set, and a view is shown before startup. The sync receiver is registered last and
     * unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PWENclicksManager.getSharedInstance().sendData("exe.cnt");
        setContentView(R.layout.activity_main);
        lifecycleHelper = new MainActivityDelegate(this);
        lifecycleHelper.onCreate();
        ViewCompat.setImportantForAccessibility(blockView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setImportantForAccessibility(blockUpView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        AppState.setInBackground(false);
        handleIntentExtras();
        initViews();
        initViewFromIntent();
        if (shouldShowSplash()) {
            checkAuth();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, createSyncIntentFilter());
        onInitialized();
    }

    /**
     * The week and day views show no options menu; other views add sync, setting and manage items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isWeekView()) {
            return false;
        }
        if (isDayView()) {
            return false;
        }
        menu.add(0, MainMenu.Sync.itemId, 0, MainMenu.Sync.title);
        menu.add(0, MainMenu.Setting.itemId, 0, MainMenu.Setting.title);
        menu.add(0, MainMenu.Manage.itemId, 0, MainMenu.Manage.title);
        return true;
    }

    /**
     * Unregisters the sync receiver, resets the session id to -1 and starts a background
     * login-state sync before the base teardown.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        AppState.setSessionId(-1L);
        refreshAuthInBackground();
        super.onDestroy();
        lifecycleHelper.onDestroy();
    }

    /**
     * A relaunch with a notification restarts the lookup for that notification's event.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        handleNotificationExtras(intent.getExtras());
    }

    /**
     * Sync requests run only while logged in. Each branch returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MainMenu.Sync.itemId) {
            if (!AuthManager.getInstance().isLoggedIn()) {
                return false;
            }
            PWENclicksManager.getSharedInstance().sendData("set.sync");
            calendarDbManager.requestSync();
            return false;
        }
        if (item.getItemId() == MainMenu.Setting.itemId) {
            PWENclicksManager.getSharedInstance().sendData("mnu.setting");
            ActivityLauncher.startForResult(this, SettingViewActivity.class, RequestCode.SETTING_ACTIVITY.getCode());
            return false;
        }
        if (item.getItemId() == MainMenu.Manage.itemId) {
            PWENclicksManager.getSharedInstance().sendData("mnu.mng");
            ActivityLauncher.start(this, CalendarListActivity.class);
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return !isWeekView() && !isDayView() && super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
    }

    @Override
    public void onSelectedTodoQuickWrite(View view) {
        animateTodoQuickWrite(view);
    }

}
