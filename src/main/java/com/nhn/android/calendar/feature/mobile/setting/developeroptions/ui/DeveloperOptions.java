/*
 * Defines the developer menu as an enum, where each constant pairs a title string resource with an
 * action. getTitle resolves the label, and getAction(activity) returns a Runnable bound to that
 * activity, or null for constants that return no action. Actions that need app-wide objects look
 * them up through the Hilt entry point at the moment the Runnable runs, not when getAction is
 * called, so the lookups follow whatever application context is current then. The actions launch
 * test activities, show dialogs, toggle developer preferences, reset stored onboarding and banner
 * state, rewrite database tables, queue syncs or wipe all app data.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.calendar.core.common.devtool.AppsflyerEventMonitor;
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig;
import com.nhn.android.calendar.core.mobile.auth.LoginSupport;
import com.nhn.android.calendar.core.mobile.common.AppUtils;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.SimpleDAO;
import com.nhn.android.calendar.core.mobile.datastore.AlbumOnboardingPreferences;
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.mobile.datastore.GuidePreferences;
import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences;
import com.nhn.android.calendar.core.mobile.datastore.StickerPreference;
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.core.model.category.CategoryColorType;
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity;
import com.nhn.android.calendar.feature.mobile.migration.ui.MigrationFragment;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.RandomTextGenerator;
import com.nhn.android.calendar.feature.mobile.update.ui.AppUpdateDialogActivity;
import com.nhn.android.calendar.legacy.database.SettingType;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorChangeBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.work.mobile.sync.SyncManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Each constant overrides getAction in its own body. The declaration order below is the order
 * values() returns.
 */
public enum DeveloperOptions {

