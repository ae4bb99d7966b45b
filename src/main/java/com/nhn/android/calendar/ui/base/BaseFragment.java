/*
 * Base fragment that registers itself with its host BaseActivity as a back-press listener from
 * onCreate to onDestroy; by default it does not consume the press. An optional floating write
 * button is enabled with setFabEnabled or setFabEnabledWithColor before onViewCreated. It is then
 * looked up in the root view, wired to the onFabAction hook and tinted. onDestroyView unbinds
 * ButterKnife, when it was bound, and calls disposeAll on the presenter. onResume reports the NDS
 * screen when one is set. The remaining helpers add child fragments, show dialogs, request
 * permissions and pop the back stack.
 */
package com.nhn.android.calendar.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.common.permission.task.PermissionAllowTask;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.SafeExecuteWrapperRunnable;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventOperation;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.UiUtils;
import com.nhn.android.calendar.ui.control.FloatingViewMoveSupport;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.notification.NotificationHelper;
import com.nhn.android.calendar.ui.quick.QuickView;
import com.nhn.android.calendar.ui.quick.actionview.QuickActionView;
import com.nhn.android.calendar.ui.support.FragmentUtils;
import com.nhn.android.calendar.ui.support.TintUtils;

/**
 * <pre>
 *
 * BackKey 동작 제공
 * 다이얼로그 호출 사용하기 쉽게 제공
 * </pre>
 */
public class BaseFragment extends Fragment implements BackPressedListener {

    /**
     * Resource applied by applyFabTint; NO_COLOR leaves the button's tint unchanged.
     */
    @ColorRes
    private int fabColorRes = NO_COLOR;

    protected static final int NO_COLOR = -1;

    /**
     * Read in onViewCreated, so it must be set before the view is created. While it is false,
     * floatingWriteButton stays null.
     */
    private boolean fabEnabled;

    protected IntentFilter intentFilter = new IntentFilter();

    protected FloatingActionButton floatingWriteButton;

    protected Settings settings = new Settings();

    /**
     * Defaults to the shared NO_OP presenter, so onDestroyView can call disposeAll without a null
     * check.
     */
    private BasePresenter presenter = BasePresenter.NO_OP;

    /**
     * Set only by bindButterKnife and null otherwise, which is why onDestroyView checks it.
     */
    private Unbinder unbinder;

    private void onFloatingButtonClick(View view) {
        onFabAction();
    }

    private void reportNdsScreen() {
        if (getNdsScreen() == NdsEvents.Screen.NONE) {
            return;
        }
        Nds.sendScreen(getNdsScreen());
    }

