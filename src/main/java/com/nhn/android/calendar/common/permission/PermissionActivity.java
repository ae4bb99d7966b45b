/*
 * Base activity that runs PermissionAllowTask actions behind Android runtime permissions.
 * checkOrRequest runs the task at once when every permission is held. Otherwise it stores the task
 * under its request code and asks the system. onRequestPermissionsResult maps the code to an
 * AppPermission, runs the stored task on a full grant or shows the denial flow otherwise, and then
 * drops the task. Tasks added through addPendingTask are checked again on every resume. The
 * content view captured in onContentChanged anchors all snackbars.
 */
package com.nhn.android.calendar.common.permission;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask;
import com.nhn.android.calendar.support.event.EventBusProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionActivity extends AppCompatActivity {
    private static final int SNACKBAR_MAX_LINES = 5;

    private View contentView;
    protected Snackbar snackbar;

    /**
     * Entries are only ever added, so the list grows with each addPendingTask call.
     */
    private List<PermissionWrapper> pendingPermissions = new ArrayList<>();

    /**
     * Keyed by request code, so a second request with the same code replaces the earlier task.
     */
    private Map<Integer, PermissionAllowTask> permissionTasks = new ConcurrentHashMap<>();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Captured once the content is set. makeSnackbar uses it as the anchor, so snackbars need
        // content to be set first.
        contentView = findViewById(android.R.id.content);
    }

    @Override
    protected void onResume() {
        // Pending entries are never removed, so each task runs on every resume once all of its
        // permissions are held.
        runPendingTasks();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void checkOrRequest(@NonNull final PermissionAllowTask task, int requestCode, String... permissions) {
        if (hasPermissions(permissions)) {
            task.execute(this);
        } else {
            requestWithTask(task, requestCode, permissions);
        }
    }

    public void requestWithTask(@NonNull final PermissionAllowTask task, int requestCode, String... permissions) {
        // The task is stored before asking, so the result callback can find it under the same
        // code.
        permissionTasks.put(requestCode, task);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    private void runPendingTasks() {
        if (pendingPermissions.isEmpty()) {
            return;
        }
        // Runs every pending task whose permissions are all held and leaves the rest waiting.
        for (PermissionWrapper wrapper : pendingPermissions) {
            if (hasPermissions(wrapper.permissions)) {
                wrapper.task.execute(this);
            }
        }
    }

    protected void addPendingTask(String[] nativePermissions, PermissionAllowTask task) {
        pendingPermissions.add(new PermissionWrapper(nativePermissions, task));
    }

    protected boolean hasPermissions(String... permissions) {
        // A null or empty list counts as held, so the task runs without any request.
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

    public void runWithPermission(@NonNull PermissionAllowTask task, AppPermission appPermission) {
        checkOrRequest(task, appPermission.getRequestCode(), appPermission.getPermissions());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty results array, which the system sends when a request is interrupted, counts as
        // denied.
        if (allGranted(grantResults)) {
            handleGranted(requestCode);
        } else {
            handleDenied(requestCode);
        }

        // Removed only after handleGranted has looked the task up, so each stored task runs at
        // most once from here.
        permissionTasks.remove(requestCode);
    }

    private void handleDenied(int requestCode) {
        showPermissionDenied(AppPermission.valueOf(requestCode));
    }

    private void handleGranted(int requestCode) {
        runTaskFor(AppPermission.valueOf(requestCode));
    }

    protected boolean allGranted(int[] result) {
        // An empty array is treated as not granted.
        if (result.length < 1) {
            return false;
        }
        for (int i : result) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected boolean shouldShowRationale(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            // A null or empty list reports true, so the explanation path is chosen.
            return true;
        }
        for (String permission : permissions) {
            // True as soon as any one permission wants a rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    private void requestPermissionsFor(AppPermission permissionObject, View view) {
        // Asks again with the same request code, so the outcome comes back through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissionObject.getPermissions(), permissionObject.getRequestCode());
    }

    protected void showPermissionDenied(AppPermission permissionObject) {
        // A zero explanation id stops here, before the denial event is posted or any snackbar is
        // shown.
        if (permissionObject.getExplainResId() == 0) {
            return;
        }
        EventBusProvider.post(new CalendarEvents.PermissionsDenied(permissionObject));
        // While a rationale is due, the explanation stays up until the OK button asks again.
        // Otherwise, for example after the user chose not to be asked again, only a short reject
        // message is shown, and only if one is set.
        if (shouldShowRationale(permissionObject.getPermissions())) {
            makeSnackbar(permissionObject.getExplainResId(), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_ok, v -> requestPermissionsFor(permissionObject, v))
                    .show();
        } else {
            if (permissionObject.getRejectResId() == 0) {
                return;
            }
            showSnackbar(permissionObject.getRejectResId(), Snackbar.LENGTH_SHORT);
        }
    }

    protected Snackbar makeSnackbar(@StringRes int textRes, int duration) {
        // The field holds the latest snackbar, so dismissSnackbar acts only on the most recent
        // one.
        snackbar = Snackbar.make(contentView, textRes, duration);
        styleSnackbar(SNACKBAR_MAX_LINES);
        return snackbar;
    }

    protected void showSnackbar(@StringRes int textRes, int duration) {
        makeSnackbar(textRes, duration).show();
    }

    public void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    private void styleSnackbar(int maxLines) {
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        sbView.setBackgroundResource(R.drawable.snackbar_background);
        textView.setTextColor(Color.WHITE);
        // Caps the message at SNACKBAR_MAX_LINES, which is 5 lines.
        textView.setMaxLines(maxLines);
    }

    @Override
    public void setContentView(@LayoutRes int resId) {
        super.setContentView(resId);
        // Binding runs right after inflation, so subclasses using this overload get their views
        // bound without calling ButterKnife themselves.
        ButterKnife.bind(this);
    }

    protected void runTaskFor(AppPermission appPermission) {
        // Looks the task up by the AppPermission's request code, which must match the code the
        // task was stored under; with no stored task nothing runs.
        PermissionAllowTask task = permissionTasks.get(appPermission.getRequestCode());
        if (task != null) {
            task.execute(this);
        }
    }

    private class PermissionWrapper {
        String[] permissions;
        PermissionAllowTask task;

        PermissionWrapper(String[] permissions, PermissionAllowTask task) {
            this.permissions = permissions;
            this.task = task;
        }
    }
}