    SEASONAL_BRANDING_QA(R.string.dev_seasonal_branding_qa) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // The action only calls the show helper, passing the same activity the Runnable was
            // built with.
            return () -> SeasonalBrandingQaOptions.show(activity);
        }
    },
    SANTA_PROMOTION_QA(R.string.dev_santa_promotion_qa) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> CalendarSantaPromotionQaOptions.show(activity);
        }
    },
    APPSFLYER_EVENT_MONITOR(R.string.dev_appsflyer_event_monitor) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // The dialog logic lives in the shared static helpers at the bottom of the enum, so
            // this body stays a one-line delegation.
            return () -> openAppsflyerEventMonitor(activity);
        }
    },
    RESET_COACH_MARK(R.string.reset_coach_mark) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // The entry point is resolved inside the Runnable, so the lookup happens on each
                // run rather than once when getAction is called.
                DeveloperOptionsEntryPoint entryPoint = EntryPoints.get(
                        ContextLocator.getApplicationContext(),
                        DeveloperOptionsEntryPoint.class);

                // Four separate preference stores are reset one after another. A failure in one
                // call stops the calls after it, because nothing here catches exceptions.
                entryPoint.coachMarkPreferences().resetAllCoachMarks();

                entryPoint.guidePreferences().markTooltipNotYet();

                entryPoint.stickerPreference().clearBookmarkTooltip();

                // Album Onboarding 초기화
                entryPoint.albumOnboardingPreferences().reset();
            };
        }
    },
    CLEAR_APP_DATA(R.string.clear_app_data) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // getSystemService can return null, hence the guard. In that case the Runnable
                // does nothing.
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    // clearApplicationUserData wipes all of the app's data, and the system then
                    // kills the app process. Nothing placed after this call could be relied on to
                    // run.
                    am.clearApplicationUserData();
                }
            };
        }
    },
    RESTART_APP(R.string.restart_app) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Restarting goes through the shared app utility with the current activity.
            return () -> AppUtils.restartApp(activity);
        }
    },
    CHANGE_LANGUAGE(R.string.change_language) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return null;
        }
    },
    SHOW_PUSH_NOTIFICATION(R.string.show_push_notification) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Launches a standalone test activity; the intent carries no extras.
            return () -> activity.startActivity(new Intent(activity, FcmNotificationTestActivity.class));
        }
    },
    SHOW_LOCAL_NOTIFICATION(R.string.show_local_notification) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, LocalNotificationTestActivity.class));
        }
    },
    SHOW_MIGRATION_SCREEN(R.string.show_migration) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // The rrule-migrated flag is set to true before the migration fragment is shown.
                // The fragment therefore starts with this preference already written.
                EntryPoints.get(ContextLocator.getApplicationContext(),
                        DeveloperOptionsEntryPoint.class).migrationPreferences().setRruleMigrated(true);

                // The fragment is shown through the activity's support fragment manager, so the
                // activity must still be attached when the Runnable runs.
                MigrationFragment.show(activity.getSupportFragmentManager());
            };
        }
    },
    DROP_REPEAT_TABLE(R.string.drop_repeat_table) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                SimpleDAO simpleDAO = DatabaseFactory.simpleDAO();
                // Loads the whole SQL script from assets as one string, which is then split into
                // single statements.
                String sqlString = ResourceUtils.assetsFileAsString("upgrade_db/upgrade_db_10.txt");

                // Splits on a semicolon followed by optional whitespace and then a line break. For
                // example, "DROP TABLE a;\nCREATE TABLE b;\n" yields "DROP TABLE a" and "CREATE
                // TABLE b", because String.split drops the trailing empty string. A semicolon with
                // no line break after it stays inside its statement. The greedy \s* absorbs blank
                // lines between statements.
                String[] sqlStringArray = sqlString.split(";(\\s)*[\n\r]");
                for (String sql : sqlStringArray) {
                    // Statements run one by one in script order. An exception stops the loop
                    // partway, and the event below is not posted.
                    simpleDAO.executeSql(sql);
                }

                // The event is posted only after every statement has run, so subscribers see the
                // rewritten tables.
                EventBusProvider.post(new LegacyCalendarEvents.SyncDataChanged());
            };
        }
    },
    FILE_ATTACHED(R.string.file_attached) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, OpenFileTestActivity.class));
        }
    },
    BACKGROUND_SYNC(R.string.background_sync) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // A method reference: each run queues the appended background sync, and the activity
            // is not used.
            return SyncManager::enqueueAppendedBackgroundSync;
        }
    },
    IN_APP_BROWSER(R.string.in_app_browser) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // This is the only action that guards against a null activity; without a valid
                // activity, running it does nothing.
                if (activity != null) {
                    InAppBrowserActivity.show(activity, "https://dev-m.calendar.example/web/2023-year-end/");
                }
            };
        }
    },
    RESET_APP_BANNER(R.string.reset_app_banner_block) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Resets the app banner block records through the DAO; no sync or event follows.
            return () -> DatabaseFactory.appBannerBlockDAO().reset();
        }
    },
    RESET_CATEGORY_COLOR(R.string.reset_category_color) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                CategoryColorBO categoryColorBO = new CategoryColorBO();
                CategoryColorChangeBO categoryColorChangeBO = new CategoryColorChangeBO();

                // Every CategoryColorType value is written with its own colorId and the same fixed
                // name and number arguments. Each write is paired with a change record built from
                // the same CategoryColor object.
                for (CategoryColorType categoryColorType : CategoryColorType.values()) {
                    int colorId = categoryColorType.getColorId();
                    CategoryColor categoryColor = new CategoryColor(colorId, "", 99);
                    categoryColorBO.saveOrUpdateCategoryColor(categoryColor);
                    categoryColorChangeBO.recordColorChange(categoryColor);
                }

                // The sync is started once, after all colors and change records have been written,
                // not once per color.
                SyncManager.executeSyncExceptExternal();
            };
        }
    },
    CATEGORY_COLOR_MIGRATION(R.string.category_color_migartion) {

        // Helper private to this constant body. It sets the category-color-migrated flag to true
        // and stores "-1" under the CategoryGroupCtag setting.
        private void initMigration() {
            EntryPoints.get(ContextLocator.getApplicationContext(), DeveloperOptionsEntryPoint.class)
                    .migrationPreferences().setCategoryColorMigrated(true);
            Settings.getInstance().putSetting(SettingType.CategoryGroupCtag.INSTANCE, "-1");
        }

        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // initMigration runs before the fragment is shown, so both stored values are
                // already written when the fragment starts.
                initMigration();
                MigrationFragment.show(activity.getSupportFragmentManager());
            };
        }
    },

    SHOW_APP_UPDATE_DIALOG(R.string.show_app_update_dialog) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                Intent intent = new Intent(activity, AppUpdateDialogActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes the platform clear any activities above an
                // existing instance of the dialog activity in the task and deliver the intent to
                // that instance, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            };
        }
    },
    SHOW_AUTH_FAIL_RESULT(R.string.dev_show_auth_fail_result) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Sends the broadcast with the given action string through the notification receiver's
            // helper, using the activity as the context.
            return () -> CalendarNotificationReceiver.sendBroadcast(activity, "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH");
        }
    },
    DUMMY_DIARY(R.string.dev_dummy_diary) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> DummyDiaryOptions.show(activity);
        }
    },
    COPY_DIARY_CONTENT(R.string.dev_diary_copy) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Delegates to the generator with the activity as context and 10_000 as its numeric
            // argument.
            return () -> RandomTextGenerator.copyRandomToClipboard(activity, 10_000);
        }
    },
    COMMON_CUSTOM_VIEW(R.string.dev_common_event_edit_custom_view) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // Plain launch of the custom-view test activity with no flags or extras.
                Intent intent = new Intent(activity, CommonEventEditCustomViewTestActivity.class);
                activity.startActivity(intent);
            };
        }
    },
    WEATHER_BRIEFING(R.string.dev_weather_briefing) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return null;
        }
    },
    WEATHER_WEEKLY(R.string.dev_weather_weekly) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // Plain launch of the weekly weather test activity.
                Intent intent = new Intent(activity, WeekWeatherActivity.class);
                activity.startActivity(intent);
            };
        }
    },
    BRIEFING_TEXT(R.string.dev_briefing_text) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, BriefingTextTestActivity.class));
        }
    },
    Compose_Wheel_Picker(R.string.dev_compose_wheel_picker) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, ComposeWheelPickerActivity.class));
        }
    },
    ALBUM_STRESS_EXIF_LIMIT(R.string.dev_album_stress_exif_limit) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> AlbumStressExifLimitOptions.show(activity);
        }
    },
    COMPOSE_NEW_WHEEL_PICKER(R.string.dev_compose_new_wheel_picker) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, ComposeWheelNewPickerActivity.class));
        }
    },
    COMPOSE_PLAYGROUND(R.string.dev_compose_playground) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, ComposePlaygroundActivity.class));
        }
    },
    REFRESH_WEAR_LOGIN_INFO(R.string.dev_refresh_wear_login) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return null;
        }
    },
    WEAR_SYNC_TIMEOUT(R.string.dev_wear_sync_timeout) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Launches the wear timeout test activity; the activity itself holds all the test
            // logic.
            return () -> activity.startActivity(new Intent(activity, WearTimeoutTestActivity.class));
        }
    },
    NAVER_FRIEND_LIST(R.string.dev_naver_friends_list) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return null;
        }
    },
    NETWORK_ERROR_SIMULATION(R.string.dev_network_error_simulation) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, NetworkErrorSimulationActivity.class));
        }
    },
    THEME_INSTALL_ERROR_SIMULATION(R.string.dev_theme_install_error_simulation) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> activity.startActivity(new Intent(activity, ThemeInstallErrorSimulationActivity.class));
        }
    },
    FILE_UPLOAD_FAIL_SIMULATION(R.string.dev_file_upload_fail_simulation) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Delegates to its own options dialog, like the other show helpers in this enum.
            return () -> FileUploadFailSimulationOptions.show(activity);
        }
    },
    OPEN_WEB_CAL_TEST(R.string.dev_open_web_cal_test) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            // Opens a fixed test page in the in-app browser. Unlike IN_APP_BROWSER, it has no null
            // check on the activity.
            return () -> InAppBrowserActivity.show(activity, "https://webcal-test.example/");
        }
    },
    CHECK_FONT_SCALE(R.string.dev_check_font_scale) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // fontScale is the system text-size multiplier from the current configuration; the
                // default size reads 1.0.
                float currentScale = activity.getResources().getConfiguration().fontScale;
                String message = "Current font scale: " + currentScale;

                new AlertDialog.Builder(activity)
                        .setTitle("Font Scale")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            };
        }
    },
    SHOW_LOGIN_ID_NO(R.string.dev_show_login_id_no) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                // The dialog title reuses the menu entry's string resource. The message is the
                // login idNo read when the Runnable runs.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.dev_show_login_id_no)
                        .setMessage(LoginSupport.getIdNo())
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            };
        }
    },
    PHOTO_ALBUM_NRC(R.string.dev_photo_album_nrc) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                StringBuilder message = new StringBuilder();
                // getIdNo is called twice, once for display and once for the hash bucket. Both
                // values come from the same login state at the moment the dialog is built.
                message.append("idno : ").append(LoginSupport.getIdNo()).append("\n");
                message.append("idno 계산값(0~99) : ").append(CalendarRemoteConfig.INSTANCE.hashBucket(LoginSupport.getIdNo())).append("\n");
                // Shows the remote-config result for the photo album flag next to the bucket, so
                // the two can be compared directly.
                message.append("앨범 노출 대상 : ").append(MobileRemoteConfig.INSTANCE.isPhotoAlbumConfigEnabled()).append("\n");

                new AlertDialog.Builder(activity)
                        .setTitle("앨범 노출 대상 여부")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            };
        }
    },
    SPEECH_RECOGNITION_SETTING(R.string.dev_speech_recognition_available_setting) {
        @Override
        Runnable getAction(final FragmentActivity activity) {
            return () -> {
                DeveloperOptionsEntryPoint entryPoint = EntryPoints.get(
                        ContextLocator.getApplicationContext(),
                        DeveloperOptionsEntryPoint.class
                );

                // The preference store and the widget broadcast manager both come from the same
                // entry point lookup.
                DeveloperOptionPreferences developerOptionPreferences = entryPoint.developerOptionPreferences();
                WidgetBroadcastManager widgetBroadcastManager = entryPoint.widgetBroadcastManager();
                // The flag is read once when the dialog is built, and the positive button writes
                // its negation. For example, if the current value is false, the message shows OFF,
                // the button offers switching on, and tapping it stores true.
                boolean needToSimulate = developerOptionPreferences.getNeedToSimulateUnavailableSpeechRecognition();

                new AlertDialog.Builder(activity)
                        .setTitle("음성 인식 불가 시뮬레이션 설정")
                        .setMessage("음성 인식 불가 상태를 시뮬레이션합니다.\n현재: " + (needToSimulate ? "ON" : "OFF") + "\nON/OFF를 선택하세요.")
                        .setPositiveButton(needToSimulate ? "OFF로 전환" : "ON으로 전환", (dialog, which) -> {
                            developerOptionPreferences.setNeedToSimulateUnavailableSpeechRecognition(!needToSimulate);
                            // After the new value is stored, a config-change broadcast goes out to
                            // widgets. Cancel skips both steps and leaves everything unchanged.
                            widgetBroadcastManager.sendWidgetBroadcast(activity, "com.nhn.android.calendar.intent.action.CHANGE_CONFIG");
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            };
        }
    };

    /**
     * A Hilt entry point installed in SingletonComponent, so each accessor returns the app-wide
     * binding. EntryPoints.get needs the application context that holds the Hilt component, which
     * is why every caller passes ContextLocator.getApplicationContext().
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DeveloperOptionsEntryPoint {
        WidgetBroadcastManager widgetBroadcastManager();

        StickerPreference stickerPreference();

        CalendarNavigator calendarNavigator();

        MigrationPreferences migrationPreferences();

        DeveloperOptionPreferences developerOptionPreferences();

        CoachMarkPreferences coachMarkPreferences();

        GuidePreferences guidePreferences();

        AlbumOnboardingPreferences albumOnboardingPreferences();
    }

    /**
     * Holds the title resource of each constant; the resource ID is stored, and the text is looked
     * up only in getTitle.
     */
    @StringRes
    private final int titleResId;

    DeveloperOptions(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * Package-visible wrapper that the APPSFLYER_EVENT_MONITOR constant calls; it forwards to the
     * private dialog builder.
     */
    static void openAppsflyerEventMonitor(final FragmentActivity activity) {
        showAppsflyerEventMonitorDialog(activity);
    }

    private static void showAppsflyerEventMonitorDialog(final FragmentActivity activity) {
        DeveloperOptionPreferences developerOptionPreferences = EntryPoints
                .get(ContextLocator.getApplicationContext(), DeveloperOptionsEntryPoint.class)
                .developerOptionPreferences();

        String[] items = {"ON — 전송 이벤트를 화면 상단에 표시", "OFF (기본값)"};
        // The checked index follows the order of items: 0 when the monitor is stored as on, 1 when
        // it is off.
        int checked = developerOptionPreferences.getAppsflyerEventMonitor() ? 0 : 1;

        new AlertDialog.Builder(activity)
                .setTitle("AppsFlyer 이벤트 전송 모니터")
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // The dialog closes on the first tap, so choosing an item also confirms it.
                    // Index 0 maps to on, and any other index maps to off.
                    dialog.dismiss();
                    boolean isOn = (which == 0);
                    // Both the stored preference and the running monitor instance are updated, so
                    // the saved and live states stay the same. Cancel changes neither.
                    developerOptionPreferences.setAppsflyerEventMonitor(isOn);
                    AppsflyerEventMonitor.INSTANCE.setEnabled(isOn);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The string is resolved on every call rather than cached in the constant.
     */
    public String getTitle() {
        return ResourceUtils.getString(titleResId);
    }

    /**
     * Builds the Runnable for the given activity without running it. Several constants return
     * null, so callers must check for null before running the result.
     */
    abstract Runnable getAction(final FragmentActivity activity);
}
