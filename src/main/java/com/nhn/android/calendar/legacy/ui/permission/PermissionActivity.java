/*
 * Activity base that runs callbacks once runtime permissions are granted. requestPermissionOrRun
 * runs a task immediately when the permissions are held; otherwise it stores the task in
 * pendingTasks under the request code and asks the system. onRequestPermissionsResult then runs
 * the stored task if everything was granted, or starts the denial flow, and removes the entry
 * either way. Separately, subclasses can register wrappers that are re-run on every resume while
 * their permissions are held. On denial, the activity posts an event, then shows either a
 * rationale snackbar with a retry action or a short reject snackbar, both anchored to the content
 * view captured in onContentChanged.
 */
package com.nhn.android.calendar.legacy.ui.permission;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission;
import com.nhn.android.calendar.core.mobile.permission.AppPermissionResourceUtils;
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents;
import com.nhn.android.calendar.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionActivity extends AppCompatActivity {
    private static final int SNACKBAR_MAX_LINES = 5;
    /**
     * Null until content is set. makeSnackbar anchors to it, so snackbars need setContentView to
     * have run first.
     */
    protected View contentView;
    private List<PermissionWrapper> permissionWrappers = new ArrayList<>();
    /**
     * One task per request code. A second request with the same code replaces the earlier task.
     */
    private Map<Integer, PermissionAllowTask> pendingTasks = new ConcurrentHashMap<>();
    protected Snackbar snackbar;

    private class PermissionWrapper {
        String[] permissions;
        PermissionAllowTask task;

        PermissionWrapper(final String[] permissions, final PermissionAllowTask task) {
            this.permissions = permissions;
            this.task = task;
        }
    }

    /**
     * Runs the task of every wrapper whose permissions are all held. Wrappers are never
     * removed, so this repeats on each resume.
     */
    private void runPendingTasks() {
        if (permissionWrappers.isEmpty()) {
            return;
        }

        for (PermissionWrapper wrapper : permissionWrappers) {
            if (hasPermissions(wrapper.permissions)) {
                wrapper.task.allow(this);
            }
        }
    }

    /**
     * Re-asks for the permission's whole set under its request code, so the outcome comes back
     * through onRequestPermissionsResult.
     */
    private void requestPermissions(final AppPermission permission, final View view) {
        ActivityCompat.requestPermissions(this, permission.getPermissions(), permission.getRequestCode());
    }

    private void handleDeniedRequest(final int requestCode) {
        // Maps the request code back to an AppPermission. When none matches and null is returned,
        // the denial is ignored.
        AppPermission permission = AppPermission.valueOf(requestCode);
        if (permission != null) {
            showPermissionExplanation(permission);
        }
    }

    private void handleGrantedRequest(final int requestCode) {
        // Only codes that map to an AppPermission reach runAllowTask. A task stored under any
        // other code is removed without running.
        AppPermission permission = AppPermission.valueOf(requestCode);
        if (permission != null) {
            runAllowTask(permission);
        }
    }

    /**
     * Needs snackbar to be set; it is called only right after makeSnackbar creates it.
     */
    private void styleSnackbar(final int maxLines) {
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarView.setBackgroundResource(R.drawable.snackbar_background);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(maxLines);
    }

    protected void addPermissionWrapper(final String[] permission, final PermissionAllowTask task) {
        permissionWrappers.add(new PermissionWrapper(permission, task));
    }

    /**
     * A null or empty list counts as already held. The check stops at the first permission that is
     * not granted.
     */
    protected boolean hasPermissions(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public void dismissSnackbar() {
        if (snackbar == null || !snackbar.isShown()) {
            return;
        }

        snackbar.dismiss();
    }

    @Nullable
    public View getContentView() {
        return contentView;
    }

    protected Snackbar makeSnackbar(final @StringRes int resId, final int duration) {
        // Replaces the field, so dismissSnackbar only affects the most recently made snackbar.
        snackbar = Snackbar.make(contentView, resId, duration);
        styleSnackbar(SNACKBAR_MAX_LINES);
        return snackbar;
    }

    protected void showPermissionExplanation(final AppPermission permission) {
        // Without an explanation resource, nothing happens: no event is posted and no snackbar is
        // shown.
        if (AppPermissionResourceUtils.getExplainResId(permission) == 0) {
            return;
        }

        EventBusProvider.post(new LegacyCalendarEvents.PermissionsDenied(permission));

        // A rationale snackbar takes precedence; the reject message appears only when no rationale
        // is due.
        if (showRationaleSnackbar(permission)) {
            return;
        }

        showRejectMessage(permission);
    }

    protected void runAllowTask(final AppPermission permission) {
        PermissionAllowTask task = pendingTasks.get(permission.getRequestCode());
        if (task != null) {
            task.allow(this);
        }
    }

    public void requestPermissionsWithTask(@NonNull final PermissionAllowTask task, final int requestCode, final String... permission) {
        // The task is stored before the request so the result callback can find it by the same
        // code.
        pendingTasks.put(requestCode, task);

        ActivityCompat.requestPermissions(this, permission, requestCode);
    }

    public void requestPermissionOrRun(@NonNull final PermissionAllowTask task, final int requestCode, final String... permission) {
        if (hasPermissions(permission)) {
            task.allow(this);

        } else {
            requestPermissionsWithTask(task, requestCode, permission);
        }
    }

    public void requestPermission(@NonNull final PermissionAllowTask task, final AppPermission permission) {
        requestPermissionOrRun(task, permission.getRequestCode(), permission.getPermissions());
    }

    /**
     * Returns true if any permission needs a rationale. A null or empty list also returns true.
     */
    protected boolean shouldShowRationale(final String... permission) {
        if (permission == null || permission.length == 0) {
            return true;
        }

        for (String permissionString : permission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionString)) {
                return true;
            }
        }

        return false;
    }

    protected boolean showRationaleSnackbar(@NonNull final AppPermission permission) {
        if (shouldShowRationale(permission.getPermissions())) {
            // Stays on screen until acted on or dismissed; its OK action asks for the permission
            // again.
            makeSnackbar(AppPermissionResourceUtils.getExplainResId(permission), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_ok, view -> requestPermissions(permission, view))
                    .show();
            return true;
        }

        return false;
    }

    protected void showRejectMessage(@NonNull final AppPermission permission) {
        if (AppPermissionResourceUtils.getRejectResId(permission) == 0) {
            return;
        }

        showSnackbar(AppPermissionResourceUtils.getRejectResId(permission), Snackbar.LENGTH_SHORT);
    }

    protected void showSnackbar(@StringRes final int messageId, final int duration) {
        makeSnackbar(messageId, duration).show();
    }

    protected boolean allGranted(final int[] grantResults) {
        // An empty result array counts as not granted; the system delivers empty arrays when a
        // request is cancelled.
        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Captured here so the content view is available as soon as any layout has been set.
        contentView = findViewById(android.R.id.content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (allGranted(grantResults)) {
            handleGrantedRequest(requestCode);
        } else {
            handleDeniedRequest(requestCode);
        }

        // Removed after handling, whether granted or denied, so each stored task runs at most once
        // per result.
        pendingTasks.remove(requestCode);
    }

    @Override
    protected void onResume() {
        // Wrapper tasks run before super.onResume.
        runPendingTasks();

        super.onResume();
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        super.setContentView(layoutResID);
    }
}
