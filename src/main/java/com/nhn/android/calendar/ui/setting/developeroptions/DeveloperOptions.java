/*
 * Enum of developer-only actions. Each constant holds a title string resource and builds a
 * Runnable from the activity it is given. The options screen lists the constants in declaration
 * order using getTitle and runs getAction(...).run() on tap. The actions reset preferences, clear
 * data, run SQL, start activities or fragments, and request syncs. CHANGE_LANGUAGE returns no
 * action, so callers must intercept it before running anything.
 */
package com.nhn.android.calendar.ui.setting.developeroptions;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppUtils;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.auth.NoAuthUseServiceResultView;
import com.nhn.android.calendar.db.SimpleDAO;
import com.nhn.android.calendar.db.bo.CategoryColorBO;
import com.nhn.android.calendar.db.bo.CategoryColorChangeBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.dao.AppBannerBlockDAO;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.db.model.CategoryColorType;
import com.nhn.android.calendar.fcm.NotiDeveloperSupport;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.ui.coachmark.CoachMarkPreferences;
import com.nhn.android.calendar.ui.common.InAppBrowser;
import com.nhn.android.calendar.ui.guide.GuidePreferences;
import com.nhn.android.calendar.ui.migration.MigrationFragment;
import com.nhn.android.calendar.ui.support.FragmentUtils;
import com.nhn.android.calendar.ui.widget.AppUpdateDialogActivity;

public enum DeveloperOptions {
    /**
     * Resets every coach mark and the sticker guide, so they show again.
     */
    RESET_COACH_MARK(R.string.reset_coach_mark) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                CoachMarkPreferences.getInstance().resetAllCoachMarks();
                GuidePreferences.getInstance().resetStickerGuide();
            };
        }
    },
    CLEAR_APP_DATA(R.string.clear_app_data) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                // clearApplicationUserData requires API 19. On older devices, or when the service
                // is unavailable, this does nothing.
                if (19 <= Build.VERSION.SDK_INT) {
                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        am.clearApplicationUserData();
                    }
                }
            };
        }
    },
    RESTART_APP(R.string.restart_app) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> AppUtils.startMainActivity(activity);
        }
    },
    CHANGE_LANGUAGE(R.string.change_language) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            // Returns null, so calling run() on it would throw. The options fragment opens a
            // language picker for this constant instead.
            return null;
        }
    },
    SHOW_PUSH_NOTIFICATION(R.string.show_push_notification) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> NotiDeveloperSupport.notifyFcmPush(activity);
        }
    },
    SHOW_LOCAL_NOTIFICATION(R.string.show_local_notification) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> NotiDeveloperSupport.notifySchedule(activity);
        }
    },
    SHOW_MIGRATION_SCREEN(R.string.show_migration) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                // The migration-required flag is set before the migration fragment is shown.
                AppComponents.getMigrationPreferences().setMigrationRequired(true);
                MigrationFragment.newInstance(((AppCompatActivity) activity).getSupportFragmentManager());
            };
        }
    },
    DROP_REPEAT_TABLE(R.string.drop_repeat_table) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                SimpleDAO dao = new SimpleDAO();
                // Splits the asset text into statements at a semicolon followed by optional
                // whitespace and a line break, then runs them in order. For example, "A;\nB;\n"
                // gives "A" and "B", because the trailing empty piece is dropped. SyncDataChanged
                // is posted after the last statement.
                String[] querys = ResourceUtils.readAssetText("upgrade_db/upgrade_db_10.txt")
                        .split(";(\\s)*[\n\r]");

                for (String query : querys) {
                    dao.executeSql(query);
                }
                EventBusProvider.post(new CalendarEvents.SyncDataChanged());
            };
        }
    },
    FILE_ATTACHED(R.string.file_attached) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                activity.startActivity(new Intent(activity, OpenFileTestActivity.class));
            };
        }
    },
    BACKGROUND_SYNC(R.string.background_sync) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return SyncManager::requestBackgroundSync;
        }
    },
    IN_APP_BROWSER(R.string.in_app_browser) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                if (activity instanceof FragmentActivity) {
                    String url = "https://weather.naver.com/today/02135550";
                    // Shows the in-app browser as a dialog through FragmentUtils, with a fixed
                    // address and title.
                    FragmentUtils.showDialogWithTagIfAbsent(activity.getSupportFragmentManager(), InAppBrowser.newInstance(url, R.string.today_brief_schedule_inapp_link_title));
                }
            };
        }
    },
    RESET_APP_BANNER(R.string.reset_app_banner_block) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            // Deletes all rows kept by AppBannerBlockDAO.
            return () -> new AppBannerBlockDAO().deleteAll();
        }
    },
    RESET_CATEGORY_COLOR(R.string.reset_category_color) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                CategoryColorBO categoryColorBO = new CategoryColorBO();
                CategoryColorChangeBO categoryColorChangeBO = new CategoryColorChangeBO();
                // For each CategoryColorType, saves that type's color id with an empty name and
                // the same third value, and records the change. One category color sync is
                // requested after the loop.
                for (CategoryColorType categoryColorType : CategoryColorType.values()) {
                    int color = categoryColorType.getColorId();
                    CategoryColor categoryColor = new CategoryColor(color, "", 99);
                    categoryColorBO.saveCategoryColor(categoryColor);
                    categoryColorChangeBO.recordColorChange(categoryColor);
                }
                SyncManager.requestCategoryColorSync();
            };
        }
    },
    CATEGORY_COLOR_MIGRATION(R.string.category_color_migartion) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> startMigration(activity);
        }

        private void startMigration(FragmentActivity activity) {
            initMigration();
            MigrationFragment.newInstance(activity.getSupportFragmentManager());
        }

        // Sets the migration flag and overwrites the categoryGroupCtag setting with "-1" before
        // startMigration shows the migration fragment.
        private void initMigration() {
            AppComponents.getMigrationPreferences().setCategoryColorMigrationRequired(true);
            Settings.getInstance().putSetting(Settings.categoryGroupCtag, "-1");
        }
    },
    SHOW_APP_UPDATE_DIALOG(R.string.show_app_update_dialog) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                Intent intent = new Intent(activity, AppUpdateDialogActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing update dialog activity in the task
                // and removes any activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            };
        }
    },
    SHOW_NO_AUTH_RESULT(R.string.show_no_auth_result) {
        @Override
        Runnable getAction(FragmentActivity activity) {
            return () -> {
                Intent intent = new Intent(activity, NoAuthUseServiceResultView.class);
                // Single-top, new-task and clear-top flags together bring one instance of the
                // result view to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            };
        }
    };

    /**
     * String resource shown as the row title through getTitle.
     */
    @StringRes
    private final int titleResId;

    public String getTitle() {
        return ResourceUtils.getString(titleResId);
    }

    /**
     * Package-private and overridden by each constant. It builds a new Runnable on each call, and
     * CHANGE_LANGUAGE returns null.
     */
    abstract Runnable getAction(FragmentActivity activity);

    DeveloperOptions(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }
}