    private void applyFabTint() {
        // Skips tinting when no color resource was given or when the fragment has no context.
        if (fabColorRes == NO_COLOR || getContext() == null) {
            return;
        }
        floatingWriteButton.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), fabColorRes));
    }

    private void setupFloatingButton(View rootView) {
        if (!fabEnabled) {
            return;
        }

        // When the button is enabled, the layout must contain R.id.floating_write_button.
        floatingWriteButton = rootView.findViewById(R.id.floating_write_button);
        floatingWriteButton.setOnClickListener(this::onFloatingButtonClick);
        applyFabTint();
    }

    @Deprecated
    protected IntentFilter createIntentFilter() {
        // Adds the actions to the shared intentFilter field and returns that same object rather
        // than a new filter.
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_TODO");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.REFRESH");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.CHANGE_CONFIG");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.SYNC_END");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.LOGOUT");

        return intentFilter;
    }

    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.NONE;
    }

    protected void hideFloatingButton() {
        floatingWriteButton.hide();
    }

    @NonNull
    protected Bundle getFragmentArgs() {
        return FragmentUtils.getArgumentsOrNew(this);
    }

    protected void navigateBack() {
        // When the activity is available, the press runs through BaseActivity.onBackPressed, where
        // listeners, this fragment included, are asked first.
        if (UiUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        getActivity().onBackPressed();
    }

    public void popBackStack() {
        popFragmentBackStack(getFragmentManager());
    }

    public void popFragmentBackStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        // Pops only when the stack has an entry; a null manager, as for a detached fragment, is
        // also ignored.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    /** 알람 추가/제거 관련 InvlCount 저장. */
    protected void saveNotificationSetting() {
        // Stores the current schedule notification count as a string under Settings.invlCount.
        settings.putSetting(Settings.invlCount,
                            Integer.toString(NotificationHelper.getScheduleCount())
        );
    }

    protected void removeBackPressedListener(BackPressedListener listener) {
        // getContext is null once detached. Otherwise the context is cast to BaseActivity, so the
        // host must be one.
        if (getContext() == null) {
            return;
        }
        ((BaseActivity) getContext()).removeBackPressedListener(listener);
    }

    @Deprecated
    protected void executeOperation(EventOperation operation) {
        // Passes operationType 1 to handleOperation, which is an empty hook in this class.
        handleOperation(operation, 1);
    }

    @Deprecated
    protected void handleOperation(EventOperation operation, int operationType) {
    }

    /**
     * 런타임 퍼미션 요청 후, 획득한 이후 실행한다.
     *
     * @param permissionAllowTask 실행시킬 작업
     * @param permission          요청할 퍼미션
     */
    public void requestPermission(@NonNull PermissionAllowTask permissionAllowTask,
                                  AppPermission permission) {
        // Skips when there is no activity or it is finishing; otherwise
        // PermissionActivity.runWithPermission runs the task.
        if (getBaseActivity() == null || ApiCompatUtils.isActivityFinished(getBaseActivity())) {
            return;
        }
        getBaseActivity().runWithPermission(permissionAllowTask, permission);
    }

    protected void showQuickView() {
        // The delegate supplies the ADD_LONG action, the currently selected datetime from
        // CalendarTime and the weekly NDS screen.
        QuickView.attach(floatingWriteButton, new QuickView.QuickViewDelegate() {

            @Override
            public NdsEvents.Action getAction() {
                return NdsEvents.Action.ADD_LONG;
            }

            @Override
            public Datetime getDatetime(QuickActionView view) {
                return CalendarTime.getInstance().getSelectedDatetime();
            }

            @Override
            public NdsEvents.Screen getScreen() {
                return MainNdsScreen.getWeeklyScreen();
            }

            @Override
            public Rect createRect(QuickActionView view) {
                return null;
            }
        }, event -> new Point(30, 10));
    }

    public void setFabEnabled(boolean fabEnabled) {
        this.fabEnabled = fabEnabled;
    }

    /**
     * fab 사용 여부와 색상 설정
     *
     * @param fabEnabled fab 사용 여부
     * @param colorRes   fab 색상
     */
    protected void setFabEnabledWithColor(boolean fabEnabled, @ColorRes int colorRes) {
        // Both values take effect only if set before onViewCreated, since applyFabTint runs only
        // from setupFloatingButton.
        this.fabEnabled = fabEnabled;
        this.fabColorRes = colorRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBaseActivity must return the attached host here; BaseActivity ignores a second
        // registration of the same fragment.
        getBaseActivity().addBackPressedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBaseActivity().removeBackPressedListener(this);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewWithClick(View view, int id, View.OnClickListener onClickListener) {
        T v = (T) view.findViewById(id);
        if (v != null) {
            v.setOnClickListener(onClickListener);
        }
        return v;
    }

    protected void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Clears the presenter's subscriptions when the view goes away; with NO_OP this does
        // nothing useful.
        presenter.disposeAll();
    }

    protected void showDialog(DialogFragment fragment) {
        if (getFragmentManager() == null) {
            return;
        }
        // Returns early when there is no FragmentManager, as for a fragment that is not attached.
        FragmentUtils.showDialogWithTagIfAbsent(getFragmentManager(), fragment);
    }

    protected void showFloatingButton() {
        floatingWriteButton.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatingViewMoveSupport.ignoreView(floatingWriteButton);
        reportNdsScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFloatingButton(view);
    }

    protected void addBackPressedListener(BackPressedListener listener) {
        if (getContext() == null) {
            return;
        }
        ((BaseActivity) getContext()).addBackPressedListener(listener);
    }

    protected void addChildFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentIfAbsent(getChildFragmentManager(),
                containerResId,
                fragment
        );
    }

    @Override
    public boolean onBackPressed() {
        // Default false passes the press on to older listeners, then to the activity's back stack.
        return false;
    }

    protected void startActivityOf(Class<? extends Activity> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @NonNull
    protected SafeExecuteWrapperRunnable createSafeRunnable(Runnable runnable) {
        return new SafeExecuteWrapperRunnable(getActivity(), runnable);
    }

    /**
     * 자식 클래스에서 ButterKnife 바인딩을 수행합니다.
     *
     * @param target 타깃
     */
    public void bindButterKnife(Object target, View sourceView) {
        // The returned Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(target, sourceView);
    }

    protected void setFabTint(@ColorInt int fabColor) {
        // Passes NO_COLOR as the icon color; read as a @ColorInt, -1 is 0xFFFFFFFF.
        setFabTintWithIcon(fabColor, NO_COLOR);
    }

    protected void setFabTintWithIcon(@ColorInt int fabColor, @ColorInt int iconColor) {
        // Does nothing when the button is disabled, because floatingWriteButton is null then.
        if (!fabEnabled) {
            return;
        }

        // Every state spec maps to fabColor. Any view state matches the enabled or the not-enabled
        // spec, so the tint is fabColor in every state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed}
        };
        int[] colors = new int[]{fabColor,
                fabColor,
                fabColor,
                fabColor
        };
        ColorStateList colorState = new ColorStateList(states, colors);
        floatingWriteButton.setBackgroundTintList(colorState);

        TintUtils.tintImageView(floatingWriteButton, iconColor);
    }

    public Bundle getArgumentsOrEmpty() {
        if (getArguments() == null) {
            // Bundle.EMPTY is a shared, immutable bundle, so callers must not put values into it;
            // getFragmentArgs returns a writable bundle instead.
            return Bundle.EMPTY;
        }
        return getArguments();
    }

    protected void replaceChildFragment(@IdRes int containerResId, Fragment fragment) {
        // Despite the name, this delegates to FragmentUtils.addFragmentWithTag on the child
        // manager.
        FragmentUtils.addFragmentWithTag(getChildFragmentManager(), containerResId, fragment);
    }

    protected void replaceChildFragmentWithTag(@IdRes int containerResId,
                                               Fragment fragment,
                                               String tag) {
        FragmentUtils.addFragmentWithTagIfAbsent(getChildFragmentManager(),
                containerResId,
                fragment,
                tag
        );
    }

    protected void replaceChildFragmentWithAnim(@IdRes int containerResId,
                                                Fragment fragment,
                                                @AnimRes int inAnim,
                                                @AnimRes int outAnim) {
        FragmentUtils.replaceFragmentWithAnimation(getChildFragmentManager(),
                containerResId,
                fragment,
                inAnim,
                outAnim
        );
    }

    protected BaseActivity getBaseActivity() {
        // The cast assumes the host is a BaseActivity; it returns null while the fragment is
        // detached.
        return (BaseActivity) getActivity();
    }

    /**
     * Called from the button's click listener; the default does nothing.
     */
    protected void onFabAction() {
    }
}
